/*
 * Converts SdkInfoEntry values to and from a JSON object with the keys "class", "method" and
 * "msg", and all three must be non-null strings. fromJson walks the object once, matches each key
 * against the options table and stores the value in a local. It builds the entry only after
 * endObject, so a missing key is reported only after the whole object has been read. toJson writes
 * the same three keys in a fixed order through the one shared string adapter.
 */
package com.evdeno.tradecore.core.internal.event

import com.evdeno.tradecore.core.events.DescriptionFormatter
import com.evdeno.tradecore.core.events.JsonAdapters

class EventBody_Data_SdkInfoEntryJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<com.evdeno.tradecore.core.internal.event.EventBody.Data.SdkInfoEntry>() {

    /**
     * The position of each name here is the index selectName returns, so branch 0 is "class", 1 is
     * "method" and 2 is "msg"; reordering this list without renumbering the when branches would
     * store values in the wrong local.
     */
    val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of(
                    "class",
                    "method",
                    "msg"
            )

    val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
            JsonAdapters.createAdapter(moshi, kotlin.String::class.java, "className", "adapter(...)")

    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            com.evdeno.tradecore.core.internal.event.EventBody.Data.SdkInfoEntry {
        var className: kotlin.String? = null
        var method: kotlin.String? = null
        var msg: kotlin.String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since each branch simply reassigns its
            // local.
            when (reader.selectName(options)) {
                0 -> {
                    // The Kotlin property is className because class is a keyword. An explicit
                    // JSON null here fails at once, with the JSON name "class" in the message,
                    // whereas an absent key is reported later by missingProperty.
                    className = stringAdapter.fromJson(reader)
                    className ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("className",
                            "class", reader)
                }

                1 -> {
                    method = stringAdapter.fromJson(reader)
                    method ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("method",
                            "method", reader)
                }

                2 -> {
                    msg = stringAdapter.fromJson(reader)
                    msg ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("msg",
                            "msg", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returning -1 leaves the name unread, so skipName must run before
                    // skipValue to keep the reader in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"class":"A","method":"b"} the loop ends with msg still null, so this throws
        // missingProperty for "msg"; an extra key such as "x":1 would have been skipped and causes
        // no error.
        return EventBody.Data.SdkInfoEntry(
                className = className ?:
                        throw
                        com.squareup.moshi.internal.Util.missingProperty("className", "class",
                        reader),
                method = method ?:
                        throw
                        com.squareup.moshi.internal.Util.missingProperty("method", "method",
                        reader),
                msg = msg ?:
                        throw
                        com.squareup.moshi.internal.Util.missingProperty("msg", "msg",
                        reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
                        value: com.evdeno.tradecore.core.internal.event.EventBody.Data.SdkInfoEntry?) {
        if (value == null) {
            throw
            NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("class")
        stringAdapter.toJson(writer, value.className)
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.endObject()
    }

    override fun toString(): String = DescriptionFormatter.format(49, "GeneratedJsonAdapter(EventBody.Data.SdkInfoEntry)")
}
