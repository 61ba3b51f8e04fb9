/*
 * Looks up a Moshi adapter for a class, with no qualifier annotations and a given field name, and
 * fails fast instead of returning null.
 */
package com.evdeno.tradecore.core.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object JsonAdapters {
    @JvmStatic
    fun <T> createAdapter(
        moshi: Moshi,
        type: Class<*>,
        fieldName: String,
        errorMessage: String
    ): JsonAdapter<T> {
        val adapter: JsonAdapter<T>? = moshi.adapter(type, emptySet(), fieldName)
        // errorMessage names the expression reported when Moshi returns no adapter
        return adapter ?: throw NullPointerException("$errorMessage must not be null")
    }
}
