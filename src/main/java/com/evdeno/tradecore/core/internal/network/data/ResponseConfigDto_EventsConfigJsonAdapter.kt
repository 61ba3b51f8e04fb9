/*
 * Converts a JSON object of five optional integer fields to ResponseConfigDto.EventsConfig and
 * back with Moshi. fromJson reads the object in one pass. It matches each key by its position in
 * the options table and passes the value to one shared Int? adapter. toJson writes the same five
 * keys in the same order. A missing key leaves its field null instead of failing.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseConfigDto_EventsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseConfigDto.EventsConfig>() {
    /**
     * selectName returns positions in this list, so index 0 is app_open and index 4 is sdk_info;
     * reordering it without reordering the when branches would store values in the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("app_open", "app_closed", "ad_request", "ad_response", "sdk_info")
    /**
     * One boxed Int adapter serves all five fields.
     */
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "appOpen")

    override fun fromJson(reader: JsonReader): ResponseConfigDto.EventsConfig {
        var appOpen: Int? = null
        var appClosed: Int? = null
        var adRequest: Int? = null
        var adResponse: Int? = null
        var sdkInfo: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the last value wins, because each match overwrites the
            // local.
            when (reader.selectName(options)) {
                0 -> appOpen = integerAdapter.fromJson(reader)
                1 -> appClosed = integerAdapter.fromJson(reader)
                2 -> adRequest = integerAdapter.fromJson(reader)
                3 -> adResponse = integerAdapter.fromJson(reader)
                4 -> sdkInfo = integerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResponseConfigDto.EventsConfig(appOpen, appClosed, adRequest, adResponse, sdkInfo)
    }

    override fun toJson(writer: JsonWriter, value: ResponseConfigDto.EventsConfig?) {
        // A null value throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null, so the output always holds all five
        // names.
        writer.name("app_open")
        integerAdapter.toJson(writer, value.appOpen)
        writer.name("app_closed")
        integerAdapter.toJson(writer, value.appClosed)
        writer.name("ad_request")
        integerAdapter.toJson(writer, value.adRequest)
        writer.name("ad_response")
        integerAdapter.toJson(writer, value.adResponse)
        writer.name("sdk_info")
        integerAdapter.toJson(writer, value.sdkInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 52 is the exact length of the fixed text, so the builder never grows.
        return buildString(52) { append("GeneratedJsonAdapter(ResponseConfigDto.EventsConfig)") }
    }
}
