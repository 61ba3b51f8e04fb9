/*
 * Checks NavigationActivity when it is started from intents that the SDK manager builds.
 * intentFrom adds spot sp_nav, starts the SDK on it, runs the given manager call and unwraps its
 * successful Intent. One test expects the flow fragment to start with only a ConversationFragment,
 * in portrait, and expects back to finish the activity and send a backPressed event to the server.
 * The other expects a CommentCreationFragment among the flow's children.
 */
package landaZo.core.presentation.navigation

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import landaZo.common.options.ConversationOptions
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.flow.comment.CommentCreationFragment
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment
import landaZo.core.presentation.flow.reportreasons.LocalApi.idleUntil
import landaZo.sdk.LandaZo
import landazo.api.LandaZoApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * NavigationActivity started from the manager's conversation intent begins its flow with
 * the entry screen as the only back-stack entry, and back from it leaves the activity (an analytics event).
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class NavigationTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Waits for both init and the intent. The cast throws if the manager answers with an error.
     */
    private fun intentFrom(get: (LandaZoSdkManager, (LandaZoResponse<Intent>) -> Unit) -> Unit): Intent {
        LandaZoApiServer.shared.addSpot("sp_nav")
        var init: LandaZoResponse<Config>? = null
        LandaZo.init(app, "sp_nav") { init = it }
        idleUntil { init != null }
        var intent: LandaZoResponse<Intent>? = null
        get(LandaZoSdkManager.instance) { intent = it }
        idleUntil { intent != null }
        return (intent as LandaZoResponse.Success).data
    }

    @Test
    fun conversationIntentOpensTheEntryScreenAndBackLeaves() {
        val intent = intentFrom { manager, done -> manager.getConversationIntent(app, "sp_nav_n1", ConversationOptions.default(), done) }
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        // NavigationActivity adds its NavigationFragment under the class name as the tag.
        val flow = activity.supportFragmentManager.findFragmentByTag(NavigationFragment::class.java.name)!!
        idleUntil { flow.childFragmentManager.fragments.any { it is ConversationFragment && it.view != null } }
        // single also requires exactly one child at this point.
        assertTrue(flow.childFragmentManager.fragments.single() is ConversationFragment)
        // Only the entry screen's back-stack entries are present at start.
        assertEquals(NavigationManager.INITIAL_FRAGMENT_COUNT, flow.childFragmentManager.backStackEntryCount)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)

        activity.onBackPressedDispatcher.onBackPressed()
        // Back from the entry screen finishes the activity. The analytics event reaches the server
        // later, so the test waits for it.
        assertTrue(activity.isFinishing)
        idleUntil { LandaZoApiServer.shared.events.any { it.get("type").asString == "backPressed" } }
        assertTrue(LandaZoApiServer.shared.events.any { it.get("type").asString == "backPressed" })
    }

    @Test
    fun createCommentIntentOpensCommentCreationOverTheConversation() {
        val intent = intentFrom { manager, done -> manager.getCreateCommentIntent(app, "sp_nav_n2", ConversationOptions.default(), done) }
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        val flow = activity.supportFragmentManager.findFragmentByTag(NavigationFragment::class.java.name)!!
        // The comment-creation screen is added after the activity is set up, so this waits for it.
        idleUntil { flow.childFragmentManager.fragments.any { it is CommentCreationFragment } }
        assertTrue(flow.childFragmentManager.fragments.any { it is CommentCreationFragment })
    }
}
