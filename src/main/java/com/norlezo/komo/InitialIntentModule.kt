/*
 * Exposes to JavaScript, as the native module "InitialIntent", the URL the app was opened with.
 * getInitialUrl tries the current activity intent's data URI, then its "url" extra, then a pending
 * URL left in the "widget_pending" preferences, and resolves the first one found or null.
 * Widget-tap URLs get a widget=true query parameter and consume the pending entry.
 * getPendingWidgetUrl reads only that entry, and no path calls reject.
 */
package com.norlezo.komo

import android.content.Context
import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class InitialIntentModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "InitialIntent"

    @ReactMethod
    fun getInitialUrl(promise: Promise) {
        val activity = currentActivity
        if (activity != null) {
            val intent = activity.intent
            val data = intent?.data
            // Kotlin's toBoolean is true only for "true" in any letter case, so a missing extra or
            // another value such as "1" counts as not from the widget.
            val fromWidget = intent?.getStringExtra("widget")?.toBoolean() ?: false

            if (data != null) {
                val url = if (fromWidget) {
                    // This tap's URL is delivered here, so a copy stored by onNewIntent must not
                    // be handed out again.
                    clearPendingWidgetUrl()
                    // Example: data "/story/7?a=1" becomes "/story/7?a=1&widget=true".
                    data.buildUpon()
                        .appendQueryParameter("widget", "true")
                        .build()
                        .toString()
                } else {
                    data.toString()
                }
                promise.resolve(url)
                return
            }

            val bundleUrl = intent?.getStringExtra("url")
            if (bundleUrl != null) {
                val finalUrl = if (fromWidget) {
                    clearPendingWidgetUrl()
                    Uri.parse(bundleUrl).buildUpon()
                        .appendQueryParameter("widget", "true")
                        .build()
                        .toString()
                } else {
                    bundleUrl
                }
                promise.resolve(finalUrl)
                return
            }
        }

        // No intent URL (e.g. onCreate fired but data was null, or already consumed).
        // Check SharedPreferences for a pending widget URL that onNewIntent stored.
        try {
            val sp = reactApplicationContext.getSharedPreferences("widget_pending", Context.MODE_PRIVATE)
            val pendingUrl = sp.getString("pending_widget_url", null)
            if (pendingUrl != null) {
                // The entry is removed before resolving, so each stored URL is delivered at most
                // once.
                sp.edit().remove("pending_widget_url").apply()
                // MainActivity stores URLs here only for widget taps, so the marker is added
                // unconditionally.
                val finalUrl = Uri.parse(pendingUrl).buildUpon()
                    .appendQueryParameter("widget", "true")
                    .build()
                    .toString()
                promise.resolve(finalUrl)
                return
            }
        } catch (_: Exception) {}

        promise.resolve(null)
    }

    /**
     * Returns a pending widget URL (if any) from SharedPreferences and clears it.
     */
    @ReactMethod
    fun getPendingWidgetUrl(promise: Promise) {
        try {
            val sp = reactApplicationContext.getSharedPreferences("widget_pending", Context.MODE_PRIVATE)
            val pendingUrl = sp.getString("pending_widget_url", null)
            if (pendingUrl != null) {
                sp.edit().remove("pending_widget_url").apply()
                val finalUrl = Uri.parse(pendingUrl).buildUpon()
                    .appendQueryParameter("widget", "true")
                    .build()
                    .toString()
                promise.resolve(finalUrl)
            } else {
                promise.resolve(null)
            }
        } catch (_: Exception) {
            promise.resolve(null)
        }
    }

    private fun clearPendingWidgetUrl() {
        try {
            reactApplicationContext
                .getSharedPreferences("widget_pending", Context.MODE_PRIVATE)
                .edit()
                .remove("pending_widget_url")
                .apply()
        } catch (_: Exception) {}
    }
}
