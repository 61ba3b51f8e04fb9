/*
 * Drives the pre-conversation widget end to end under Robolectric, against the shared local API
 * server. setUp sends crash reports to that server, starts the SDK on spot sp_pre and registers
 * the author that seed writes comments for. open asks the SDK for the host fragment, attaches it
 * to a new activity and waits for the child PreConversationFragment to have a view. The tests then
 * read the regular or compact binding, polling with idleUntil because loading finishes later on
 * the main looper. Tests change the server's spots, users and comments maps directly, and any test
 * that removes an entry puts it back.
 */
package landaZo.core.presentation.flow.preconversation

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import landaZo.common.SpotCallback
import landaZo.common.SpotException
import landaZo.common.SpotLayoutListener
import landaZo.common.options.ConversationOptions
import landaZo.common.preconversation.OWPreConversationStyle
import landaZo.core.LandaZoSdkManager
import landaZo.core.R
import landaZo.core.crashsystem.SentrySystem
import landaZo.core.drawable.SelectedStateListDrawable
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment
import landaZo.core.presentation.flow.reportreasons.LocalApi
import landaZo.core.presentation.flow.reportreasons.LocalApi.idleUntil
import landaZo.sdk.LandaZo
import landaZo.sdk.getPreConversationFragmentIndependent
import landazo.api.LandaZoApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The pre-conversation widget from LandaZo.getPreConversationFragmentIndependent against the
 * local API server.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class PreConversationTest {
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric is
     * running at that moment.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The same instance that LocalApi.server returns, so the spot that initSpot adds is visible
     * here.
     */
    private val server = LandaZoApiServer.shared

    @Before
    fun setUp() {
        // Crash reports (the spot's config turns them on) go to the local server, not the given host.
        val api = java.net.URI(server.url)
        // Builds the DSN from the host and port of the server URL, so crash events raised while
        // the SDK runs are sent to the local server. It is set before initSpot starts the SDK.
        System.setProperty(SentrySystem.SENTRY_DSN_PROPERTY, "http://key@${api.host}:${api.port}/1")
        // Adds sp_pre with no extra config, and fails the test unless SDK init answers with
        // success.
        LocalApi.initSpot(app, "sp_pre")
        // The author of every comment that seed writes.
        server.users["u_pre"] = LandaZoApiServer.User("u_pre", "Dana", registered = true)
    }

    /**
     * clearProperty returns the old value, and the empty let throws it away, so the
     * expression-bodied method returns Unit as JUnit needs.
     */
    @After
    fun tearDown() = System.clearProperty(SentrySystem.SENTRY_DSN_PROPERTY).let { }

    /** Root comments of the article's conversation, newest last. */
    private fun seed(article: String, vararg texts: String) = texts.forEachIndexed { i, text ->
        val content = JsonParser.parseString("""[{"type":"text","text":"$text"}]""").asJsonArray
        // Ids are article_index, and the written-at value is index + 1.0, so later texts are
        // newer. For example, seed("a1", "First", "Second", "Third") gives a1_0 at 1.0, a1_1 at
        // 2.0 and a1_2 at 3.0.
        server.comments["${article}_$i"] =
            LandaZoApiServer.Comment("${article}_$i", "sp_pre_news\$2F$article", "u_pre", null, null, 0, content, i + 1.0)
    }

    /**
     * host is the fragment the SDK returned, whose child manager later also receives the
     * ConversationFragment; screen is the pre-conversation inside it.
     */
    private class Shown(val host: Fragment, val screen: PreConversationFragment)

    /**
     * Returns only after the inner screen's view exists, so the tests can read its binding at
     * once.
     */
    private fun open(
        article: String,
        options: ConversationOptions = ConversationOptions.default(),
        layoutListener: SpotLayoutListener? = null
    ): Shown {
        /**
         * Set from the callback. It stays null until the SDK answers.
         */
        var fragment: Fragment? = null
        LandaZo.getPreConversationFragmentIndependent("sp_pre_news/$article", options, object : SpotCallback<Fragment> {
            override fun onSuccess(response: Fragment) { fragment = response }
            // A failure rethrows the SDK's exception rather than leaving fragment null.
            override fun onFailure(exception: SpotException) = throw exception
        }, layoutListener)
        /**
         * idleUntil returns quietly when it times out after 10 s. If no fragment arrived, the !!
         * below then throws.
         */
        idleUntil { fragment != null }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        /**
         * commitNow attaches the host synchronously, so its child fragment manager exists before
         * the next wait.
         */
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!).commitNow()
        /**
         * The host adds its PreConversationFragment as a child later, so this waits until that
         * child also has a view.
         */
        idleUntil { fragment!!.childFragmentManager.fragments.any { it is PreConversationFragment && it.view != null } }
        return Shown(fragment!!, fragment!!.childFragmentManager.fragments.first { it is PreConversationFragment } as PreConversationFragment)
    }

    @Test
    fun showsCountFirstCommentsAndAddCommentBarThenOpensTheConversation() {
        seed("a1", "First", "Second", "Third")
        // Collects every height that the layout listener reports.
        val heights = mutableListOf<Int>()
        val shown = open("a1", layoutListener = object : SpotLayoutListener {
            override fun heightDidChange(height: Int) { heights += height }
        })
        val regular = shown.screen.binding.bindingRegular
        // Three comments are seeded, but the list must settle at two rows. The header still counts
        // all three, and the rest are reached through the show-more button.
        idleUntil { regular.landazoCoreList.adapter?.itemCount == 2 }

        assertEquals("3", regular.landazoCoreItemHeader.landazoCoreTextCommentsCount.text.toString())
        assertEquals(2, regular.landazoCoreList.adapter?.itemCount)
        assertTrue(regular.landazoCoreLayoutAddComment.root.isShown)
        assertEquals("What do you think?", regular.landazoCoreLayoutAddComment.landazoCoreTextWriteComment.hint.toString())
        assertEquals("Show more comments", regular.landazoCoreButtonShowComments.text.toString())
        assertFalse(regular.landazoCoreLayoutError.root.isShown)
        // Heights arrive after layout, so this waits for a positive one before asserting.
        idleUntil { heights.any { it > 0 } }
        assertTrue(heights.any { it > 0 })

        // Leaving the pre-conversation (onPause, then onDestroyView) throws nothing on the main thread.
        val uncaught = mutableListOf<Throwable>()
        // The main thread's handler is replaced while the conversation opens. Any throwable raised
        // as the pre-conversation pauses and loses its view is collected, instead of going to the
        // default handler.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            regular.landazoCoreButtonShowComments.performClick()
            idleUntil { shown.host.childFragmentManager.fragments.any { it is ConversationFragment } }
            // Extra looper passes let the remaining lifecycle callbacks run after the
            // ConversationFragment appears.
            LocalApi.idle()
        } finally {
            // Restored in finally, so a failing wait does not leave the collecting handler on the
            // thread for later tests.
            thread.uncaughtExceptionHandler = handler
        }
        assertTrue(shown.host.childFragmentManager.fragments.any { it is ConversationFragment })
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun compactStyleShowsTheFirstCommentInACard() {
        seed("a2", "Older comment", "Newest comment")
        // With the Compact style, the screen shows bindingCompact rather than bindingRegular.
        val options = ConversationOptions.Builder().setPreConversationStyle(OWPreConversationStyle.Compact).build()
        val compact = open("a2", options).screen.binding.bindingCompact
        // The first comment's text is filled in after the view is created, so this waits for it.
        idleUntil { compact.landazoCoreItemText.landazoCoreTextview.text.isNotEmpty() }

        assertTrue(compact.root.isShown)
        // displayedChild is the index of the child the body is showing. With a comment loaded,
        // this test expects index 2.
        assertEquals(2, compact.landazoCoreItemBody.displayedChild)
        assertEquals("2", compact.landazoCoreItemHeaderCompact.landazoCoreTextCommentsCount.text.toString())
        // Best first: with no votes the newest comment leads.
        assertEquals("Newest comment", compact.landazoCoreItemText.landazoCoreTextview.text.toString())
    }

    @Test
    fun emptyConversationHasNoCommentsAndNoShowMoreButton() {
        val regular = open("a3").screen.binding.bindingRegular
        // The count text is set when loading ends, even when the count is 0, so a non-empty text
        // marks the end of the load.
        idleUntil { regular.landazoCoreItemHeader.landazoCoreTextCommentsCount.text.isNotEmpty() }

        assertEquals("0", regular.landazoCoreItemHeader.landazoCoreTextCommentsCount.text.toString())
        assertEquals(0, regular.landazoCoreList.adapter?.itemCount)
        assertFalse(regular.landazoCoreButtonShowComments.isShown)
        assertTrue(regular.landazoCoreLayoutAddComment.root.isShown)
    }

    @Test
    fun failingApiShowsTheErrorViewAndRetryLoads() {
        seed("a4", "Back again")
        // With the spot removed, the widget's requests to the server fail. The spot goes back in
        // finally, so the retry below and later tests find it.
        val spot = server.spots.remove("sp_pre")!!
        // The wait ends once the error view is shown and the add-comment bar is hidden.
        val regular = try {
            open("a4").screen.binding.bindingRegular.also { r ->
                idleUntil { r.landazoCoreLayoutError.root.isShown && !r.landazoCoreLayoutAddComment.root.isShown }
            }
        } finally {
            server.spots["sp_pre"] = spot
        }
        assertTrue(regular.landazoCoreLayoutError.root.isShown)
        assertFalse(regular.landazoCoreButtonShowComments.isShown)

        // Retry loads again with the spot restored. The one seeded comment gives one row and a
        // count of "1".
        regular.landazoCoreLayoutError.btnRetry.performClick()
        idleUntil { regular.landazoCoreList.adapter?.itemCount == 1 }
        assertFalse(regular.landazoCoreLayoutError.root.isShown)
        assertEquals("1", regular.landazoCoreItemHeader.landazoCoreTextCommentsCount.text.toString())
    }

    @Test
    fun aCommentAnotherUserPostsShowsThroughRealtimePolling() {
        // A one-second interval lets polling notice the new comment quickly. Both waits here allow
        // 15 s instead of the default 10 s.
        server.spots.getValue("sp_pre").realtimeIntervalSeconds = 1
        seed("a5", "First")
        val regular = open("a5").screen.binding.bindingRegular
        // The first poll has arrived once the realtime service reports the one seeded comment.
        idleUntil(15_000) { LandaZoSdkManager.instance.realtimeDataService.data.value?.commentsCount == 1 }

        // Another user, new to the conversation and online, posts after the first poll.
        server.users["u_live"] = LandaZoApiServer.User("u_live", "Lior", registered = true, lastSeen = System.currentTimeMillis())
        // The spot id joined to this article gives the same conversation id that seed uses.
        // writtenAt is one second after now, in seconds, so this comment is newer than the seeded
        // one (1.0).
        LocalApi.comment("sp_pre", "news\$2Fa5", "a5_live", "u_live", "Live one", writtenAt = System.currentTimeMillis() / 1000.0 + 1)
        idleUntil(15_000) { regular.landazoCoreList.adapter?.itemCount == 2 }
        assertEquals(2, regular.landazoCoreList.adapter?.itemCount)
        assertEquals("2", regular.landazoCoreItemHeader.landazoCoreTextCommentsCount.text.toString())
        // The realtime comment shows its author's name.
        val name = { regular.landazoCoreList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.landazo_core_name)?.text.toString() }
        // The newest comment takes position 0. name is re-read on each pass, because the holder
        // can rebind. A missing view gives the text "null", which simply keeps the wait going.
        idleUntil { name() == "Lior" }
        assertEquals("Lior", name())
    }

    /** Each login and logout paints the buttons in the brand colour again, over the button's own background. */
    @Test
    fun loginLogoutRoundsKeepOneBrandColourWrapperOnTheButton() {
        // Three comments make the show-more button visible, and that button's background is what
        // gets repainted.
        seed("a6", "One", "Two", "Three")
        val button = open("a6").screen.binding.bindingRegular.landazoCoreButtonShowComments
        // Each round turns SSO on for the spot, logs in as the same primary key, then waits for
        // logout to answer.
        repeat(3) {
            LocalApi.logIn("sp_pre", "pre_round")
            LocalApi.await<Unit> { LandaZoSdkManager.instance.logout(it) }
        }
        // Lets the repaints queued by the last logout run.
        LocalApi.idle()
        val background = button.background as SelectedStateListDrawable
        // If a repaint wrapped the existing wrapper again, state 0 would itself be a
        // SelectedStateListDrawable, so exactly one layer must remain after three rounds.
        assertFalse(background.getStateDrawable(0) is SelectedStateListDrawable)
    }
}
