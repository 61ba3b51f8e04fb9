/*
 * Maps EventBody.Data.PrebidResponse to and from a JSON object with the keys targeting, info and
 * bid_received, none of them required. fromJson reads the keys in any order into nullable locals
 * and builds the response, with null for anything missing. toJson writes the three keys in option
 * order.
 */
package com.evdeno.tradecore.core.internal.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class EventBody_Data_PrebidResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventBody.Data.PrebidResponse>() {
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "targeting",
        "info",
        "bid_received",
    )

    /**
     * This String adapter reads and writes both targeting and info.
     */
    private val targetingAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "targeting")
    /**
     * The boxed Boolean adapter turns a JSON null into null instead of failing.
     */
    private val bidReceivedAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "bidReceived"
    )

    override fun fromJson(
        reader: JsonReader,
    ): EventBody.Data.PrebidResponse {
        var targeting: String? = null
        var info: String? = null
        var bidReceived: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    targeting = targetingAdapter.fromJson(reader)
                }
                1 -> {
                    info = targetingAdapter.fromJson(reader)
                }
                2 -> {
                    bidReceived = bidReceivedAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is checked for presence, so an empty object {} yields a response whose three
        // fields are all null.
        return EventBody.Data.PrebidResponse(targeting, info, bidReceived)
    }

    override fun toJson(writer: JsonWriter, response: EventBody.Data.PrebidResponse?) {
        if (response == null) {
            // Null input throws here; wrap the adapter with nullSafe() to write a null value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targeting")
        targetingAdapter.toJson(writer, response.targeting)
        writer.name("info")
        targetingAdapter.toJson(writer, response.info)
        writer.name("bid_received")
        bidReceivedAdapter.toJson(writer, response.bidReceived)
        writer.endObject()
    }

    /**
     * The label names EventBody.Data.PrebidResponse and is 51 characters, matching the capacity
     * given to buildString.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter").append('(').append("EventBody.Data.PrebidResponse").append(')')
    }
}
