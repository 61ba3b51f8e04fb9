package com.evdeno.tradecore.core.events

import okhttp3.Call

/**
 * Cancels the HTTP call when its coroutine is cancelled.
 */
internal class CallCancelHandler(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
