/*
 * Converts the slot object that the Amazon adapter reads under "android" to and from JSON. It has
 * two string fields, slotUUID and appKey. One String adapter, fetched from Moshi once, reads and
 * writes both of them.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ZoneConfigDto_ZoneAmazon_AmazonSlotUUIDJsonAdapter(moshi: Moshi) :
    JsonAdapter<ZoneConfigDto.ZoneAmazon.AmazonSlotUUID>() {
    /**
     * Index 0 sets slotUUID and index 1 sets appKey, so reordering these names would swap the two
     * values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slotUUID", "appKey")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "slotUUID")

    override fun toString(): String = "GeneratedJsonAdapter(ZoneConfigDto.ZoneAmazon.AmazonSlotUUID)"

    override fun fromJson(reader: JsonReader): ZoneConfigDto.ZoneAmazon.AmazonSlotUUID {
        var slotUUID: String? = null
        var appKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An unknown key is skipped name first,
            // because selectName leaves that name unconsumed.
            when (reader.selectName(options)) {
                0 -> slotUUID = stringAdapter.fromJson(reader)
                1 -> appKey = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither field is required, so {} gives a slot with both values null.
        return ZoneConfigDto.ZoneAmazon.AmazonSlotUUID(slotUUID = slotUUID, appKey = appKey)
    }

    override fun toJson(writer: JsonWriter, value: ZoneConfigDto.ZoneAmazon.AmazonSlotUUID?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slotUUID")
        stringAdapter.toJson(writer, value.slotUUID)
        writer.name("appKey")
        stringAdapter.toJson(writer, value.appKey)
        writer.endObject()
    }
}
