/*
 * Converts ResponseConfigDto to and from JSON, passing each nested member to an adapter obtained
 * from the Moshi instance at construction. fromJson walks the top-level object once. It sends each
 * key, by its index in options, to the matching adapter, skips unknown keys, and then builds the
 * data class from the nine locals. toJson writes all nine keys in options order and uses
 * sdk_events as the key for the events property.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResponseConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseConfigDto>() {
    /**
     * Position matters here: index 8 is sdk_events, the JSON name for events, and the when in
     * fromJson relies on these exact indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "prebid",
        "amazon", "gam", "refresh", "zones", "debug", "sdk_events")

    /**
     * Shared by both id and name, since both are optional strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val prebidAdapter: JsonAdapter<PrebidGlobalConfigDto?> =
        moshi.adapter(PrebidGlobalConfigDto::class.java, emptySet(), "prebid")

    private val amazonAdapter: JsonAdapter<AmazonGlobalConfigDto?> =
        moshi.adapter(AmazonGlobalConfigDto::class.java, emptySet(), "amazon")

    private val gamAdapter: JsonAdapter<GamGlobalConfigDto?> =
        moshi.adapter(GamGlobalConfigDto::class.java, emptySet(), "gam")

    private val refreshAdapter: JsonAdapter<ResponseConfigDto.RefreshConfig?> =
        moshi.adapter(ResponseConfigDto.RefreshConfig::class.java, emptySet(), "refresh")

    /**
     * A parameterized List type is needed so Moshi builds an element adapter for ZoneConfigDto
     * rather than treating it as a raw list.
     */
    private val zonesAdapter: JsonAdapter<List<ZoneConfigDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ZoneConfigDto::class.java),
            emptySet(), "zones")

    /**
     * javaObjectType asks for the boxed Boolean, so the adapter's type matches the nullable debug
     * field rather than the primitive boolean.
     */
    private val debugAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "debug")

    private val eventsAdapter: JsonAdapter<ResponseConfigDto.EventsConfig?> =
        moshi.adapter(ResponseConfigDto.EventsConfig::class.java, emptySet(), "events")

    /**
     * The capacity 39 is the length of the result: 21 for the prefix, 17 for ResponseConfigDto and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ResponseConfigDto").append(')')
    }

    @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): ResponseConfigDto {
        var id: String? = null
        var name: String? = null
        var prebid: PrebidGlobalConfigDto? = null
        var amazon: AmazonGlobalConfigDto? = null
        var gam: GamGlobalConfigDto? = null
        var refresh: ResponseConfigDto.RefreshConfig? = null
        var zones: List<ZoneConfigDto>? = null
        var debug: Boolean? = null
        var events: ResponseConfigDto.EventsConfig? = null
        // Keys may arrive in any order. Each match overwrites its local, so the last duplicate
        // wins and a missing key leaves its local null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> prebid = prebidAdapter.fromJson(reader)
                3 -> amazon = amazonAdapter.fromJson(reader)
                4 -> gam = gamAdapter.fromJson(reader)
                5 -> refresh = refreshAdapter.fromJson(reader)
                6 -> zones = zonesAdapter.fromJson(reader)
                7 -> debug = debugAdapter.fromJson(reader)
                8 -> events = eventsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, which keeps the reader
                    // aligned for the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResponseConfigDto(
            id = id,
            name = name,
            prebid = prebid,
            amazon = amazon,
            gam = gam,
            refresh = refresh,
            zones = zones,
            debug = debug,
            events = events
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseConfigDto?) {
        // A null input throws instead of writing null, so wrap the adapter with nullSafe() for
        // nullable use.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("prebid")
        prebidAdapter.toJson(writer, value.prebid)
        writer.name("amazon")
        amazonAdapter.toJson(writer, value.amazon)
        writer.name("gam")
        gamAdapter.toJson(writer, value.gam)
        writer.name("refresh")
        refreshAdapter.toJson(writer, value.refresh)
        writer.name("zones")
        zonesAdapter.toJson(writer, value.zones)
        writer.name("debug")
        debugAdapter.toJson(writer, value.debug)
        // Written as sdk_events so that the output reads back through index 8 in fromJson.
        writer.name("sdk_events")
        eventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
