/*
 * Reads and writes EventBody.App as a flat JSON object with six string keys, all of them required.
 * A single String adapter from Moshi handles every field. fromJson accepts the keys in any order
 * and checks that all six are present before it builds the App. toJson emits the keys in
 * nameOptions order.
 */
package com.evdeno.tradecore.core.internal.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventBody_AppJsonAdapter(moshi: Moshi) : JsonAdapter<EventBody.App>() {
    /**
     * The when branches in fromJson use each key's index here, so reordering this list changes
     * which variable receives which value.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "ver",
        "build",
        "storeUrl",
        "domain",
    )

    /**
     * This is the only delegate; it reads and writes all six fields.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): EventBody.App {
        var id: String? = null
        var name: String? = null
        var ver: String? = null
        var build: String? = null
        var storeUrl: String? = null
        var domain: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                // An explicit null fails at once: for example {"id":null} throws here before any
                // later key is read.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> ver = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ver", "ver", reader)
                3 -> build = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("build", "build", reader)
                4 -> storeUrl = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeUrl", "storeUrl",
                    reader
                )
                5 -> domain = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain", "domain", reader)
                -1 -> {
                    // Unknown keys (selectName returns -1) are discarded with their values, so
                    // extra keys in the input never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty, checked in parameter order: an object holding
        // only id and name passes the first two checks and fails on ver.
        return EventBody.App(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            ver ?: throw Util.missingProperty("ver", "ver", reader),
            build ?: throw Util.missingProperty("build", "build", reader),
            storeUrl ?: throw Util.missingProperty("storeUrl", "storeUrl", reader),
            domain ?: throw Util.missingProperty("domain", "domain", reader),
        )
    }

    override fun toJson(writer: JsonWriter, app: EventBody.App?) {
        if (app == null) {
            // Null input is rejected; callers writing nullable values need nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, app.id)
        writer.name("name")
        idAdapter.toJson(writer, app.name)
        writer.name("ver")
        idAdapter.toJson(writer, app.ver)
        writer.name("build")
        idAdapter.toJson(writer, app.build)
        writer.name("storeUrl")
        idAdapter.toJson(writer, app.storeUrl)
        writer.name("domain")
        idAdapter.toJson(writer, app.domain)
        writer.endObject()
    }

    /**
     * The label names EventBody.App and is 35 characters, matching the capacity passed to
     * buildString.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').append("EventBody.App").append(')')
    }
}
