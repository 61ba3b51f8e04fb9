/*
 * Lets a coroutine suspended on a CancellableContinuation await an OkHttp call by passing this
 * object as the call's Callback.
 */
package com.evdeno.tradecore.core.events

import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Resumes the continuation with the response, or with null when the call fails.
 */
internal class ResponseContinuationCallback(
    private val continuation: CancellableContinuation<Response?>
) : Callback {
    override fun onResponse(call: Call, response: Response) {
        // If the waiter was cancelled, nobody will read the response, so it is closed here to free
        // the connection.
        if (continuation.isActive) continuation.resumeWith(Result.success(response)) else response.close()
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure after cancellation is dropped.
        if (continuation.isActive) continuation.resumeWith(Result.success(null))
    }
}
