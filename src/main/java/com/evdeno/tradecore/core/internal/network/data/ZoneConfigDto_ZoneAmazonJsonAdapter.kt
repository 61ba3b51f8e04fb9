/*
 * Reads a zone's Amazon section, which holds a nested slot object and a size list, and writes the
 * same two keys back. Each child is read by its own adapter, and both adapters are fetched from
 * Moshi once, at construction.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The slot UUID and app key sit under the key "android".
 */
class ZoneConfigDto_ZoneAmazonJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneConfigDto.ZoneAmazon>() {
    /**
     * Index 0 maps the JSON key "android" onto the slotUuid property. toJson writes it back under
     * the same key, so the mapping round-trips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android", "sizes")

    private val slotAdapter: JsonAdapter<ZoneConfigDto.ZoneAmazon.AmazonSlotUUID?> =
        moshi.adapter(ZoneConfigDto.ZoneAmazon.AmazonSlotUUID::class.java, emptySet(), "slotUuid")

    /**
     * Types.newParameterizedType builds List<AdSizeDto>, because the plain List class would lose
     * the element type.
     */
    private val sizesAdapter: JsonAdapter<List<AdSizeDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AdSizeDto::class.java), emptySet(), "sizes")

    override fun toString(): String = "GeneratedJsonAdapter(ZoneConfigDto.ZoneAmazon)"

    override fun fromJson(reader: JsonReader): ZoneConfigDto.ZoneAmazon {
        var slotUuid: ZoneConfigDto.ZoneAmazon.AmazonSlotUUID? = null
        var sizes: List<AdSizeDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> slotUuid = slotAdapter.fromJson(reader)
                1 -> sizes = sizesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName left the unknown name unconsumed, so the name is skipped first
                    // and the value after it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with neither key still yields a ZoneAmazon, with both properties null.
        return ZoneConfigDto.ZoneAmazon(slotUuid = slotUuid, sizes = sizes)
    }

    override fun toJson(writer: JsonWriter, value: ZoneConfigDto.ZoneAmazon?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        slotAdapter.toJson(writer, value.slotUuid)
        writer.name("sizes")
        sizesAdapter.toJson(writer, value.sizes)
        writer.endObject()
    }
}
