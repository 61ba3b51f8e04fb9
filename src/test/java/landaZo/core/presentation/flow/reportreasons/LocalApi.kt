package landaZo.core.presentation.flow.reportreasons

import android.app.Application
import android.os.Looper
import com.google.gson.JsonParser
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.sdk.LandaZo
import landazo.api.LandaZoApiServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The local API server for the report, clarity, login and profile tests, and the SDK started on one of its
 * spots.
 */
internal object LocalApi {
    val server: LandaZoApiServer = LandaZoApiServer.shared
    /** Adds the spot with these further config settings and inits the SDK with it; returns the user of its session. */
    fun initSpot(app: Application, spotId: String, config: String = "{}"): String? {
        val extra = server.addSpot(spotId, ssoEnabled = false).extraConfig
        JsonParser.parseString(config).asJsonObject.entrySet().forEach { (key, value) -> extra.add(key, value) }
        val before = server.users.keys.toSet()
        var init: LandaZoResponse<Config>? = null
        LandaZo.init(app, spotId) { init = it }
        idleUntil { init != null }
        assertTrue("init: ${(init as? LandaZoResponse.Error)?.error}", init is LandaZoResponse.Success)
        return server.users.keys.lastOrNull { it !in before }
    }

    /** The host's SSO, turned on for the spot: the session's user logs in as [primaryKey]; returns its user id. */
    fun logIn(spotId: String, primaryKey: String): String {
        server.spots.getValue(spotId).ssoEnabled = true
        var codeA: String? = null
        LandaZoSdkManager.instance.startSSO(null) { codeA = (it as LandaZoResponse.Success).data.codeA }
        idleUntil { codeA != null }
        var userId: String? = null
        LandaZoSdkManager.instance.completeSSO(server.codeBFor(codeA!!, primaryKey)) { userId = (it as LandaZoResponse.Success).data }
        idleUntil { userId != null }
        return userId!!
    }

    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Waits for the answer of an SDK call that takes a result callback. */
    fun <T> await(call: ((LandaZoResponse<T>) -> Unit) -> Unit): LandaZoResponse<T> {
        var result: LandaZoResponse<T>? = null
        call { result = it }
        idleUntil { result != null }
        return result ?: throw AssertionError("no answer")
    }

    /** Lets the screens settle when there is nothing to wait for. */
    fun idle() {
        repeat(15) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A comment of [userId] on the article's conversation, with the given moderation status. */
    fun comment(
        spotId: String, article: String, id: String, userId: String, text: String, status: String = "published",
        writtenAt: Double = server.comments.size + 1.0
    ) {
        val content = JsonParser.parseString("""[{"type":"text","text":"$text"}]""").asJsonArray
        server.comments[id] = LandaZoApiServer.Comment(
            id, "${spotId}_$article", userId, null, null, 0, content, writtenAt, status = status
        )
    }

    /** A reply of [userId] to the comment [parentId], in its conversation, one level deeper. */
    fun reply(parentId: String, id: String, userId: String, text: String) {
        val parent = server.comments.getValue(parentId)
        val content = JsonParser.parseString("""[{"type":"text","text":"$text"}]""").asJsonArray
        server.comments[id] = LandaZoApiServer.Comment(
            id, parent.conversationId, userId, parent.id, parent.rootId ?: parent.id, parent.depth + 1, content, server.comments.size + 1.0
        )
    }
}
