/*
 * Maps EventBody.Data.GamResponse to and from a JSON object with six snake_case keys, each of them
 * optional. One String adapter covers the four text fields; boxed Boolean and Int adapters cover
 * did_load and response_time. fromJson fills nullable locals as keys arrive in any order and then
 * builds the response. toJson writes every key back in the same order that nameOptions lists them.
 */
package com.evdeno.tradecore.core.internal.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class EventBody_Data_GamResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventBody.Data.GamResponse>() {
    /**
     * The when branches in fromJson use each key's position here, so this order is tied to them.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "adunit",
        "did_load",
        "response_time",
        "ad_size",
        "line_item_id",
        "info",
    )

    /**
     * adunitAdapter also reads and writes ad_size, line_item_id and info.
     */
    private val adunitAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adunit")
    private val didLoadAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "didLoad"
    )
    /**
     * The boxed Int adapter accepts a whole number in Int range, or null, which gives null.
     */
    private val responseTimeAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "responseTime"
    )

    override fun fromJson(
        reader: JsonReader,
    ): EventBody.Data.GamResponse {
        var adUnit: String? = null
        var didLoad: Boolean? = null
        var responseTime: Int? = null
        var adSize: String? = null
        var lineItemId: String? = null
        var info: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    adUnit = adunitAdapter.fromJson(reader)
                }
                1 -> {
                    didLoad = didLoadAdapter.fromJson(reader)
                }
                2 -> {
                    responseTime = responseTimeAdapter.fromJson(reader)
                }
                3 -> {
                    adSize = adunitAdapter.fromJson(reader)
                }
                4 -> {
                    lineItemId = adunitAdapter.fromJson(reader)
                }
                5 -> {
                    info = adunitAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys outside the six known ones are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // None of the six values is required, so any key absent from the input stays null here.
        return EventBody.Data.GamResponse(adUnit, didLoad, responseTime, adSize, lineItemId, info)
    }

    override fun toJson(writer: JsonWriter, response: EventBody.Data.GamResponse?) {
        if (response == null) {
            // A null root value throws; nullSafe() is needed to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adunit")
        adunitAdapter.toJson(writer, response.adunit)
        writer.name("did_load")
        didLoadAdapter.toJson(writer, response.didLoad)
        writer.name("response_time")
        responseTimeAdapter.toJson(writer, response.responseTime)
        writer.name("ad_size")
        adunitAdapter.toJson(writer, response.adSize)
        writer.name("line_item_id")
        adunitAdapter.toJson(writer, response.lineItemId)
        writer.name("info")
        adunitAdapter.toJson(writer, response.info)
        writer.endObject()
    }

    /**
     * The label names EventBody.Data.GamResponse and is 48 characters, matching the buildString
     * capacity.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter").append('(').append("EventBody.Data.GamResponse").append(')')
    }
}
