/*
 * Drives the comment thread screen end to end under Robolectric against the shared in-process API
 * server from LocalApi. setUp starts the SDK for spot sp_thr and records the guest user id, seed
 * writes a small comment tree, and open asks the SDK for the screen's Intent and starts
 * NavigationActivity with it. The row helpers scroll a position into view, letting the main looper
 * advance a frame at a time until its holder exists, and then gather the row's visible texts. Each
 * test taps views in those rows and checks both the list and the server's recorded state (votes,
 * comments, deleted flags), waiting through idleUntil because results arrive asynchronously.
 */
package landaZo.core.presentation.flow.commentThread

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import landaZo.common.SpotCallback
import landaZo.common.SpotException
import landaZo.common.model.UserStatusResponse
import landaZo.core.LandaZoSdkManager
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.presentation.flow.reportreasons.LocalApi
import landaZo.core.presentation.flow.reportreasons.LocalApi.idleUntil
import landaZo.core.presentation.navigation.NavigationActivity
import landaZo.sdk.LandaZo
import landaZo.sdk.getCommentThreadFragment
import landazo.api.LandaZoApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The comment thread screen from LandaZo.getCommentThreadFragment (an Intent) against the
 * local API server.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class CommentThreadTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val server = LocalApi.server
    /** The user of the SDK's session (a guest). */
    private lateinit var me: String

    @Before
    fun setUp() {
        LocalApi.initSpot(app, "sp_thr", """{"mobile-sdk":{"profile_enabled":true}}""")
        var status: LandaZoResponse<UserStatusResponse>? = null
        LandaZoSdkManager.instance.userStatus { status = it }
        idleUntil { status != null }
        // The cast throws unless the status call succeeded, and userId must be set; me is then the
        // author id that owns the comments in the menu and profile tests.
        me = (status as LandaZoResponse.Success).data.userId!!
        // u_thr is a registered user who writes every seeded comment not given to me.
        server.users["u_thr"] = LandaZoApiServer.User("u_thr", "Noa", registered = true)
    }

    /** Another root "Other", and the thread root "Root" with reply "Reply" (by [replyBy]) and its reply "Nested". */
    private fun seed(article: String, replyBy: String = "u_thr"): String {
        // Other is a second root on the same article, so the tests can check that comments outside
        // the thread are left out; ids are built from the article, e.g. t1_o, t1_root, t1_reply
        // and t1_nested.
        LocalApi.comment("sp_thr", article, "${article}_o", "u_thr", "Other")
        LocalApi.comment("sp_thr", article, "${article}_root", "u_thr", "Root")
        LocalApi.reply("${article}_root", "${article}_reply", replyBy, "Reply")
        LocalApi.reply("${article}_reply", "${article}_nested", "u_thr", "Nested")
        return "${article}_root"
    }

    /**
     * Searches depth first through child fragment managers, since the thread fragment sits below a
     * host fragment; returns the first CommentThreadFragment found, or null before it has been
     * added.
     */
    private fun FragmentManager.thread(): CommentThreadFragment? =
        fragments.firstNotNullOfOrNull { it as? CommentThreadFragment ?: it.childFragmentManager.thread() }

    /** The thread screen of [commentId], its list showing the 3 comments of the thread. */
    private fun open(article: String, commentId: String, loads: Boolean = true): CommentThreadFragment {
        var intent: Intent? = null
        // The post id is the spot id joined to the article, e.g. sp_thr_t1; a failure is rethrown
        // so the test fails at once.
        LandaZo.getCommentThreadFragment(app, commentId, "sp_thr_$article", callback = object : SpotCallback<Intent> {
            override fun onSuccess(response: Intent) { intent = response }
            override fun onFailure(exception: SpotException) = throw exception
        })
        idleUntil { intent != null }
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        // Waits until the fragment is found and has created its view, before binding is read.
        idleUntil { activity.supportFragmentManager.thread()?.view != null }
        val screen = activity.supportFragmentManager.thread()!!
        // The failure test passes loads = false, because its list does not reach the 3 thread rows
        // (root, reply, nested) while the server is failing.
        if (loads) idleUntil { screen.binding.rvThread.adapter?.itemCount == 3 }
        return screen
    }

    /** The row's view, once the list has laid it out (a frame may be needed for that). */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        // idleFor returns Unit, so its comparison with null is always false: each failed check
        // only advances the main looper by 16 ms, one frame, which lets the RecyclerView lay out
        // the scrolled row before the holder is looked up again.
        idleUntil { findViewHolderForAdapterPosition(position) != null || shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) == null }
        return checkNotNull(findViewHolderForAdapterPosition(position)) {
            "row $position: attached=$isAttachedToWindow children=$childCount items=${adapter?.itemCount} layoutRequested=$isLayoutRequested"
        }.itemView
    }

    private fun RecyclerView.rowText(position: Int): String {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // Only TextViews that are shown count, so hidden labels stay out of the row text;
            // texts are joined with | in tree order.
            if (v is TextView && v.isShown) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(row(position))
        return texts.joinToString("|")
    }

    /**
     * Every row is scrolled into view in turn, so rows that start off screen are laid out too; a
     * list without an adapter gives an empty list.
     */
    private fun RecyclerView.rows(): List<String> = (0 until (adapter?.itemCount ?: 0)).map { rowText(it) }

    /** The URL the screen last opened in a custom tab. */
    private fun CommentThreadFragment.openedUrl(): String {
        val activity = shadowOf(requireActivity())
        // peekNextStartedActivity leaves the Intent queued, and nextStartedActivity then removes
        // it, so a second call waits for the next opened URL instead of seeing the first.
        idleUntil { activity.peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        return activity.nextStartedActivity.data.toString()
    }

    @Test
    fun showsTheThreadWithNestedRepliesAndHighlightsItsComment() {
        val list = open("t1", seed("t1")).binding.rvThread

        val rows = list.rows()
        // Rows follow thread order: the root, then its reply, then the nested reply.
        assertTrue(rows.toString(), rows[0].contains("Root") && rows[1].contains("Reply") && rows[2].contains("Nested"))
        assertTrue(rows.none { it.contains("Other") })
        // A second after loading, the thread's comment takes a 20% tint of the brand colour for a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // Alpha 51 is 20% of 255, laid over the brand colour; row 0, the highlighted thread
        // comment, carries it as a ColorDrawable background.
        val tint = ColorUtils.setAlphaComponent(Color.parseColor("#2E6FDB"), 51)
        assertEquals(tint, (list.row(0).background as? ColorDrawable)?.color)
        assertTrue((list.row(1).background as? ColorDrawable)?.color != tint)
    }

    @Test
    fun likeIsCountedOnTheServerAndShownOnTheRowAndASecondTapTakesItBack() {
        val root = seed("t2")
        val row = open("t2", root).binding.rvThread.row(0)

        row.findViewById<View>(R.id.landazo_core_cb_like)!!.findViewById<View>(R.id.icon)!!.performClick()
        // server.votes maps comment id to user id to vote value; an up-vote is stored as 1.
        idleUntil { server.votes[root]?.get(me) == 1 }
        assertEquals(1, server.votes[root]?.get(me))
        assertEquals("1", row.findViewById<TextView>(R.id.landazo_core_likes_count)!!.text.toString())

        // Tapping the vote given takes it back.
        row.findViewById<View>(R.id.landazo_core_cb_like)!!.findViewById<View>(R.id.icon)!!.performClick()
        // Taking the vote back removes the user's entry instead of storing 0.
        idleUntil { server.votes[root]?.get(me) == null }
        assertEquals(null, server.votes[root]?.get(me))
    }

    /** The menu's titles; picks [choose] from it when given. */
    private fun CommentThreadFragment.menu(position: Int, choose: String? = null): List<String> {
        binding.rvThread.row(position).findViewById<View>(R.id.landazo_core_more_comments)!!.performClick()
        // Because the previous menu was either cancelled or used, the latest dialog seen here is
        // the new one.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        val titles = menu.items.map { it.toString() }
        // Cancelling an unused menu keeps it from still showing when the next menu call waits for
        // its own dialog.
        if (choose != null) menu.clickOnItem(titles.indexOf(choose)) else ShadowAlertDialog.getLatestAlertDialog().cancel()
        return titles
    }

    @Test
    fun menuReportsOthersCommentsAndDeletesOwnOnTheServer() {
        val root = seed("t3", replyBy = me)
        val screen = open("t3", root)

        // Row 0 is the root by u_thr, so it offers Report and Mute; row 1 is the reply by me,
        // which offers only Delete.
        assertEquals(listOf("Report", "Mute"), screen.menu(0))
        assertEquals(listOf("Delete"), screen.menu(1, choose = "Delete"))
        // Choosing Delete opens a confirmation dialog, now the latest one, whose positive button
        // reads Delete.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.getButton(DialogInterface.BUTTON_POSITIVE)?.text == "Delete" }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The server keeps the deleted comment and only flags it.
        idleUntil { server.comments.getValue("t3_reply").deleted }
        assertTrue(server.comments.getValue("t3_reply").deleted)
    }

    @Test
    fun profileOpensInTheWebModuleWithATicketForOwnProfileOnly() {
        val screen = open("t6", seed("t6", replyBy = me))

        // Row 0's author is u_thr and row 1's is me; only the URL of the own profile carries a
        // single_use_ticket.
        screen.binding.rvThread.row(0).findViewById<View>(R.id.landazo_core_name)!!.performClick()
        val other = screen.openedUrl()
        assertTrue(other, other.contains("user_id=u_thr") && !other.contains("single_use_ticket"))
        screen.binding.rvThread.row(1).findViewById<View>(R.id.landazo_core_name)!!.performClick()
        val own = screen.openedUrl()
        assertTrue(own, own.contains("user_id=$me") && own.contains("single_use_ticket="))
    }

    @Test
    fun shareSendsTheServersLink() {
        val root = seed("t7")
        val screen = open("t7", root)

        screen.binding.rvThread.row(0).findViewById<View>(R.id.landazo_core_button_share)!!.performClick()
        val activity = shadowOf(screen.requireActivity())
        idleUntil { activity.peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the share Intent in EXTRA_INTENT; its text is the server url followed
        // by share/sp_thr_t7/t7_root.
        val shared = activity.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${server.url}share/sp_thr_t7/$root", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun pullToRefreshLoadsNewReplies() {
        val root = seed("t4")
        val screen = open("t4", root)
        val list = screen.binding.rvThread

        // The reply is added after the first load, so the list grows from 3 to 4 only after the
        // refresh.
        LocalApi.reply(root, "t4_late", "u_thr", "Late")
        // The refresh event goes to the view model directly instead of through a swipe, so the
        // spinner is set by hand and the test then checks that the screen clears it.
        screen.binding.srThread.isRefreshing = true
        screen.viewModel.inputs.onUIEvent(CommentThreadUIEvent.OnConversationRefresh)
        idleUntil { list.adapter?.itemCount == 4 }
        assertTrue(list.rows().any { it.contains("Late") })
        idleUntil { !screen.binding.srThread.isRefreshing }
        assertFalse(screen.binding.srThread.isRefreshing)
    }

    @Test
    fun failureShowsTheErrorViewAndRetryLoads() {
        val root = seed("t5")
        // Without its spot, the server fails the screen's requests; the finally block puts the
        // spot back even if open throws, since LocalApi.server is shared by all tests.
        val spot = server.spots.remove("sp_thr")!!
        val screen = try {
            open("t5", root, loads = false).also { s -> idleUntil { s.binding.listFlipper.displayedChild == 1 } }
        } finally {
            server.spots["sp_thr"] = spot
        }
        // Child 1 of listFlipper is the error view on this screen, and child 0 is the list.
        assertEquals(1, screen.binding.listFlipper.displayedChild)

        screen.binding.errorView.btnRetry.performClick()
        idleUntil { screen.binding.rvThread.adapter?.itemCount == 3 }
        assertEquals(0, screen.binding.listFlipper.displayedChild)
    }
}
