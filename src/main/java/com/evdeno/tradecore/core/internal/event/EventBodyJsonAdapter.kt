/*
 * Converts EventBody to and from a JSON object keyed by short names such as evt, ts and lmt.
 * Nested values go to delegate adapters fetched from the Moshi instance once, at construction.
 * fromJson collects each value in a local nullable variable and builds the EventBody only after
 * the closing brace, so keys may arrive in any order. Four keys (evt, ts, sid, lmt) are required;
 * the other six may be absent. toJson writes all ten keys in the same order as nameOptions, and
 * the App, Sdk, Device and Data objects go through their own adapters.
 */
package com.evdeno.tradecore.core.internal.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventBodyJsonAdapter(moshi: Moshi) : JsonAdapter<EventBody>() {
    /**
     * selectName returns a key's index in this list, so the when branches in fromJson depend on
     * this exact order; inserting a key in the middle would shift every later branch.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "evt",
        "ts",
        "sid",
        "gdpr",
        "consent",
        "lmt",
        "app",
        "sdk",
        "dev",
        "data",
    )

    /**
     * This single String adapter also serves ts and sid; the third argument is the field name
     * Moshi reports if it cannot find an adapter.
     */
    private val evtAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "evt")
    private val gdprAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "gdpr")
    private val consentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "consent")
    /**
     * A primitive int adapter is used because lmt is a required non-null Int in EventBody.
     */
    private val lmtAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "lmt")
    private val appAdapter: JsonAdapter<EventBody.App> = moshi.adapter(EventBody.App::class.java, emptySet(), "app")
    private val sdkAdapter: JsonAdapter<EventBody.Sdk> = moshi.adapter(EventBody.Sdk::class.java, emptySet(), "sdk")
    private val devAdapter: JsonAdapter<EventBody.Device> = moshi.adapter(EventBody.Device::class.java, emptySet(), "dev")
    private val dataAdapter: JsonAdapter<EventBody.Data> = moshi.adapter(EventBody.Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): EventBody {
        var evt: String? = null
        var ts: String? = null
        var sid: String? = null
        var gdpr: Boolean? = null
        var consent: String? = null
        var lmt: Int? = null
        var app: EventBody.App? = null
        var sdk: EventBody.Sdk? = null
        var dev: EventBody.Device? = null
        var data: EventBody.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                // An explicit JSON null for a required string throws unexpectedNull at once; a key
                // that repeats simply overwrites the earlier value.
                0 -> evt = evtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evt", "evt", reader)
                1 -> ts = evtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ts", "ts", reader)
                2 -> sid = evtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sid", "sid", reader)
                3 -> gdpr = gdprAdapter.fromJson(reader)
                4 -> consent = consentAdapter.fromJson(reader)
                5 -> lmt = lmtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lmt", "lmt", reader)
                6 -> app = appAdapter.fromJson(reader)
                7 -> sdk = sdkAdapter.fromJson(reader)
                8 -> dev = devAdapter.fromJson(reader)
                9 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unknown key; skipping both name and value keeps
                    // the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required value still null here never appeared in the object, so missingProperty
        // throws for the first one checked; gdpr, consent and the nested objects pass through as
        // null.
        return EventBody(
            evt ?: throw Util.missingProperty("evt", "evt", reader),
            ts ?: throw Util.missingProperty("ts", "ts", reader),
            sid ?: throw Util.missingProperty("sid", "sid", reader),
            gdpr,
            consent,
            lmt ?: throw Util.missingProperty("lmt", "lmt", reader),
            app,
            sdk,
            dev,
            data
        )
    }

    override fun toJson(writer: JsonWriter, eventBody: EventBody?) {
        if (eventBody == null) {
            // A null root value is rejected, so callers that need to write null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("evt")
        evtAdapter.toJson(writer, eventBody.evt)
        writer.name("ts")
        evtAdapter.toJson(writer, eventBody.ts)
        writer.name("sid")
        evtAdapter.toJson(writer, eventBody.sid)
        // gdpr and consent may be null; with Moshi's default writer settings, a null value also
        // drops its name from the output unless serializeNulls is enabled.
        writer.name("gdpr")
        gdprAdapter.toJson(writer, eventBody.gdpr)
        writer.name("consent")
        consentAdapter.toJson(writer, eventBody.consent)
        writer.name("lmt")
        lmtAdapter.toJson(writer, eventBody.lmt)
        writer.name("app")
        appAdapter.toJson(writer, eventBody.app)
        writer.name("sdk")
        sdkAdapter.toJson(writer, eventBody.sdk)
        writer.name("dev")
        devAdapter.toJson(writer, eventBody.dev)
        writer.name("data")
        dataAdapter.toJson(writer, eventBody.data)
        writer.endObject()
    }

    /**
     * The label names EventBody and is 31 characters long, so buildString's initial capacity of 31
     * holds it without growing.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("EventBody").append(')')
    }
}
