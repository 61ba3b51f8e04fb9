/*
 * Converts a zone's app object, which carries only applicationId, between JSON and
 * ZoneApplicationInfo. Reading keeps the one known key and skips any other, so extra fields don't
 * break parsing. Writing emits only applicationId.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ZoneConfigDto_ZoneApplicationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ZoneConfigDto.ZoneApplicationInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationId")

    override fun toString(): String = "GeneratedJsonAdapter(ZoneConfigDto.ZoneApplicationInfo)"

    /**
     * If applicationId appears several times, the last one read wins. If it is absent, the result
     * holds null.
     */
    override fun fromJson(reader: JsonReader): ZoneConfigDto.ZoneApplicationInfo {
        var applicationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ZoneConfigDto.ZoneApplicationInfo(applicationId = applicationId)
    }

    override fun toJson(writer: JsonWriter, value: ZoneConfigDto.ZoneApplicationInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null applicationId is passed to the writer. With serializeNulls off, the writer omits
        // the key, which gives {}.
        writer.beginObject()
        writer.name("applicationId")
        stringAdapter.toJson(writer, value.applicationId)
        writer.endObject()
    }
}
