/*
 * Runs SDK session calls under Robolectric against the shared local API server, after setUp
 * initializes spot sp_session with an init config and seeds the registered user u_seed. The await
 * helper gives a call a completion function and returns the LandaZoResponse it receives; data()
 * unwraps it, so most checks read plain values. Login, expired sessions and comments are arranged
 * on the server side through LocalApi and the server object, then observed through the manager.
 * The realtime test attaches a pre-conversation fragment to an activity and provokes failures by
 * taking the spot off the server, putting it back in a finally block.
 */
package landaZo.sdk

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import landaZo.common.SpotCallback
import landaZo.common.SpotException
import landaZo.common.login.LoginDelegate
import landaZo.common.login.LoginStatus
import landaZo.common.model.ConversationCounters
import landaZo.common.model.UserStatusResponse
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.presentation.flow.reportreasons.LocalApi
import landaZo.core.presentation.flow.reportreasons.LocalApi.await
import landaZo.core.presentation.flow.reportreasons.LocalApi.idleUntil
import landazo.api.LandaZoApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * SSO, user status, logout, conversation counters, the session renewed after a
 * 403, and realtime polling, through LandaZo against the local API server.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class LandaZoSessionTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val server = LandaZoApiServer.shared

    @Before
    fun setUp() {
        // The third argument is the spot's init config, here with sso_enabled set to true.
        LocalApi.initSpot(app, "sp_session", """{"init":{"sso_enabled":true}}""")
        // u_seed is the author of every comment and reply the tests seed.
        server.users["u_seed"] = LandaZoApiServer.User("u_seed", "Seed", registered = true)
    }

    /**
     * Returns the payload of a Success; any other response fails the test with the error it
     * carries.
     */
    private fun <T> LandaZoResponse<T>.data(): T =
        (this as? LandaZoResponse.Success)?.data ?: throw AssertionError("error: ${(this as LandaZoResponse.Error).error}")

    private fun status(): UserStatusResponse = await { LandaZoSdkManager.instance.userStatus(it) }.data()

    /**
     * Seeds a comment by u_seed in the given conversation of sp_session, passing the id both as
     * the comment id and as the last argument.
     */
    private fun comment(conversation: String, id: String) = LocalApi.comment("sp_session", conversation, id, "u_seed", id)

    @Test
    fun ssoLogsTheUserInAndLogoutLeavesAGuest() {
        // A fresh session starts as a guest with LOGOUT status.
        val guest = status()
        assertEquals(LoginStatus.LOGOUT, guest.loginStatus)

        // logIn gives the new user id, and the status must then match it exactly with LOGGEDIN.
        val userId = LocalApi.logIn("sp_session", "dana")
        assertEquals(UserStatusResponse(userId, LoginStatus.LOGGEDIN), status())
        assertTrue(server.users.getValue(userId).registered)

        assertTrue(await<Unit> { LandaZoSdkManager.instance.logout(it) } is LandaZoResponse.Success)
        val after = status()
        assertEquals(LoginStatus.LOGOUT, after.loginStatus)
        // After logout the status is LOGOUT under a different user id, a new guest rather than the
        // old user.
        assertNotEquals(userId, after.userId)
    }

    @Test
    fun countersCountCommentsAndRepliesPerConversation() {
        // k1 gets two comments and one reply, k2 one comment and k3 nothing, so the expected
        // counters are (2, 1), (1, 0) and (0, 0); k3 is still in the result with zeros.
        comment("k1", "k1a"); comment("k1", "k1b"); LocalApi.reply("k1a", "k1r", "u_seed", "k1r")
        comment("k2", "k2a")
        var onMainThread = false
        val counters = await<Map<String, ConversationCounters>> { done ->
            LandaZoSdkManager.instance.getConversationCounters(listOf("k1", "k2", "k3")) {
                // Records whether the callback ran on the main looper; asserted after await
                // returns.
                onMainThread = Looper.myLooper() == Looper.getMainLooper()
                done(it)
            }
        }.data()
        assertEquals(mapOf("k1" to ConversationCounters(2, 1), "k2" to ConversationCounters(1, 0), "k3" to ConversationCounters(0, 0)), counters)
        assertTrue(onMainThread)
    }

    @Test
    fun forbiddenAnswerRenewsTheSessionAndAsksTheHostToRenewSSO() {
        val userId = LocalApi.logIn("sp_session", "eli")
        var renewFor: String? = null
        LandaZoSdkManager.instance.setLoginDelegate(object : LoginDelegate {
            override fun startLoginUIFlow(activityContext: Context) = Unit
            override fun renewSSOAuthentication(userId: String) { renewFor = userId }
        })
        // The server now refuses this user's session, so the logout below gets a forbidden answer.
        server.expireSessions(userId)

        // The logout itself fails, yet the host is asked to renew SSO for that user and the status
        // afterwards shows a new guest.
        assertTrue(await<Unit> { LandaZoSdkManager.instance.logout(it) } is LandaZoResponse.Error)
        assertEquals(userId, renewFor)
        val now = status()
        assertEquals(LoginStatus.LOGOUT, now.loginStatus)
        assertNotEquals(userId, now.userId)
    }

    @Test
    fun realtimePollingUpdatesItsDataAndStopsAfterThreeFailures() {
        // A one-second interval keeps the polls quick; the first update still gets up to 15
        // seconds.
        server.spots.getValue("sp_session").realtimeIntervalSeconds = 1
        comment("rt", "rt1")
        var fragment: Fragment? = null
        LandaZo.getPreConversationFragmentIndependent("sp_session_rt", callback = object : SpotCallback<Fragment> {
            override fun onSuccess(response: Fragment) { fragment = response }
            override fun onFailure(exception: SpotException) = throw exception
        })
        idleUntil { fragment != null }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!).commitNow()

        val data = LandaZoSdkManager.instance.realtimeDataService.data
        idleUntil(15_000) { data.value?.commentsCount == 1 }
        assertEquals(1, data.value?.commentsCount)
        comment("rt", "rt2")
        idleUntil { data.value?.commentsCount == 2 }
        assertEquals(2, data.value?.commentsCount)

        // Two failures and then a success: only three failures in a row stop the polling.
        val reads = { server.paths.count { it == "conversation/realtime/read" } }
        // Removing the spot makes realtime reads fail; it is put back after two failed reads, and
        // rt3 showing up as a count of 3 proves polling went on.
        val spot = server.spots.remove("sp_session")!!
        val beforeTwo = reads()
        idleUntil { reads() - beforeTwo >= 2 }
        server.spots["sp_session"] = spot
        comment("rt", "rt3")
        idleUntil { data.value?.commentsCount == 3 }
        assertEquals(3, data.value?.commentsCount)

        server.spots.remove("sp_session")
        try {
            val before = reads()
            val failed = { reads() - before }
            idleUntil { failed() >= 3 }
            // With the interval at one second, three seconds leave room for further reads, so a
            // count still at exactly 3 shows polling stopped after the third failure.
            Thread.sleep(3_000)
            assertEquals(3, failed())
        } finally {
            // Restores the spot even when an assertion fails, so later tests on the shared server
            // still find sp_session.
            server.spots["sp_session"] = spot
        }
    }
}
