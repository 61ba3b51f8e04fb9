/*
 * Drives the conversation screen under Robolectric against the shared LocalApi server, through
 * both the independent fragment and the intent entry points of the SDK. setUp starts spot sp_conv
 * and adds the author u_conv; seed writes numbered roots and replies; open asks the SDK for a host
 * fragment, attaches it to a new activity and finds the inner ConversationFragment, keeping each
 * activity so tearDown can close it. Row helpers scroll to a position, wait for its holder and
 * join its shown texts, while comments counts adapter items minus the ad row. Tests act on rows,
 * then wait through idleUntil until the list, the server's recorded votes, paths and events, or
 * the realtime data match.
 */
package landaZo.core.presentation.flow.conversation

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewActionsCallbacks
import landaZo.common.SPViewSourceType
import landaZo.common.SpotCallback
import landaZo.common.SpotException
import landaZo.common.model.OWCommentCreationType
import landaZo.common.options.ConversationOptions
import landaZo.core.LandaZoSdkManager
import landaZo.core.R
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.domain.exceptions.CachedConversationNotFoundException
import landaZo.core.presentation.flow.comment.CommentCreationFragment
import landaZo.core.presentation.flow.conversation.adapters.ConversationAdapter
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment
import landaZo.core.presentation.flow.reportreasons.LocalApi
import landaZo.core.presentation.flow.reportreasons.LocalApi.idleUntil
import landaZo.core.presentation.navigation.NavigationActivity
import landaZo.sdk.LandaZo
import landaZo.sdk.getCommentCreationFragment
import landaZo.sdk.getConversationFragmentIndependent
import landaZo.sdk.getConversationIntentIndependent
import landazo.api.LandaZoApiServer
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The conversation screen from LandaZo.getConversationFragmentIndependent and
 * getConversationIntentIndependent against the local API server. Row 0 of the list is always the
 * full-conversation ad row (collapsed while no ad is shown); the comments follow it.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ConversationTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val server = LocalApi.server
    /**
     * Controllers of every activity started through open; tearDown walks them after each test.
     */
    private val screens = mutableListOf<ActivityController<AppCompatActivity>>()

    @Before
    fun setUp() {
        LocalApi.initSpot(app, "sp_conv")
        server.users["u_conv"] = LandaZoApiServer.User("u_conv", "Rami", registered = true)
    }

    /** The screens a test opened close, as the host's would, so that their view models leave realtime. */
    @After
    fun tearDown() = screens.forEach { it.pause().stop().destroy() }

    /** Root comments "C0".."C<n-1>" (C0 oldest); the newest has replies "R0".."R<replies-1>". */
    private fun seed(article: String, roots: Int = 25, replies: Int = 4): List<String> {
        // Ids are the article and an index, e.g. c1_0 to c1_24 with the default 25 roots, with
        // texts C0 to C24; replies c1_r0 and on go under ids.last(), the newest root.
        val ids = (0 until roots).map { "${article}_$it".also { id -> LocalApi.comment("sp_conv", article, id, "u_conv", "C$it") } }
        repeat(replies) { LocalApi.reply(ids.last(), "${article}_r$it", "u_conv", "R$it") }
        return ids
    }

    private fun <T> callback(into: (T) -> Unit) = object : SpotCallback<T> {
        override fun onSuccess(response: T) = into(response)
        override fun onFailure(exception: SpotException) = throw exception
    }

    /**
     * Searches depth first through child fragment managers, returning the first
     * ConversationFragment found or null while none is attached.
     */
    private fun FragmentManager.conversation(): ConversationFragment? =
        fragments.firstNotNullOfOrNull { it as? ConversationFragment ?: it.childFragmentManager.conversation() }

    private fun open(article: String, actions: SPViewActionsCallbacks? = null): ConversationFragment {
        var fragment: Fragment? = null
        // The post id joins the spot and the article, e.g. sp_conv_c1; actions, when given,
        // receives the view actions the screen hands to its host.
        LandaZo.getConversationFragmentIndependent("sp_conv_$article", callback = callback { fragment = it }, viewActionsCallbacks = actions)
        idleUntil { fragment != null }
        // Added to screens so that tearDown destroys it after the test.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screens += it }.get()
        // commitNow attaches the host fragment synchronously, so its child fragments can be
        // searched right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!).commitNow()
        idleUntil { fragment!!.childFragmentManager.conversation()?.view != null }
        return fragment!!.childFragmentManager.conversation()!!
    }

    private val ConversationFragment.list: RecyclerView get() = binding.landazoCoreList

    /** The rows after the ad row. */
    private val ConversationFragment.comments: Int get() = (list.adapter?.itemCount ?: 1) - 1

    /** All texts of the row at [position], joined. */
    private fun RecyclerView.rowText(position: Int): String {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        scrollToPosition(position)
        // Waits until the scrolled row is bound; the holder can only be found once the list has
        // laid it out.
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        walk(findViewHolderForAdapterPosition(position)!!.itemView)
        return texts.joinToString("|")
    }

    private fun RecyclerView.rows(): List<String> = (0 until (adapter?.itemCount ?: 0)).map { rowText(it) }

    /**
     * Matches whole texts only, so C1 does not match C12; gives -1 when no row has the text.
     */
    private fun RecyclerView.rowOf(text: String): Int = rows().indexOfFirst { row -> row.split("|").any { it == text } }

    @Test
    fun firstPageThenNextPageOnScroll() {
        seed("c1")
        val screen = open("c1")
        idleUntil { screen.comments > 0 }
        val firstPage = screen.comments

        assertEquals(0, screen.binding.listFlipper.displayedChild)
        assertEquals(ConversationAdapter.ITEM_FULL_CONV_AD, screen.list.adapter!!.getItemViewType(0))
        // 29 is the server's total: 25 roots plus 4 replies.
        assertTrue(screen.binding.layoutConversationInfo.tvCommentsCount.text.contains("29"))
        // Row 1 is C24, the newest root, so the default order puts the newest first.
        assertTrue(screen.list.rowText(1).contains("C24"))
        // The first page holds fewer than all 29, so a next page exists.
        assertTrue(firstPage < 29)

        // Scrolling far past the end brings the list to its last row, where the next page is
        // expected to load.
        screen.list.scrollBy(0, 100_000)
        idleUntil { screen.comments > firstPage }
        assertTrue(screen.comments > firstPage)
    }

    @Test
    fun sortChangeReloadsInTheNewOrder() {
        seed("c2", roots = 5, replies = 0)
        val screen = open("c2")
        idleUntil { screen.comments == 5 }
        assertTrue(screen.list.rowText(1).contains("C4"))

        val spinner = screen.binding.layoutConversationInfo.spSorting
        // Finds the spinner position whose item is OLDEST instead of relying on a fixed index.
        val oldest = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == OWConversationSortOption.OLDEST }
        spinner.setSelection(oldest)
        // The count stays at 5 across the reload, so the check also waits for C0 to reach the top.
        idleUntil { screen.comments == 5 && screen.list.rowText(1).contains("C0") }
        assertTrue(screen.list.rowText(1).contains("C0"))
    }

    @Test
    fun voteUpIsCountedOnTheServerAndReplyIsHandedToTheHost() {
        seed("c3", roots = 2, replies = 0)
        val actions = mutableListOf<SPViewActionCallbackType>()
        val screen = open("c3", object : SPViewActionsCallbacks {
            override fun callback(type: SPViewActionCallbackType, source: SPViewSourceType, postId: String) { actions += type }
        })
        idleUntil { screen.comments == 2 }
        assertTrue(screen.list.rowText(1).contains("C1"))
        // rowText has just laid out row 1, so its holder exists.
        val row = screen.list.findViewHolderForAdapterPosition(1)!!.itemView

        row.findViewById<View>(R.id.landazo_core_cb_like)!!.findViewById<View>(R.id.icon)!!.performClick()
        idleUntil { server.votes["c3_1"] != null }
        assertEquals("1", row.findViewById<TextView>(R.id.landazo_core_likes_count)!!.text.toString())
        // Only one user voted, and the up-vote is stored as 1.
        assertEquals(listOf(1), server.votes["c3_1"]?.values?.toList())

        // An independent screen hands the reply to its host.
        row.findViewById<View>(R.id.landazo_core_button_reply)!!.performClick()
        idleUntil { actions.any { it is SPViewActionCallbackType.WriteReplyPressed } }
        // The reply event carries the tapped comment's id as parentId.
        assertEquals("c3_1", actions.filterIsInstance<SPViewActionCallbackType.WriteReplyPressed>().single().info.parentId)
    }

    /** BaseViewHolder sends toggle-dislike and like at once; the server keeps the up-vote, whatever their order. */
    @Test
    fun switchingADownVoteToAnUpVoteLeavesTheUpVoteOnTheServer() {
        seed("c11", roots = 1, replies = 0)
        val screen = open("c11")
        idleUntil { screen.comments == 1 }
        // Lays out row 1 so that its holder can be read.
        screen.list.rowText(1)
        val row = screen.list.findViewHolderForAdapterPosition(1)!!.itemView
        // Counts requests to the vote path rank/rank/message, read under the server's monitor like
        // the vote below.
        val served = { synchronized(server) { server.paths.count { it == "rank/rank/message" } } }
        var sent = served()
        // A request's path is recorded inside the server's lock, so holding it reads the vote after the last one.
        fun tap(button: Int, requests: Int): List<Int>? {
            row.findViewById<View>(button)!!.findViewById<View>(R.id.icon)!!.performClick()
            // The first dislike sends 1 request and each later tap switches the vote and sends 2,
            // so the expected count runs 1, 3, 5, 7, 9, 11.
            sent += requests
            idleUntil { served() == sent }
            return synchronized(server) { server.votes["c11_0"]?.values?.toList() }
        }
        // Three rounds give the two requests sent by each switch several chances to arrive in
        // either order.
        repeat(3) { round ->
            assertEquals(listOf(-1), tap(R.id.landazo_core_cb_dislike, if (round == 0) 1 else 2))
            assertEquals(listOf(1), tap(R.id.landazo_core_cb_like, 2))
        }
    }

    /** Realtime: another user's vote shows after the next poll; a second screen made meanwhile sends no error event. */
    @Test
    fun anotherUsersVoteShowsAfterTheNextPollAndASecondScreenSendsNoError() {
        // Polls every second, so realtime updates come quickly.
        server.spots.getValue("sp_conv").realtimeIntervalSeconds = 1
        seed("c12", roots = 6, replies = 0)
        val screen = open("c12")
        // A commentsCount of 6 shows that the first poll has returned this conversation.
        idleUntil(15_000) { LandaZoSdkManager.instance.realtimeDataService.data.value?.commentsCount == 6 }

        // The vote is written only on the server, under u_conv rather than this session's user,
        // and votedAt is set to the current time in seconds.
        server.votes["c12_5"] = hashMapOf("u_conv" to 1)
        server.comments.getValue("c12_5").votedAt = System.currentTimeMillis() / 1000.0
        // Row 1 is c12_5, the newest root; a missing holder gives the text "null".
        val likes = { screen.list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.landazo_core_likes_count)?.text.toString() }
        idleUntil(15_000) { likes() == "1" }
        assertEquals("1", likes())

        // The data a new screen gets before its post id would fail in handleRealtimeData, which logs the
        // error and sends it once the post id is there.
        ShadowLog.clear()
        // Server errors already counted, so only the second screen's errors are compared.
        val errors = server.errors.size
        val failed = { ShadowLog.getLogsForTag("OpenWebSDK").filter { it.throwable is CachedConversationNotFoundException } }
        open("c12")
        // Gives up to 3 seconds for either sign of the failure: a logged
        // CachedConversationNotFoundException or a new error on the server.
        idleUntil(3_000) { failed().isNotEmpty() || server.errors.size > errors }
        assertEquals(emptyList<Any>(), failed())
        assertEquals(errors, server.errors.size)
    }

    @Test
    fun showAndHideReplies() {
        seed("c4", roots = 1, replies = 4)
        val screen = open("c4")
        idleUntil { screen.comments > 1 }
        val adapter = screen.list.adapter!!
        assertTrue(screen.list.rows().none { it.contains("R3") })

        // The first row of type ITEM_SHOW_MORE_REPLIES; while the replies under the root are
        // collapsed, R3 is not yet listed.
        val more = (0 until adapter.itemCount).first { adapter.getItemViewType(it) == ConversationAdapter.ITEM_SHOW_MORE_REPLIES }
        // Lays out the row so its holder can be clicked.
        screen.list.rowText(more)
        screen.list.findViewHolderForAdapterPosition(more)!!.itemView.performClick()
        idleUntil { screen.list.rows().any { it.contains("R3") } }
        assertEquals(5, screen.comments) // C0 and R0..R3; no "more" row left

        screen.list.rowText(1)
        // The replies toggle on the root row hides them again, leaving only C0.
        screen.list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.landazo_view_more_replies)!!.performClick()
        idleUntil { screen.comments == 1 }
        assertEquals(1, screen.comments)
    }

    /**
     * Deleted, rejected (another's) and muted (by me) comments keep a row without their text only while a
     * reply under them is shown.
     */
    @Test
    fun deletedRejectedAndMutedCommentsDoNotShowTheirText() {
        server.users["u_mut"] = LandaZoApiServer.User("u_mut", "Muted", registered = true)
        // The logged-in user conv_me has muted u_mut, so u_mut's comment c5_m counts as muted by
        // me.
        server.mutes[LocalApi.logIn("sp_conv", "conv_me")] = mutableSetOf("u_mut")
        // Roots c5_0 to c5_3 carry texts C0 to C3: c5_0 stays plain, c5_1 is deleted, c5_2
        // rejected and c5_3 deleted with no reply.
        val (_, deleted, rejected, gone) = seed("c5", roots = 4, replies = 0)
        LocalApi.comment("sp_conv", "c5", "c5_m", "u_mut", "C4")
        // Only the deleted, rejected and muted comments get a reply, so only they should keep a
        // placeholder row.
        listOf(deleted, rejected, "c5_m").forEach { LocalApi.reply(it, "${it}_r", "u_conv", "Under $it") }
        listOf(deleted, gone).forEach { server.comments.getValue(it).deleted = true }
        server.comments.getValue(rejected).status = "reject"
        val screen = open("c5")
        // 7 rows: C0, then a placeholder and its reply for each of the deleted, rejected and muted
        // comments; gone has no row.
        idleUntil { screen.comments >= 7 }
        val adapter = screen.list.adapter!!
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }

        assertTrue(types.toString(), types.containsAll(listOf(ConversationAdapter.ITEM_DELETED_COMMENT,
            ConversationAdapter.ITEM_REJECTED_COMMENT, ConversationAdapter.ITEM_MUTED_COMMENT)))
        assertEquals(7, screen.comments)
        assertTrue(screen.list.rowOf("C0") > 0 && screen.list.rowOf("Under c5_m") > 0)
        // None of the hidden comments shows its text anywhere in the list.
        assertEquals(listOf(-1, -1, -1, -1), listOf("C1", "C2", "C3", "C4").map { screen.list.rowOf(it) })
    }

    @Test
    fun filterTabChangeReloadsThatTabsCommentsAndANewRootCommentBringsBackTheDefaultTab() {
        seed("c9", roots = 2, replies = 0)
        // Mine is written by the logged-in user, so it is the only comment under My comments.
        LocalApi.comment("sp_conv", "c9", "c9_mine", LocalApi.logIn("sp_conv", "conv_me"), "Mine")
        val screen = open("c9")
        val chips = screen.binding.landazoCoreFilterTabs.binding.chipGroupFilterTabs
        // Three comments and both filter chips must be present before a tab is tapped.
        idleUntil { screen.comments == 3 && chips.childCount == 2 }

        chips.getChildAt(1).performClick() // "My comments"
        idleUntil { screen.comments == 1 }
        assertEquals(1, screen.comments)
        assertTrue(screen.list.rowText(1).contains("Mine"))

        // A root comment posted while another tab is selected brings the conversation back to the default tab.
        var host: Fragment? = null
        // A creation screen for the same post, hosted on its own activity, posts the new root
        // comment.
        LandaZo.getCommentCreationFragment("sp_conv_c9", OWCommentCreationType.Comment, ConversationOptions.default(), callback { host = it })
        idleUntil { host != null }
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, host!!).commitNow()
        val creation = { host!!.childFragmentManager.fragments.filterIsInstance<CommentCreationFragment>().firstOrNull() }
        idleUntil { creation()?.view != null }
        creation()!!.binding.nicknameInput.etNickname.setText("Ann")
        creation()!!.binding.commentInput.commentText.append("Posted on another tab")
        // The post button is only clicked once it has become enabled for the entered nickname and
        // text.
        idleUntil { creation()!!.binding.landazoCoreBtnPost.isEnabled }
        creation()!!.binding.landazoCoreBtnPost.performClick()
        // The switch comes a second after the comment is announced: the main looper's clock moves on meanwhile.
        idleUntil { screen.comments == 4 || shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) == null }
        // 4 is the two roots, Mine and the posted comment, listed again on the default tab.
        assertEquals(4, screen.comments)
    }

    @Test
    fun ownPendingCommentShowsItsStatus() {
        // A pending comment by the logged-in user, who is shown its moderation status.
        LocalApi.comment("sp_conv", "c10", "c10_mine", LocalApi.logIn("sp_conv", "conv_me"), "Mine", status = "pending")
        val screen = open("c10")
        val status = { screen.list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.landazo_core_moderation_status_message) }
        idleUntil { status()?.isShown == true }
        assertEquals("Your comment is pending approval Learn more", status()?.text.toString())
    }

    @Test
    fun withBlitzATapOnTheNewCommentsIndicatorPutsAnotherUsersCommentOnTop() {
        // A second spot whose config turns on blitz_enabled.
        LocalApi.initSpot(app, "sp_conv_blitz", """{"mobile-sdk": {"blitz_enabled": true}}""")
        server.spots.getValue("sp_conv_blitz").realtimeIntervalSeconds = 1
        LocalApi.comment("sp_conv_blitz", "c11", "c11_0", "u_conv", "C0")
        val screen = open("blitz_c11") // post c11 of the spot sp_conv_blitz
        idleUntil { screen.comments == 1 }
        idleUntil(15_000) { LandaZoSdkManager.instance.realtimeDataService.data.value?.commentsCount == 1 }

        // Another user posts after the first poll: the next one shows the indicator, and the comment waits for the tap.
        LocalApi.comment("sp_conv_blitz", "c11", "c11_live", "u_conv", "Live one", writtenAt = System.currentTimeMillis() / 1000.0 + 1)
        val indicator = screen.binding.llRealtimeLayout
        idleUntil(15_000) { indicator.isShown }
        assertTrue(indicator.isShown)
        Thread.sleep(500) // the SDK's background thread caches the waiting comment just after it sets the indicator
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // its slide-in ends
        // Still 1: the new comment waits for the tap.
        assertEquals(1, screen.comments)

        // A down and an up event at (0, 0) make a tap on the indicator.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 0f, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the tap is handed on when its slide-out ends
        idleUntil { screen.comments == 2 }
        assertEquals(2, screen.comments)
        // The comment brought in by the tap goes to the top, at row 1.
        assertTrue(screen.list.rowText(1).contains("Live one"))
    }

    @Test
    fun emptyConversationShowsTheEmptyView() {
        val screen = open("c6")
        // Child 1 of listFlipper is the empty view on this screen, and child 0 the list.
        idleUntil { screen.binding.listFlipper.displayedChild == 1 }
        assertEquals(1, screen.binding.listFlipper.displayedChild)
        assertEquals(0, screen.comments)
    }

    @Test
    fun failingApiShowsTheErrorViewAndRetryLoads() {
        seed("c7", roots = 1, replies = 0)
        // Without its spot the server fails the requests; the spot is restored in finally because
        // the server is shared.
        val spot = server.spots.remove("sp_conv")!!
        val screen = try {
            open("c7").also { s -> idleUntil { s.binding.listFlipper.displayedChild == 3 } }
        } finally {
            server.spots["sp_conv"] = spot
        }
        // Child 3 of listFlipper is the error view on this screen.
        assertEquals(3, screen.binding.listFlipper.displayedChild)

        screen.binding.clConversationError.btnRetry.performClick()
        idleUntil { screen.comments == 1 }
        assertEquals(0, screen.binding.listFlipper.displayedChild)
    }

    @Test
    fun intentOpensTheConversationInItsActivity() {
        seed("c8", roots = 2, replies = 0)
        var intent: Intent? = null
        LandaZo.getConversationIntentIndependent(app, "sp_conv_c8", callback = callback { intent = it })
        idleUntil { intent != null }
        // The intent starts NavigationActivity, whose own fragment manager holds the conversation
        // screen.
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        idleUntil { activity.supportFragmentManager.conversation()?.view != null }
        val screen = activity.supportFragmentManager.conversation()!!
        idleUntil { screen.comments == 2 }
        assertEquals(2, screen.comments)
    }
}
