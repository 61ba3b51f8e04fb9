/*
 * Drives the social login flow under Robolectric against the LocalApi server. loginScreen starts a
 * spot whose config forces registration and offers Facebook and Google, taps add comment on the
 * pre-conversation as a guest and builds the LoginActivity that the tap started. openFirstNetwork
 * taps the first network and returns the URI of the page it opens; comeBack then delivers that
 * URI's callback_url or cancel_url to the running LoginActivity as a new VIEW intent, as a deep
 * link would. Tests check that success finishes the screen with the user logged in, that
 * cancelling shows a toast and keeps the screen open, and that the login click event carries the
 * post id.
 */
package landaZo.core.presentation.flow.login

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import landaZo.common.SpotCallback
import landaZo.common.SpotException
import landaZo.common.login.LoginStatus
import landaZo.common.model.UserStatusResponse
import landaZo.common.options.ConversationOptions
import landaZo.core.LandaZoSdkManager
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.presentation.flow.preconversation.PreConversationFragment
import landaZo.core.presentation.flow.reportreasons.LocalApi
import landaZo.core.presentation.flow.reportreasons.LocalApi.idleUntil
import landaZo.sdk.LandaZo
import landaZo.sdk.getPreConversationFragmentIndependent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * A guest adding a comment where the config asks for registration and offers social login gets the
 * login screen; the network's page comes back through the deep link.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class LoginTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Taps "add comment" on the pre-conversation as a guest and starts the screen that opens. */
    private fun loginScreen(spotId: String): ActivityController<LoginActivity> {
        LocalApi.initSpot(
            app, spotId,
            """{"init": {"policy.force_register": true, "connect_networks": ["facebook", "google"]},
                "mobile-sdk": {"social_connect_enabled": true}}"""
        )
        var fragment: Fragment? = null
        // The post id is the spot id followed by _a1, so the screen's post is a1, which the event
        // test expects.
        LandaZo.getPreConversationFragmentIndependent("${spotId}_a1", ConversationOptions.default(), object : SpotCallback<Fragment> {
            override fun onSuccess(response: Fragment) { fragment = response }
            override fun onFailure(exception: SpotException) = throw exception
        }, null)
        idleUntil { fragment != null }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!).commitNow()
        var pre: PreConversationFragment? = null
        // Finds the pre-conversation once it has a view, then waits until its add-comment layout
        // is shown, so the tap lands on a visible view.
        idleUntil {
            pre = fragment!!.childFragmentManager.fragments.firstOrNull { it is PreConversationFragment && it.view != null } as PreConversationFragment?
            pre?.binding?.bindingRegular?.landazoCoreLayoutAddComment?.root?.isShown == true
        }
        pre!!.binding.bindingRegular.landazoCoreLayoutAddComment.landazoCoreTextWriteComment.performClick()
        var started: Intent? = null
        // nextStartedActivity removes the Intent from the host's queue, so this loop waits for the
        // one the tap started.
        idleUntil { started = shadowOf(host).nextStartedActivity; started != null }
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, started).setup()
    }

    /** Taps the first network and returns where its page sends the user back to (success) or on failure. */
    private fun openFirstNetwork(login: LoginActivity): Uri {
        val list = login.findViewById<RecyclerView>(R.id.landazo_login_recycler_view)!!
        // A holder at position 1 means both network rows have been laid out.
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.landazo_core_item_login_button)!!.performClick()
        var page: Intent? = null
        idleUntil { page = shadowOf(login).nextStartedActivity; page != null }
        // The first network's page URL includes /facebook?spot_id=.
        assertTrue(page!!.dataString!!.contains("/facebook?spot_id="))
        return page!!.data!!
    }

    private fun comeBack(controller: ActivityController<LoginActivity>, link: String) {
        // Pausing, delivering the new intent and resuming hands the link to the activity while it
        // is still running, as an incoming deep link would.
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link))).resume()
    }

    @Test
    fun guestLogsInThroughANetworkAndTheDeepLinkClosesTheScreen() {
        val controller = loginScreen("sp_lg")
        val page = openFirstNetwork(controller.get())
        // The last unregistered user is taken as this session's guest; marking it registered is
        // what the network's page would do on a successful login.
        LocalApi.server.users.values.last { !it.registered }.registered = true // the network's page logs the guest in

        comeBack(controller, page.getQueryParameter("callback_url")!!)
        idleUntil { controller.get().isFinishing }
        assertTrue(controller.get().isFinishing)
        var status: LandaZoResponse<UserStatusResponse>? = null
        LandaZoSdkManager.instance.userStatus { status = it }
        idleUntil { status != null }
        // After the screen finishes, the SDK's status check reads LOGGEDIN.
        assertEquals(LoginStatus.LOGGEDIN, (status as LandaZoResponse.Success).data.loginStatus)
    }

    @Test
    fun failedLoginShowsTheErrorAndStays() {
        val controller = loginScreen("sp_lg_f")
        val page = openFirstNetwork(controller.get())

        // Coming back through the cancel_url link reports a failure, so the screen shows a toast
        // and stays open.
        comeBack(controller, page.getQueryParameter("cancel_url")!!)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun loginClickedCarriesThePostIdOfTheScreen() {
        val controller = loginScreen("sp_lg_p")
        openFirstNetwork(controller.get())
        // Picks the loginClicked event of this test's spot, since the server's event list is
        // shared with the other tests.
        val clicked = { LocalApi.server.events.firstOrNull { it.get("type").asString == "loginClicked" && it.get("spot_id")?.asString == "sp_lg_p" } }
        idleUntil { clicked() != null }
        assertEquals("a1", clicked()?.get("post_id")?.asString)
    }
}
