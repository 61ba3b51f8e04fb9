/*
 * Reads and writes the prebid part of a zone config with Moshi, handing each of its three fields
 * to an adapter for that field's type. Reading collects configId, sizes and videoParams by name,
 * skips names it does not know, and builds the object from what it found; any field that is absent
 * stays null. Writing emits all three names in a fixed order, even when their values are null.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ZoneConfigDto_ZonePrebidJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneConfigDto.ZonePrebid>() {
    /**
     * The positions 0, 1 and 2 of these names match the branches in fromJson, so reordering the
     * names without changing the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("configId", "sizes", "videoParams")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "configId")

    private val sizesAdapter: JsonAdapter<List<AdSizeDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AdSizeDto::class.java), emptySet(), "sizes")

    private val videoParamsAdapter: JsonAdapter<ZoneConfigDto.ZonePrebid.PrebidVideoParameters?> =
        moshi.adapter(ZoneConfigDto.ZonePrebid.PrebidVideoParameters::class.java, emptySet(), "videoParams")

    override fun toString(): String = "GeneratedJsonAdapter(ZoneConfigDto.ZonePrebid)"

    override fun fromJson(reader: JsonReader): ZoneConfigDto.ZonePrebid {
        var configId: String? = null
        var sizes: List<AdSizeDto>? = null
        var videoParams: ZoneConfigDto.ZonePrebid.PrebidVideoParameters? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options. For example,
            // {"configId":"a","extra":1} sets configId to "a", skips "extra" and its value, and
            // leaves sizes and videoParams null.
            when (reader.selectName(options)) {
                0 -> configId = stringAdapter.fromJson(reader)
                1 -> sizes = sizesAdapter.fromJson(reader)
                2 -> videoParams = videoParamsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ZoneConfigDto.ZonePrebid(configId = configId, sizes = sizes, videoParams = videoParams)
    }

    override fun toJson(writer: JsonWriter, value: ZoneConfigDto.ZonePrebid?) {
        // Only a null object is rejected here; null field values go on to their adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configId")
        stringAdapter.toJson(writer, value.configId)
        writer.name("sizes")
        sizesAdapter.toJson(writer, value.sizes)
        writer.name("videoParams")
        videoParamsAdapter.toJson(writer, value.videoParams)
        writer.endObject()
    }
}
