/*
 * Converts a JSON object with an optional boolean enabled and an optional integer interval to
 * ResponseConfigDto.RefreshConfig and back through Moshi. Reading keeps whichever of the two keys
 * appear, skips any other key and leaves absent ones null. Writing always emits both keys in a
 * fixed order.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseConfigDto_RefreshConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseConfigDto.RefreshConfig>() {
    /**
     * Index 0 maps to enabled and index 1 to interval in the when below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("enabled", "interval")
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "interval")

    override fun fromJson(reader: JsonReader): ResponseConfigDto.RefreshConfig {
        var enabled: Boolean? = null
        var interval: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader)
                1 -> interval = integerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResponseConfigDto.RefreshConfig(enabled, interval)
    }

    override fun toJson(writer: JsonWriter, value: ResponseConfigDto.RefreshConfig?) {
        // Throws rather than writing null; the message points to nullSafe() as the way to allow
        // it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("interval")
        integerAdapter.toJson(writer, value.interval)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact length of the text, one more than EventsConfig's 52 because
        // RefreshConfig is one letter longer.
        return buildString(53) { append("GeneratedJsonAdapter(ResponseConfigDto.RefreshConfig)") }
    }
}
