/*
 * Reads and writes PrebidTargeting, whose one member, android, is a nested PrebidAndroidTargeting
 * object. Decoding of that object is handed to whatever adapter Moshi returns for the type. This
 * class handles only the outer braces and the android key, and it skips unknown keys.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrebidGlobalConfigDto_PrebidTargetingJsonAdapter(moshi: Moshi) : JsonAdapter<PrebidGlobalConfigDto.PrebidTargeting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    /**
     * Looked up once at construction and reused for every call in both directions.
     */
    private val targetingAdapter: JsonAdapter<PrebidGlobalConfigDto.PrebidAndroidTargeting?> = moshi.adapter(
        PrebidGlobalConfigDto.PrebidAndroidTargeting::class.java, emptySet(), "android")

    /**
     * The capacity 59 is 21 for the prefix, 37 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("PrebidGlobalConfigDto.PrebidTargeting").append(')')
    }

    @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): PrebidGlobalConfigDto.PrebidTargeting {
        var android: PrebidGlobalConfigDto.PrebidAndroidTargeting? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> android = targetingAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrebidGlobalConfigDto.PrebidTargeting(
            android = android
        )
    }

    override fun toJson(writer: JsonWriter, value: PrebidGlobalConfigDto.PrebidTargeting?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The android key is always written; whether a null value appears in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("android")
        targetingAdapter.toJson(writer, value.android)
        writer.endObject()
    }
}
