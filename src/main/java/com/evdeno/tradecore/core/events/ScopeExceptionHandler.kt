package com.evdeno.tradecore.core.events

import com.evdeno.tradecore.core.internal.LogUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs uncaught exceptions of the SDK's scopes instead of crashing the host.
 */
internal class ScopeExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtil.e("Unhandled exception: ${exception.message}")
    }
}
