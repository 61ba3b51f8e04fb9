package landaZo.core.presentation.flow.commentThread

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import landaZo.common.SpotCallback
import landaZo.common.SpotException
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.navigation.NavigationActivity
import landaZo.sdk.LandaZo
import landaZo.sdk.getCommentThreadFragment
import landazo.api.LandaZoApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Job 29: the comment thread screen from LandaZo.getCommentThreadFragment (an Intent) against the
 * local API server.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class CommentThreadTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val server = LandaZoApiServer.shared

    @Before
    fun setUp() {
        server.addSpot("sp_thr")
        server.users["u_thr"] = LandaZoApiServer.User("u_thr", "Noa", registered = true)
        var init: LandaZoResponse<Config>? = null
        LandaZo.init(app, "sp_thr") { init = it }
        idleUntil { init != null }
        assertTrue((init as? LandaZoResponse.Error)?.error?.stackTraceToString().orEmpty(), init is LandaZoResponse.Success)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun comment(article: String, id: String, text: String, at: Double, parent: LandaZoApiServer.Comment? = null) =
        LandaZoApiServer.Comment(
            id, "sp_thr_news\$2F$article", "u_thr", parent?.id, parent?.let { it.rootId ?: it.id },
            parent?.let { it.depth + 1 } ?: 0, JsonParser.parseString("""[{"type":"text","text":"$text"}]""").asJsonArray, at
        ).also { server.comments[id] = it }

    /** Another root "Other", and the thread root "Root" with reply "Reply" and its reply "Nested". */
    private fun seed(article: String): LandaZoApiServer.Comment {
        comment(article, "${article}_o", "Other", 1.0)
        val root = comment(article, "${article}_root", "Root", 2.0)
        val reply = comment(article, "${article}_reply", "Reply", 3.0, root)
        comment(article, "${article}_nested", "Nested", 4.0, reply)
        return root
    }

    private fun FragmentManager.thread(): CommentThreadFragment? =
        fragments.firstNotNullOfOrNull { it as? CommentThreadFragment ?: it.childFragmentManager.thread() }

    private fun open(article: String, commentId: String): CommentThreadFragment {
        var intent: Intent? = null
        LandaZo.getCommentThreadFragment(app, commentId, "sp_thr_news/$article", callback = object : SpotCallback<Intent> {
            override fun onSuccess(response: Intent) { intent = response }
            override fun onFailure(exception: SpotException) = throw exception
        })
        idleUntil { intent != null }
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        idleUntil { activity.supportFragmentManager.thread()?.view != null }
        return activity.supportFragmentManager.thread()!!
    }

    private fun RecyclerView.rowText(position: Int): String {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        scrollToPosition(position)
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        walk(findViewHolderForAdapterPosition(position)!!.itemView)
        return texts.joinToString("|")
    }

    private fun RecyclerView.rows(): List<String> = (0 until (adapter?.itemCount ?: 0)).map { rowText(it) }

    @Test
    fun showsTheThreadWithNestedRepliesOnly() {
        val root = seed("t1")
        val list = open("t1", root.id).binding.rvThread
        idleUntil { list.adapter?.itemCount == 3 }

        val rows = list.rows()
        assertTrue(rows.toString(), rows[0].contains("Root") && rows[1].contains("Reply") && rows[2].contains("Nested"))
        assertTrue(rows.none { it.contains("Other") })
    }

    @Test
    fun likeIsCountedOnTheServerAndShownOnTheRow() {
        val root = seed("t2")
        val list = open("t2", root.id).binding.rvThread
        idleUntil { list.adapter?.itemCount == 3 }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView

        row.findViewById<View>(R.id.landazo_core_cb_like)!!.performClick()
        idleUntil { row.findViewById<TextView>(R.id.landazo_core_likes_count)!!.text.toString() == "1" }
        assertEquals("1", row.findViewById<TextView>(R.id.landazo_core_likes_count)!!.text.toString())
    }

    @Test
    fun menuOpensWithTheCommentActions() {
        val root = seed("t3")
        val list = open("t3", root.id).binding.rvThread
        idleUntil { list.adapter?.itemCount == 3 }

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.landazo_core_more_comments)!!.performClick()
        // The menu is a popup at the row's menu button, or a dialog when it has no anchor.
        val shown = { ShadowPopupMenu.getLatestPopupMenu() != null || ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        idleUntil(shown)
        assertTrue(shown())
    }

    @Test
    fun pullToRefreshLoadsNewReplies() {
        val root = seed("t4")
        val screen = open("t4", root.id)
        val list = screen.binding.rvThread
        idleUntil { list.adapter?.itemCount == 3 }

        comment("t4", "t4_late", "Late", 5.0, root)
        screen.binding.srThread.isRefreshing = true
        screen.viewModel.inputs.onUIEvent(CommentThreadUIEvent.OnConversationRefresh)
        idleUntil { list.adapter?.itemCount == 4 }
        assertTrue(list.rows().any { it.contains("Late") })
        idleUntil { !screen.binding.srThread.isRefreshing }
        assertTrue(!screen.binding.srThread.isRefreshing)
    }

    @Test
    fun failureShowsTheErrorViewAndRetryLoads() {
        val root = seed("t5")
        val spot = server.spots.remove("sp_thr")!!
        val screen = try {
            open("t5", root.id).also { s -> idleUntil { s.binding.listFlipper.displayedChild == 1 } }
        } finally {
            server.spots["sp_thr"] = spot
        }
        assertEquals(1, screen.binding.listFlipper.displayedChild)

        screen.binding.errorView.btnRetry.performClick()
        idleUntil { screen.binding.rvThread.adapter?.itemCount == 3 }
        assertEquals(0, screen.binding.listFlipper.displayedChild)
    }
}
