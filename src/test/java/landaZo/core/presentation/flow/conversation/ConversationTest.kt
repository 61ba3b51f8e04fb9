package landaZo.core.presentation.flow.conversation

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import landaZo.common.SpotCallback
import landaZo.common.SpotException
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.flow.conversation.adapters.ConversationAdapter
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment
import landaZo.core.presentation.navigation.NavigationActivity
import landaZo.sdk.LandaZo
import landaZo.sdk.getConversationFragmentIndependent
import landaZo.sdk.getConversationIntentIndependent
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
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Job 27: the conversation screen from LandaZo.getConversationFragmentIndependent and
 * getConversationIntentIndependent against the local API server.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ConversationTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val server = LandaZoApiServer.shared

    @Before
    fun setUp() {
        server.addSpot("sp_conv")
        server.users["u_conv"] = LandaZoApiServer.User("u_conv", "Rami", registered = true)
        var init: LandaZoResponse<Config>? = null
        LandaZo.init(app, "sp_conv") { init = it }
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
            id, "sp_conv_news\$2F$article", "u_conv", parent?.id, parent?.let { it.rootId ?: it.id },
            parent?.let { it.depth + 1 } ?: 0, JsonParser.parseString("""[{"type":"text","text":"$text"}]""").asJsonArray, at
        ).also { server.comments[id] = it }

    /** Root comments "C0".."C<n-1>" (C0 oldest); the newest has replies "R0".."R<replies-1>". */
    private fun seed(article: String, roots: Int = 25, replies: Int = 4): List<LandaZoApiServer.Comment> {
        val all = (0 until roots).map { comment(article, "${article}_$it", "C$it", it + 1.0) }
        repeat(replies) { comment(article, "${article}_r$it", "R$it", 100.0 + it, all.last()) }
        return all
    }

    private fun <T> callback(into: (T) -> Unit) = object : SpotCallback<T> {
        override fun onSuccess(response: T) = into(response)
        override fun onFailure(exception: SpotException) = throw exception
    }

    private fun FragmentManager.conversation(): ConversationFragment? =
        fragments.firstNotNullOfOrNull { it as? ConversationFragment ?: it.childFragmentManager.conversation() }

    private fun open(article: String, options: ConversationOptions = ConversationOptions.default()): ConversationFragment {
        var fragment: Fragment? = null
        LandaZo.getConversationFragmentIndependent("sp_conv_news/$article", options, callback { fragment = it })
        idleUntil { fragment != null }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!).commitNow()
        idleUntil { fragment!!.childFragmentManager.conversation()?.view != null }
        return fragment!!.childFragmentManager.conversation()!!
    }

    private val ConversationFragment.list: RecyclerView get() = binding.landazoCoreList

    /** All texts of the row at [position], joined. */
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

    private fun RecyclerView.rowOf(text: String): Int = rows().indexOfFirst { row -> row.split("|").any { it == text } }

    @Test
    fun firstPageThenNextPageOnScroll() {
        seed("c1")
        val screen = open("c1")
        idleUntil { (screen.list.adapter?.itemCount ?: 0) > 0 }
        val firstPage = screen.list.adapter!!.itemCount

        assertEquals(0, screen.binding.listFlipper.displayedChild)
        assertTrue(screen.binding.layoutConversationInfo.tvCommentsCount.text.contains("29"))
        assertTrue(screen.list.rowText(0).contains("C24"))
        assertTrue(firstPage < 29)

        screen.list.scrollToPosition(firstPage - 1)
        idleUntil { screen.list.adapter!!.itemCount > firstPage }
        assertTrue(screen.list.adapter!!.itemCount > firstPage)
    }

    @Test
    fun sortChangeReloadsInTheNewOrder() {
        seed("c2", roots = 5, replies = 0)
        val screen = open("c2")
        idleUntil { screen.list.adapter?.itemCount == 5 }
        assertTrue(screen.list.rowText(0).contains("C4"))

        val spinner = screen.binding.layoutConversationInfo.spSorting
        val oldest = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == OWConversationSortOption.OLDEST }
        spinner.setSelection(oldest)
        idleUntil { screen.list.adapter?.itemCount == 5 && screen.list.rowText(0).contains("C0") }
        assertTrue(screen.list.rowText(0).contains("C0"))
    }

    @Test
    fun voteUpIsCountedOnTheServerAndShownOnTheRow() {
        seed("c3", roots = 2, replies = 0)
        val screen = open("c3")
        idleUntil { screen.list.adapter?.itemCount == 2 }
        val row = screen.list.findViewHolderForAdapterPosition(0)!!.itemView

        row.findViewById<View>(R.id.landazo_core_cb_like)!!.performClick()
        idleUntil { row.findViewById<TextView>(R.id.landazo_core_likes_count)!!.text.toString() == "1" }
        assertEquals("1", row.findViewById<TextView>(R.id.landazo_core_likes_count)!!.text.toString())
    }

    @Test
    fun showAndHideReplies() {
        seed("c4", roots = 1, replies = 4)
        val screen = open("c4")
        idleUntil { (screen.list.adapter?.itemCount ?: 0) > 1 }
        val before = screen.list.adapter!!.itemCount
        assertTrue(screen.list.rows().none { it.contains("R3") })

        val toggle = screen.list.rows().indexOfLast { row -> row.isNotEmpty() }
        screen.list.findViewHolderForAdapterPosition(toggle)!!.itemView.findViewById<View>(R.id.landazo_view_more_replies)!!.performClick()
        idleUntil { screen.list.rows().any { it.contains("R3") } }
        assertTrue(screen.list.adapter!!.itemCount > before)

        val hide = screen.list.rowOf("R3") + 1
        screen.list.findViewHolderForAdapterPosition(hide)!!.itemView.findViewById<View>(R.id.landazo_view_more_replies)!!.performClick()
        idleUntil { screen.list.rows().none { it.contains("R3") } }
        assertTrue(screen.list.rows().none { it.contains("R3") })
    }

    @Test
    fun deletedAndRejectedCommentsDoNotShowTheirText() {
        val (_, deleted, rejected) = seed("c5", roots = 3, replies = 0)
        server.comments.getValue(deleted.id).deleted = true
        server.comments.getValue(rejected.id).status = "reject"
        val screen = open("c5")
        idleUntil { (screen.list.adapter?.itemCount ?: 0) >= 2 }
        val adapter = screen.list.adapter!!
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }

        assertTrue(types.toString(), ConversationAdapter.ITEM_DELETED_COMMENT in types)
        assertTrue(screen.list.rowOf("C0") >= 0)
        assertEquals(-1, screen.list.rowOf("C1"))
        assertEquals(-1, screen.list.rowOf("C2"))
    }

    @Test
    fun emptyConversationShowsTheEmptyView() {
        val screen = open("c6")
        idleUntil { screen.binding.listFlipper.displayedChild == 1 }
        assertEquals(1, screen.binding.listFlipper.displayedChild)
        assertEquals(0, screen.list.adapter?.itemCount)
    }

    @Test
    fun failingApiShowsTheErrorViewAndRetryLoads() {
        seed("c7", roots = 1, replies = 0)
        val spot = server.spots.remove("sp_conv")!!
        val screen = try {
            open("c7").also { s -> idleUntil { s.binding.listFlipper.displayedChild == 3 } }
        } finally {
            server.spots["sp_conv"] = spot
        }
        assertEquals(3, screen.binding.listFlipper.displayedChild)

        screen.binding.clConversationError.btnRetry.performClick()
        idleUntil { screen.list.adapter?.itemCount == 1 }
        assertEquals(0, screen.binding.listFlipper.displayedChild)
    }

    @Test
    fun intentOpensTheConversationInItsActivity() {
        seed("c8", roots = 2, replies = 0)
        var intent: Intent? = null
        LandaZo.getConversationIntentIndependent(app, "sp_conv_news/c8", callback = callback { intent = it })
        idleUntil { intent != null }
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        idleUntil { activity.supportFragmentManager.conversation()?.view != null }
        val screen = activity.supportFragmentManager.conversation()!!
        idleUntil { screen.list.adapter?.itemCount == 2 }
        assertEquals(2, screen.list.adapter?.itemCount)
    }
}
