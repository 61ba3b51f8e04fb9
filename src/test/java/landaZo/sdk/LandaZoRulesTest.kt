/*
 * Plain JUnit test, with no Robolectric runner, SDK init or server, that calls the
 * fixConversationOptions and toSpotException extensions directly on built options and throwables.
 */
package landaZo.sdk

import landaZo.common.SpotException
import landaZo.common.exceptions.SPSdkDisabledException
import landaZo.common.exceptions.SPServerErrorException
import landaZo.common.options.ConversationOptions
import landaZo.common.preconversation.OWPreConversationStyle
import landaZo.core.domain.exceptions.SdkDisabledException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * The rules every public screen call applies before and after the manager: the options a host
 * built are brought into range, and internal failures reach SpotCallback.onFailure as SpotExceptions.
 */
class LandaZoRulesTest {

    /**
     * Adds a custom BI entry besides the style so each test can check that fixing keeps it.
     */
    private fun options(style: OWPreConversationStyle) =
        ConversationOptions.Builder().setPreConversationStyle(style).setCustomBiData(hashMapOf("k" to "v")).build()

    @Test
    fun fixingOptionsResetsAnOutOfRangeCommentCountAndKeepsTheRest() {
        // A Regular comment count of 12 comes back as Regular(2), while 8 below is kept, so 8 lies
        // in the accepted range and 12 does not.
        val fixed = options(OWPreConversationStyle.Regular(12)).fixConversationOptions()
        assertEquals(OWPreConversationStyle.Regular(2), fixed.preConversationStyle)
        assertEquals("v", fixed.customBiData["k"])

        assertEquals(OWPreConversationStyle.Regular(8), options(OWPreConversationStyle.Regular(8)).fixConversationOptions().preConversationStyle)
        // assertSame: a style with no count passes through as the very same object.
        assertSame(OWPreConversationStyle.CtaButtonOnly, options(OWPreConversationStyle.CtaButtonOnly).fixConversationOptions().preConversationStyle)
    }

    @Test
    fun internalFailuresBecomePublicSpotExceptions() {
        assertTrue(SdkDisabledException().toSpotException() is SPSdkDisabledException)

        // A 503 Retrofit error with body "down" becomes SPServerErrorException keeping both the
        // status code and the body text.
        val http = HttpException(Response.error<Unit>(503, "down".toResponseBody()))
        val server = http.toSpotException() as SPServerErrorException
        assertEquals(503, server.statusCode)
        assertEquals("down", server.responseBody?.string())

        val own = SPSdkDisabledException()
        // An exception that is already a SpotException is returned unchanged.
        assertSame(own, own.toSpotException())

        // Any other throwable is wrapped in a plain SpotException, checked by exact class, that
        // keeps its message and its cause.
        val beforeInit = Error("Please ensure that you call the LandaZo.init() method before calling another SDK methods")
        val wrapped = beforeInit.toSpotException()
        assertEquals(SpotException::class.java, wrapped.javaClass)
        assertSame(beforeInit, wrapped.cause)
        assertEquals(beforeInit.message, wrapped.message)
    }
}
