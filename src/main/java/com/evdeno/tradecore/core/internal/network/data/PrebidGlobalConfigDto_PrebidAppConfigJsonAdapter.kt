/*
 * Reads and writes PrebidAppConfig, an object with one member, android, that holds a free-form
 * JSON object. fromJson passes the android value to a generic map adapter and skips every other
 * key. toJson writes the single key back.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PrebidGlobalConfigDto_PrebidAppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PrebidGlobalConfigDto.PrebidAppConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    /**
     * The values are typed Any, so Moshi's object adapter decides their shape: nested objects
     * become maps, arrays become lists and numbers become Double.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        String::class.java, Any::class.java), emptySet(), "android")

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("PrebidGlobalConfigDto.PrebidAppConfig").append(')')
    }

    @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): PrebidGlobalConfigDto.PrebidAppConfig {
        // Stays null if the key is missing, and a second android key replaces the first.
        var android: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> android = mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrebidGlobalConfigDto.PrebidAppConfig(
            android = android
        )
    }

    /**
     * A null value throws at once, so callers that may pass null need this adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PrebidGlobalConfigDto.PrebidAppConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        mapAdapter.toJson(writer, value.android)
        writer.endObject()
    }
}
