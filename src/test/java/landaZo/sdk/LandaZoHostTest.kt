/*
 * Runs the SDK under Robolectric against the shared local API server: setUp registers an analytics
 * delegate that collects each tracked event type into a list, then initializes spot sp_host
 * through LocalApi. Tests act through the public LandaZo calls, the manager's delegates and its
 * use cases, then poll with idleUntil until a callback, a tracked type or a server-side event
 * shows up. Process start and stop are simulated by driving the ProcessLifecycleOwner registry by
 * hand. Checks either look for the required types anywhere in what was recorded or skip the events
 * recorded before a marker.
 */
package landaZo.sdk

import android.app.Application
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewActionsCallbacks
import landaZo.common.SPViewSourceType
import landaZo.common.SpotCallback
import landaZo.common.SpotException
import landaZo.common.analytics.AnalyticsEventDelegate
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.customui.CustomUIDelegate
import landaZo.common.customui.CustomizableViewType
import landaZo.common.login.LoginDelegate
import landaZo.common.model.Event
import landaZo.core.LandaZoSdkManager
import landaZo.core.domain.exceptions.GuestUserCannotPostCommentException
import landaZo.core.domain.usecase.CustomizeViewUseCase
import landaZo.core.domain.usecase.ViewActionCallbackUseCase
import landaZo.core.presentation.flow.reportreasons.LocalApi
import landaZo.core.presentation.flow.reportreasons.LocalApi.idleUntil
import landazo.api.LandaZoApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The host's hooks are called by the SDK, and the app's start and stop send the
 * lifecycle and reading events.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class LandaZoHostTest {
    /**
     * A getter, so each access reads the application Robolectric made for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val server = LandaZoApiServer.shared
    /**
     * The delegate writes to this list while the test polls it, so every read and write goes
     * through synchronized(tracked).
     */
    private val tracked = mutableListOf<AnalyticsEventType>()

    @Before
    fun setUp() {
        // Set before initSpot so events sent during init, such as APP_INITIALIZED, which
        // appStartAndStopSendLifecycleAndReadingEvents waits for, are recorded.
        LandaZoSdkManager.instance.setAnalyticsEventDelegate(object : AnalyticsEventDelegate {
            override fun trackEvent(type: AnalyticsEventType, event: Event) {
                synchronized(tracked) { tracked += type }
            }
        })
        LocalApi.initSpot(app, "sp_host")
    }

    @Test
    fun hostHooksGetTheCurrentPost() {
        val actions = mutableListOf<Triple<SPViewActionCallbackType, SPViewSourceType, String>>()
        var fragment: Fragment? = null
        // The post id carries the spot prefix sp_host_; the assertions below show the host sees
        // news/article_1 and the view actions the encoded form news$2Farticle$1.
        LandaZo.getPreConversationFragmentIndependent(
            "sp_host_news/article_1",
            callback = object : SpotCallback<Fragment> {
                override fun onSuccess(response: Fragment) { fragment = response }
                // Rethrows, so a failed load is not reduced to fragment staying null.
                override fun onFailure(exception: SpotException) = throw exception
            },
            viewActionsCallbacks = object : SPViewActionsCallbacks {
                override fun callback(type: SPViewActionCallbackType, source: SPViewSourceType, postId: String) {
                    actions += Triple(type, source, postId)
                }
            }
        )
        // The fragment is never attached; loading it is enough to make news/article_1 the current
        // post that the use cases below report, since they take no post id.
        idleUntil { fragment != null }

        var customized: Pair<CustomizableViewType, String>? = null
        LandaZoSdkManager.instance.setCustomUIDelegate(object : CustomUIDelegate {
            override fun customizeView(viewType: CustomizableViewType, view: View, isDarkModeEnabled: Boolean, postId: String) {
                customized = viewType to postId
            }
        })
        val manager = LandaZoSdkManager.instance
        // Called directly with the manager instead of through a view, with a bare View and dark
        // mode off.
        CustomizeViewUseCase(manager).customizeView(CustomizableViewType.LOGIN_PROMPT_TEXT_VIEW, View(app), false)
        ViewActionCallbackUseCase(manager).notify(SPViewActionCallbackType.ArticleHeaderPressed, SPViewSourceType.CONVERSATION)

        // The UI delegate gets the host's post id; the view-action callback the SDK's encoded one.
        assertEquals(CustomizableViewType.LOGIN_PROMPT_TEXT_VIEW to "news/article_1", customized)
        assertEquals(
            listOf(Triple(SPViewActionCallbackType.ArticleHeaderPressed, SPViewSourceType.CONVERSATION, "news\$2Farticle\$1")),
            actions
        )

        var loginStartedFrom: Context? = null
        manager.setLoginDelegate(object : LoginDelegate {
            override fun startLoginUIFlow(activityContext: Context) { loginStartedFrom = activityContext }
            override fun renewSSOAuthentication(userId: String) = Unit
        })
        // With a delegate set, startLoginUIFlow hands the given context to it.
        manager.startLoginUIFlow(app)
        assertEquals(app, loginStartedFrom)
        // Clearing the delegate makes the same call throw GuestUserCannotPostCommentException,
        // which runCatching turns into a value to assert on.
        manager.setLoginDelegate(null)
        val guestError = runCatching { manager.startLoginUIFlow(app) }.exceptionOrNull()
        assertTrue(guestError is GuestUserCannotPostCommentException)
    }

    @Test
    fun appStartAndStopSendLifecycleAndReadingEvents() {
        // Waits for init to finish tracking before moving the process lifecycle, so start and stop
        // are not handled alongside init.
        idleUntil { synchronized(tracked) { AnalyticsEventType.APP_INITIALIZED in tracked } }
        // Cast to LifecycleRegistry so the test can push ON_START and ON_STOP itself.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // containsAll ignores order and duplicates, so extra or repeated events still pass.
        val expected = listOf(AnalyticsEventType.APP_OPENED, AnalyticsEventType.APP_CLOSED, AnalyticsEventType.READING)
        idleUntil { synchronized(tracked) { tracked.containsAll(expected) } }
        // The message argument is the tracked list, so a failure shows what was recorded.
        assertTrue(synchronized(tracked) { tracked.toList() }.toString(), synchronized(tracked) { tracked.containsAll(expected) })
        // The server side records the same events as JSON with camel-case type names, checked
        // separately from the delegate.
        idleUntil { server.events.map { it.get("type").asString }.containsAll(listOf("appOpened", "appClosed", "reading")) }
        assertTrue(server.events.map { it.get("type").asString }.containsAll(listOf("appOpened", "appClosed", "reading")))
    }

    @Test
    fun eventsCarryTheHostsCustomBiData() {
        // Set before the start and stop so the appClosed event they cause carries it.
        LandaZoSdkManager.instance.setCustomBIData(mapOf("section" to "city"))
        // Marker: only events the server records after this index are searched below.
        val before = server.events.size
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // A lambda, so each call searches the events recorded so far.
        val closed = { server.events.drop(before).firstOrNull { it.get("type").asString == "appClosed" } }
        idleUntil { closed() != null }
        // The ?. chain yields null when the object or key is absent, so assertEquals reports the
        // mismatch instead of a NullPointerException.
        assertEquals("city", closed()?.getAsJsonObject("custom_bi_data")?.get("section")?.asString)
    }
}
