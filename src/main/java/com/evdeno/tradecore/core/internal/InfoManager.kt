/*
 * Exposes the host app's package name, which is read once at construction.
 */
package com.evdeno.tradecore.core.internal

import android.content.Context

/**
 * Host application info.
 */
internal class InfoManager(context: Context) {
    /**
     * Read once at construction.
     */
    val applicationId: String = context.packageName
}
