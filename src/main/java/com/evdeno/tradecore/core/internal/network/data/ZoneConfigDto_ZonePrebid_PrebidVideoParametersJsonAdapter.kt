/*
 * Converts the Prebid video parameters to and from a JSON object with Moshi. fromJson reads keys
 * in any order into local nullable holders and builds the object only after the closing brace is
 * consumed. toJson writes all sixteen keys back in a fixed order. Three delegate adapters, for
 * nullable integers, integer lists and string lists, are looked up from the Moshi instance once at
 * construction and used in both directions.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ZoneConfigDto_ZonePrebid_PrebidVideoParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZoneConfigDto.ZonePrebid.PrebidVideoParameters>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must stay in the same order. Inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position", "placement", "plcmt",
        "playbackMethod", "playerSize", "w", "h", "skip", "mimes", "api", "protocols", "minDuration",
        "maxDuration", "minBitrate", "maxBitrate", "linearity")

    /**
     * The boxed Integer type is used so a JSON null reads back as a Kotlin null instead of failing
     * as a primitive int.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    private val intListAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "playbackMethod")

    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "mimes")

    override fun toString(): String = "GeneratedJsonAdapter(ZoneConfigDto.ZonePrebid." +
            "PrebidVideoParameters)"

    override fun fromJson(reader: JsonReader):
            ZoneConfigDto.ZonePrebid.PrebidVideoParameters {
        // Each field starts as null and stays null when its key is absent, so a missing key and an
        // explicit JSON null give the same result.
        var position: Int? = null
        var placement: Int? = null
        var plcmt: Int? = null
        var playbackMethod: List<Int>? = null
        var playerSize: List<Int>? = null
        var w: Int? = null
        var h: Int? = null
        var skip: Int? = null
        var mimes: List<String>? = null
        var api: List<Int>? = null
        var protocols: List<Int>? = null
        var minDuration: Int? = null
        var maxDuration: Int? = null
        var minBitrate: Int? = null
        var maxBitrate: Int? = null
        var linearity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> position = intAdapter.fromJson(reader)
                1 -> placement = intAdapter.fromJson(reader)
                2 -> plcmt = intAdapter.fromJson(reader)
                3 -> playbackMethod = intListAdapter.fromJson(reader)
                4 -> playerSize = intListAdapter.fromJson(reader)
                5 -> w = intAdapter.fromJson(reader)
                6 -> h = intAdapter.fromJson(reader)
                7 -> skip = intAdapter.fromJson(reader)
                8 -> mimes = stringListAdapter.fromJson(reader)
                9 -> api = intListAdapter.fromJson(reader)
                10 -> protocols = intListAdapter.fromJson(reader)
                11 -> minDuration = intAdapter.fromJson(reader)
                12 -> maxDuration = intAdapter.fromJson(reader)
                13 -> minBitrate = intAdapter.fromJson(reader)
                14 -> maxBitrate = intAdapter.fromJson(reader)
                15 -> linearity = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The JSON keys "w" and "h" fill the width and height properties; every other key matches
        // its property name.
        return ZoneConfigDto.ZonePrebid.PrebidVideoParameters(
            position = position,
            placement = placement,
            plcmt = plcmt,
            playbackMethod = playbackMethod,
            playerSize = playerSize,
            width = w,
            height = h,
            skip = skip,
            mimes = mimes,
            api = api,
            protocols = protocols,
            minDuration = minDuration,
            maxDuration = maxDuration,
            minBitrate = minBitrate,
            maxBitrate = maxBitrate,
            linearity = linearity
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: ZoneConfigDto.ZonePrebid.PrebidVideoParameters?) {
        // Null is rejected rather than written as JSON null; a caller that needs null output wraps
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Each name is written even when its value is null; whether that null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("placement")
        intAdapter.toJson(writer, value_.placement)
        writer.name("plcmt")
        intAdapter.toJson(writer, value_.plcmt)
        writer.name("playbackMethod")
        intListAdapter.toJson(writer, value_.playbackMethod)
        writer.name("playerSize")
        intListAdapter.toJson(writer, value_.playerSize)
        writer.name("w")
        intAdapter.toJson(writer, value_.width)
        writer.name("h")
        intAdapter.toJson(writer, value_.height)
        writer.name("skip")
        intAdapter.toJson(writer, value_.skip)
        writer.name("mimes")
        stringListAdapter.toJson(writer, value_.mimes)
        writer.name("api")
        intListAdapter.toJson(writer, value_.api)
        writer.name("protocols")
        intListAdapter.toJson(writer, value_.protocols)
        writer.name("minDuration")
        intAdapter.toJson(writer, value_.minDuration)
        writer.name("maxDuration")
        intAdapter.toJson(writer, value_.maxDuration)
        writer.name("minBitrate")
        intAdapter.toJson(writer, value_.minBitrate)
        writer.name("maxBitrate")
        intAdapter.toJson(writer, value_.maxBitrate)
        writer.name("linearity")
        intAdapter.toJson(writer, value_.linearity)
        writer.endObject()
    }
}
