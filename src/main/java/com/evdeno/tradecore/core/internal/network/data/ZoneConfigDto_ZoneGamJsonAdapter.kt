/*
 * Converts a zone's GAM section between JSON and ZoneGam. The section has three string fields,
 * adUnitCode, sdk and ima, plus a list of ad sizes. fromJson reads the keys in any order into
 * locals and then builds the value. toJson writes the four keys in the option list's order. Both
 * child adapters come from Moshi once, at construction.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ZoneConfigDto_ZoneGamJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneConfigDto.ZoneGam>() {
    /**
     * The when in fromJson relies on these positions: 0 adUnitCode, 1 sdk, 2 ima, 3 sizes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adUnitCode", "sdk", "ima", "sizes")

    /**
     * One String adapter reads and writes all three string fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "adUnitCode")

    /**
     * Types.newParameterizedType keeps the list's element type, so each entry is read by the
     * AdSizeDto adapter.
     */
    private val sizesAdapter: JsonAdapter<List<AdSizeDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AdSizeDto::class.java), emptySet(), "sizes")

    override fun toString(): String = "GeneratedJsonAdapter(ZoneConfigDto.ZoneGam)"

    override fun fromJson(reader: JsonReader): ZoneConfigDto.ZoneGam {
        var adUnitCode: String? = null
        var sdk: String? = null
        var ima: String? = null
        var sizes: List<AdSizeDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // sdk and ima are kept as raw strings; no value is checked or converted here.
            when (reader.selectName(options)) {
                0 -> adUnitCode = stringAdapter.fromJson(reader)
                1 -> sdk = stringAdapter.fromJson(reader)
                2 -> ima = stringAdapter.fromJson(reader)
                3 -> sizes = sizesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ZoneConfigDto.ZoneGam(adUnitCode = adUnitCode, sdk = sdk, ima = ima, sizes = sizes)
    }

    override fun toJson(writer: JsonWriter, value: ZoneConfigDto.ZoneGam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adUnitCode")
        stringAdapter.toJson(writer, value.adUnitCode)
        writer.name("sdk")
        stringAdapter.toJson(writer, value.sdk)
        writer.name("ima")
        stringAdapter.toJson(writer, value.ima)
        writer.name("sizes")
        sizesAdapter.toJson(writer, value.sizes)
        writer.endObject()
    }
}
