/*
 * Converts the PrebidAndroidTargeting object to and from JSON through a Moshi reader and writer.
 * It has four optional string members. fromJson reads each recognised key into a local, skips any
 * other key, and builds the object once the closing brace is read. toJson writes the same four
 * keys in a fixed order. Both directions share one string adapter, which is fetched from the Moshi
 * instance when the adapter is constructed.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrebidGlobalConfigDto_PrebidAndroidTargetingJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrebidGlobalConfigDto.PrebidAndroidTargeting>() {
    /**
     * The indexes 0 to 3 in this list are the values the when branches in fromJson match on, so
     * reordering or inserting a name must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appName", "storeURL",
        "publisherName", "domain")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "appName")

    /**
     * The capacity 66 is the exact length of the result: 21 characters for the prefix, 44 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("PrebidGlobalConfigDto.PrebidAndroidTargeting").append(')')
    }

    @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): PrebidGlobalConfigDto.PrebidAndroidTargeting {
        // A key absent from the JSON leaves its local null, and a repeated key overwrites the
        // earlier value.
        var appName: String? = null
        var storeURL: String? = null
        var publisherName: String? = null
        var domain: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appName = stringAdapter.fromJson(reader)
                1 -> storeURL = stringAdapter.fromJson(reader)
                2 -> publisherName = stringAdapter.fromJson(reader)
                3 -> domain = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrebidGlobalConfigDto.PrebidAndroidTargeting(
            appName = appName,
            storeURL = storeURL,
            publisherName = publisherName,
            domain = domain
        )
    }

    override fun toJson(writer: JsonWriter, value: PrebidGlobalConfigDto.PrebidAndroidTargeting?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        stringAdapter.toJson(writer, value.appName)
        writer.name("storeURL")
        stringAdapter.toJson(writer, value.storeURL)
        writer.name("publisherName")
        stringAdapter.toJson(writer, value.publisherName)
        writer.name("domain")
        stringAdapter.toJson(writer, value.domain)
        writer.endObject()
    }
}
