/*
 * Sends GET and POST requests under the server's servlet path through OkHttp and returns the
 * response body as text. Each call is enqueued asynchronously, and the coroutine suspends until
 * ResponseContinuationCallback resumes it. A CallCancelHandler wrapping the call is registered for
 * coroutine cancellation.
 */
package com.evdeno.tradecore.core.events

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class PrebidHttpClient {
    private val client = OkHttpClient()

    // The server's base URL; the system property "tradecore.server.url" points the SDK at another host.
    private val serverUrl get() = System.getProperty("tradecore.server.url") ?: "https://prebid.adserver.example"

    suspend fun fetchGet(path: String, params: List<Pair<String, String>>): String? {
        // serverUrl is re-read on each request, and addPathSegments splits the path on slashes, so
        // "a/b" becomes two segments.
        val httpBuilder = "$serverUrl/servlet".toHttpUrl().newBuilder()
                .addPathSegments(path)
        params.forEach { (name, value) ->
            httpBuilder.addQueryParameter(name, value)
        }
        val url = httpBuilder.build()
        val request = Request.Builder()
                .method("GET", null)
                .url(url)
                .build()

        val response = suspendCancellableCoroutine<Response?> { continuation ->
            client.newCall(request).apply {
                enqueue(ResponseContinuationCallback(continuation))
                continuation.invokeOnCancellation(CallCancelHandler(this))
            }
        }

        // A null response takes this branch and yields null. A successful one gives its body text,
        // read and closed by string(), while an error response is closed and gives null.
        return if (response?.isSuccessful != false) {
            response?.body?.string()
        } else {
            response?.close()
            null
        }
    }

    suspend fun fetchPost(path: String, requestBody: RequestBody?): String? {
        val url = "$serverUrl/servlet".toHttpUrl().newBuilder()
                .addPathSegments(path).build()

        val request = Request.Builder()
                .method("POST", requestBody)
                .url(url)
                .build()

        val response = suspendCancellableCoroutine<Response?> { continuation ->
            client.newCall(request).apply {
                enqueue(ResponseContinuationCallback(continuation))
                continuation.invokeOnCancellation(CallCancelHandler(this))
            }
        }

        return if (response?.isSuccessful != false) {
            response?.body?.string()
        } else {
            response?.close()
            null
        }
    }
}
