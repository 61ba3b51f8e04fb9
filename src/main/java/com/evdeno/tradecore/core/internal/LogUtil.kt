/*
 * Gates Android logging on the SDK log level: debug output needs DEBUG and uses the caller's tag
 * prefixed with "TC_" (e.g. TC_GlobalEventManager), while info and error messages print unless the
 * level is OFF, under one fixed tag.
 */
package com.evdeno.tradecore.core.internal

import android.util.Log
import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.utils.TradecoreLogLevel

internal object LogUtil {
    const val TAG = "TradecoreSDK"

    fun d(tag: String, msg: String) {
        if(TradecoreSDK.logLevel != TradecoreLogLevel.DEBUG) return
        val namespaceTag = "TC_$tag"
        Log.d(namespaceTag, msg)
    }

    fun e(msg: String) {
        if(TradecoreSDK.logLevel == TradecoreLogLevel.OFF) return
        Log.e(TAG, msg)
    }

    fun i(msg: String) {
        if(TradecoreSDK.logLevel == TradecoreLogLevel.OFF) return
        Log.i(TAG, msg)
    }
}
