package landaZo.core.presentation.flow.profile

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.presentation.flow.reportreasons.LocalApi
import landaZo.core.presentation.flow.reportreasons.LocalApi.idleUntil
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
 * Job 33: the native profile, started for a user id (the screen CoreComponent injects), against the local API.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ProfileTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val server = LocalApi.server

    @Test
    fun listsTheUsersPostsAndRepliesPageByPageThenLogsOut() {
        LocalApi.initSpot(app, "sp_pf")
        server.users["u_pf"] = LandaZoApiServer.User("u_pf", "Robin", registered = true)
        server.users["u_pf2"] = LandaZoApiServer.User("u_pf2", "Kim", registered = true)
        LocalApi.comment("sp_pf", "a1", "c_pf_kim", "u_pf2", "Kim's view")
        repeat(9) { LocalApi.comment("sp_pf", "a1", "c_pf_$it", "u_pf", "Post $it") }
        val content = JsonParser.parseString("""[{"type":"text","text":"Agreed"}]""").asJsonArray
        server.comments["c_pf_reply"] = LandaZoApiServer.Comment("c_pf_reply", "sp_pf_a1", "u_pf", "c_pf_kim", "c_pf_kim", 1, content, 100.0)

        val intent = ProfileActivity.newIntent(app, "a1", "u_pf", LandaZoThemeParams.default())
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val list = profile.findViewById<RecyclerView>(R.id.landazo_core_recycler_posts)!!
        val adapter = list.adapter!!
        // the user scrolls down to the loader row, which loads the next page
        idleUntil { list.scrollToPosition(adapter.itemCount - 1); adapter.itemCount == 10 && (0 until 10).none { adapter.getItemViewType(it) == PostsAdapter.ITEM_LOADER } }

        assertEquals(10, adapter.itemCount) // two pages of 8 and 2, the loader row gone
        assertEquals("Robin", profile.findViewById<TextView>(R.id.landazo_core_name)!!.text.toString())
        list.scrollToPosition(0)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Robin replied to Kim", first.findViewById<TextView>(R.id.landazo_core_title)!!.text.toString())

        profile.findViewById<android.view.View>(R.id.menuLogout)!!.performClick()
        assertTrue(profile.logoutPopup.isShowing)
        profile.logoutPopup.performItemClick(0)
        idleUntil { profile.isFinishing }
        assertTrue(profile.isFinishing)
    }
}
