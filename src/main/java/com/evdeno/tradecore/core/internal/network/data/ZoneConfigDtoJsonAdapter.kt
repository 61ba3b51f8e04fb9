/*
 * Converts a zone's config object to and from JSON one field at a time. fromJson makes a single
 * pass over the object's keys and matches each one against a fixed option list. It hands the value
 * to a child adapter and builds a ZoneConfigDto from the collected locals. toJson writes all nine
 * keys in a fixed order. The child adapters are fetched from Moshi once, at construction, and
 * reused on every call.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Every key is optional; an absent key leaves its property null.
 */
class ZoneConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneConfigDto>() {
    /**
     * The when in fromJson maps each key by its position in this list, so inserting a key shifts
     * the index of every key after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "app", "name", "type", "gam",
        "prebid", "amazon", "refreshable", "enabled")

    /**
     * One String adapter serves id, name and type.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val appAdapter: JsonAdapter<ZoneConfigDto.ZoneApplicationInfo?> =
        moshi.adapter(ZoneConfigDto.ZoneApplicationInfo::class.java, emptySet(), "app")

    private val gamAdapter: JsonAdapter<ZoneConfigDto.ZoneGam?> =
        moshi.adapter(ZoneConfigDto.ZoneGam::class.java, emptySet(), "gam")

    private val prebidAdapter: JsonAdapter<ZoneConfigDto.ZonePrebid?> =
        moshi.adapter(ZoneConfigDto.ZonePrebid::class.java, emptySet(), "prebid")

    private val amazonAdapter: JsonAdapter<ZoneConfigDto.ZoneAmazon?> =
        moshi.adapter(ZoneConfigDto.ZoneAmazon::class.java, emptySet(), "amazon")

    /**
     * The boxed Boolean class matches the Boolean? properties. refreshable and enabled share this
     * one adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "refreshable")

    /**
     * The capacity of 35 is the exact length of the result: 21 characters for the prefix with its
     * opening parenthesis, 13 for ZoneConfigDto and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ZoneConfigDto").append(')')
    }

    /**
     * Keys may arrive in any order, and when a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): ZoneConfigDto {
        var id: String? = null
        var app: ZoneConfigDto.ZoneApplicationInfo? = null
        var name: String? = null
        var type: String? = null
        var gam: ZoneConfigDto.ZoneGam? = null
        var prebid: ZoneConfigDto.ZonePrebid? = null
        var amazon: ZoneConfigDto.ZoneAmazon? = null
        var refreshable: Boolean? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 without consuming the name, which is why the unknown branch
            // skips the name before it skips the value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> app = appAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader)
                4 -> gam = gamAdapter.fromJson(reader)
                5 -> prebid = prebidAdapter.fromJson(reader)
                6 -> amazon = amazonAdapter.fromJson(reader)
                7 -> refreshable = booleanAdapter.fromJson(reader)
                8 -> enabled = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is checked for presence, so an empty object {} yields a ZoneConfigDto with all
        // nine properties null.
        return ZoneConfigDto(
            id = id,
            app = app,
            name = name,
            type = type,
            gam = gam,
            prebid = prebid,
            amazon = amazon,
            refreshable = refreshable,
            enabled = enabled
        )
    }

    /**
     * Each name is written even when its value is null. With the writer's serializeNulls off,
     * Moshi drops that name together with the null.
     */
    override fun toJson(writer: JsonWriter, value: ZoneConfigDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, so a written object reads back
        // into the same properties.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("app")
        appAdapter.toJson(writer, value.app)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("gam")
        gamAdapter.toJson(writer, value.gam)
        writer.name("prebid")
        prebidAdapter.toJson(writer, value.prebid)
        writer.name("amazon")
        amazonAdapter.toJson(writer, value.amazon)
        writer.name("refreshable")
        booleanAdapter.toJson(writer, value.refreshable)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }
}
