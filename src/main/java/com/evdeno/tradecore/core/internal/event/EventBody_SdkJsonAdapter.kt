/*
 * Converts Sdk values to and from a JSON object whose keys name, ver and plt are required strings,
 * while stack and zone are optional. fromJson reads keys in any order into nullable locals and
 * then builds the Sdk. It rejects an explicit null for a required key on the spot, and an absent
 * required key only once the object closes. toJson writes all five keys in the order of the
 * options table.
 */
package com.evdeno.tradecore.core.internal.event

import com.evdeno.tradecore.core.events.DescriptionFormatter
import com.evdeno.tradecore.core.events.JsonAdapters

class EventBody_SdkJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<com.evdeno.tradecore.core.internal.event.EventBody.Sdk>()
    {

    /**
     * Indices 0 to 4 here match the when branches, so "stack" is 3 and "zone" is 4.
     */
    val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of(
                    "name",
                    "ver",
                    "plt",
                    "stack",
                    "zone"
            )

    val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
            JsonAdapters.createAdapter(moshi, kotlin.String::class.java, "name", "adapter(...)")

    /**
     * Serves both stack and zone; an explicit JSON null or an absent key gives null for either
     * one.
     */
    val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
            JsonAdapters.createAdapter(moshi, kotlin.String::class.java,
                    "stack", "adapter(...)")

    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            com.evdeno.tradecore.core.internal.event.EventBody.Sdk {
        var name: kotlin.String? = null
        // ver and plt are held locally as version and platform, while error messages use the short
        // JSON names.
        var version: kotlin.String? = null
        var platform: kotlin.String? = null
        var stack: kotlin.String? = null
        var zone: kotlin.String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order: for example, {"plt":"p","name":"n","ver":"1"} fills all
            // three required locals and leaves stack and zone null.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    name ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("name",
                            "name", reader)
                }

                1 -> {
                    version = stringAdapter.fromJson(reader)
                    version ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("ver",
                            "ver", reader)
                }

                2 -> {
                    platform = stringAdapter.fromJson(reader)
                    platform ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("plt",
                            "plt", reader)
                }

                3 -> {
                    stack = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    zone = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before its value, because selectName does not
                    // consume a name it fails to match.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"name":"n","plt":"p"} the loop finishes with version null, so construction throws
        // missingProperty for "ver".
        return EventBody.Sdk(
                name = name ?:
            throw
            com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
                ver = version ?:
                        throw
                        com.squareup.moshi.internal.Util.missingProperty("ver", "ver",
                        reader),
                plt = platform ?:
                        throw
                        com.squareup.moshi.internal.Util.missingProperty("plt", "plt",
                        reader),
                stack = stack,
                zone = zone
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
                        value: com.evdeno.tradecore.core.internal.event.EventBody.Sdk?) {
        // Null input is refused, as in the other adapters; the caller must wrap with nullSafe to
        // emit JSON null.
        if (value == null) {
            throw
            NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("ver")
        stringAdapter.toJson(writer, value.ver)
        writer.name("plt")
        stringAdapter.toJson(writer, value.plt)
        writer.name("stack")
        nullableStringAdapter.toJson(writer, value.stack)
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value.zone)
        writer.endObject()
    }

    override fun toString(): String = DescriptionFormatter.format(35, "GeneratedJsonAdapter(EventBody.Sdk)")
}
