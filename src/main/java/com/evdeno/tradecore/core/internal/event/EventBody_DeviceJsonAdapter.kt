/*
 * Converts Device values to and from a JSON object with fifteen fields: eleven are required and
 * four are optional (carrier, mccmnc, connectiontype, ifa). The options table fixes the index each
 * key maps to. fromJson collects values into nullable locals, reading strings, ints and the float
 * pixel ratio through type-specific adapters built once in the constructor. A required field
 * rejects an explicit null as soon as it is read, and a missing required key only when the object
 * is closed; optional fields accept both as null. toJson writes every field, optional ones
 * included, in the same order as the options table.
 */
package com.evdeno.tradecore.core.internal.event

import com.evdeno.tradecore.core.events.DescriptionFormatter
import com.evdeno.tradecore.core.events.JsonAdapters

class EventBody_DeviceJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<com.evdeno.tradecore.core.internal.event.EventBody.Device>()
    {

    /**
     * Index positions here drive the when branches in fromJson: "ua" is 0 and "ifa" is 14, so
     * inserting a key means renumbering every branch after it.
     */
    val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of(
                    "ua",
                    "devicetype",
                    "make",
                    "model",
                    "os",
                    "osv",
                    "hwv",
                    "h",
                    "w",
                    "pxratio",
                    "language",
                    "carrier",
                    "mccmnc",
                    "connectiontype",
                    "ifa"
            )

    val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
            JsonAdapters.createAdapter(moshi, kotlin.String::class.java, "ua", "adapter(...)")

    /**
     * Built from the primitive int type, this adapter serves the non-null fields devicetype, h and
     * w.
     */
    val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> =
            JsonAdapters.createAdapter(moshi, kotlin.Int::class.javaPrimitiveType!!,
                    "devicetype", "adapter(...)")

    /**
     * Used only for pxratio, which is read as a primitive float.
     */
    val floatAdapter: com.squareup.moshi.JsonAdapter<kotlin.Float> =
            JsonAdapters.createAdapter(moshi, kotlin.Float::class.javaPrimitiveType!!,
                    "pxratio", "adapter(...)")

    /**
     * Shared by the three optional string fields carrier, mccmnc and ifa, even though the name
     * passed in is only "carrier".
     */
    val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
            JsonAdapters.createAdapter(moshi, kotlin.String::class.java,
                    "carrier", "adapter(...)")

    /**
     * Uses the boxed Integer type rather than the primitive, so connectiontype can carry null
     * where devicetype, h and w cannot.
     */
    val nullableIntAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int?> =
            JsonAdapters.createAdapter(moshi, kotlin.Int::class.javaObjectType, "connectiontype",
                    "adapter(...)")

    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            com.evdeno.tradecore.core.internal.event.EventBody.Device {
        // Every local starts as null, so after the loop a null means the key never appeared; the
        // constructor call below turns that into missingProperty for the required fields.
        var userAgent: kotlin.String? = null
        var deviceType: kotlin.Int? = null
        var make: kotlin.String? = null
        var model: kotlin.String? = null
        var os: kotlin.String? = null
        var osVersion: kotlin.String? = null
        var hardwareVersion: kotlin.String? = null
        var height: kotlin.Int? = null
        var width: kotlin.Int? = null
        var pixelRatio: kotlin.Float? = null
        var language: kotlin.String? = null
        var carrier: kotlin.String? = null
        var mccmnc: kotlin.String? = null
        var connectionType: kotlin.Int? = null
        var ifa: kotlin.String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key returns -1 and goes to the skip branch, so extra fields in the
            // input are tolerated.
            when (reader.selectName(options)) {
                0 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    userAgent ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("ua",
                            "ua", reader)
                }

                1 -> {
                    // The value is held locally as deviceType, but any error reports the JSON name
                    // "devicetype".
                    deviceType = intAdapter.fromJson(reader)
                    deviceType ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("devicetype",
                            "devicetype", reader)
                }

                2 -> {
                    make = stringAdapter.fromJson(reader)
                    make ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("make",
                            "make", reader)
                }

                3 -> {
                    model = stringAdapter.fromJson(reader)
                    model ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("model",
                            "model", reader)
                }

                4 -> {
                    os = stringAdapter.fromJson(reader)
                    os ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("os",
                            "os", reader)
                }

                5 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    osVersion ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("osv", "osv",
                            reader)
                }

                6 -> {
                    hardwareVersion = stringAdapter.fromJson(reader)
                    hardwareVersion ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("hwv",
                            "hwv", reader)
                }

                7 -> {
                    height = intAdapter.fromJson(reader)
                    height ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("h",
                            "h", reader)
                }

                8 -> {
                    width = intAdapter.fromJson(reader)
                    width ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("w",
                            "w", reader)
                }

                9 -> {
                    // pxratio is read as a float, so a JSON number such as 2.75 is kept as 2.75f;
                    // a JSON null fails here rather than falling back to a default.
                    pixelRatio = floatAdapter.fromJson(reader)
                    pixelRatio ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("pxratio",
                            "pxratio", reader)
                }

                10 -> {
                    language = stringAdapter.fromJson(reader)
                    language ?:
                            throw
                            com.squareup.moshi.internal.Util.unexpectedNull("language",
                            "language", reader)
                }

                11 -> {
                    // Optional fields have no null check: an explicit null and an absent key both
                    // leave carrier as null.
                    carrier = nullableStringAdapter.fromJson(reader)
                }

                12 -> {
                    mccmnc = nullableStringAdapter.fromJson(reader)
                }

                13 -> {
                    // Because the last value read wins, a duplicate "connectiontype": null after a
                    // number resets connectionType to null.
                    connectionType = nullableIntAdapter.fromJson(reader)
                }

                14 -> {
                    ifa = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are unwrapped in constructor-argument order, so when several keys are
        // missing, the first one in that order (ua before make, and so on) is the one reported.
        return EventBody.Device(
                ua = userAgent ?: throw
                com.squareup.moshi.internal.Util.missingProperty("ua",
                        "ua", reader),
                devicetype = deviceType ?: throw com.squareup.moshi.internal.Util
                        .missingProperty("devicetype", "devicetype", reader),
                make = make ?: throw
                com.squareup.moshi.internal.Util.missingProperty("make", "make", reader),
                model = model ?: throw
                com.squareup.moshi.internal.Util.missingProperty("model", "model", reader),
                os = os ?: throw com.squareup.moshi.internal.Util.missingProperty("os", "os",
                        reader),
                osv = osVersion ?: throw
                com.squareup.moshi.internal.Util.missingProperty("osv", "osv",
                        reader),
                hwv = hardwareVersion ?: throw
                com.squareup.moshi.internal.Util.missingProperty("hwv", "hwv",
                        reader),
                h = height ?: throw
                com.squareup.moshi.internal.Util.missingProperty("h", "h", reader),
                w = width ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "w", "w", reader),
                pxratio = pixelRatio ?: throw
                com.squareup.moshi.internal.Util.missingProperty("pxratio", "pxratio",
                        reader),
                language = language ?: throw
                com.squareup.moshi.internal.Util.missingProperty("language", "language",
                        reader),
                carrier = carrier,
                mccmnc = mccmnc,
                connectiontype = connectionType,
                ifa = ifa
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
                        value: com.evdeno.tradecore.core.internal.event.EventBody.Device?) {
        // A null Device is rejected with NullPointerException rather than written as JSON null;
        // callers that want null output must use the nullSafe wrapper named in the message.
        if (value == null) {
            throw
            NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ua")
        stringAdapter.toJson(writer, value.ua)
        writer.name("devicetype")
        intAdapter.toJson(writer, value.devicetype)
        writer.name("make")
        stringAdapter.toJson(writer, value.make)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("os")
        stringAdapter.toJson(writer, value.os)
        writer.name("osv")
        stringAdapter.toJson(writer, value.osv)
        writer.name("hwv")
        stringAdapter.toJson(writer, value.hwv)
        writer.name("h")
        intAdapter.toJson(writer, value.h)
        writer.name("w")
        intAdapter.toJson(writer, value.w)
        writer.name("pxratio")
        floatAdapter.toJson(writer, value.pxratio)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        // Optional fields are written by name even when their value is null, with the null handed
        // to the nullable adapters.
        writer.name("carrier")
        nullableStringAdapter.toJson(writer, value.carrier)
        writer.name("mccmnc")
        nullableStringAdapter.toJson(writer, value.mccmnc)
        writer.name("connectiontype")
        nullableIntAdapter.toJson(writer, value.connectiontype)
        writer.name("ifa")
        nullableStringAdapter.toJson(writer, value.ifa)
        writer.endObject()
    }

    override fun toString(): String = DescriptionFormatter.format(38, "GeneratedJsonAdapter(EventBody.Device)")
}
