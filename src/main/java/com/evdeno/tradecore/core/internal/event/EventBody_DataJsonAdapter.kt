/*
 * Converts EventBody.Data to and from JSON. Data holds optional scalar fields, nested GamResponse,
 * PrebidResponse and AmazonResponse objects, and two lists of SdkInfoEntry. fromJson records in a
 * bitmask which of the keys refresh_count through errors were present. When all six appear, it
 * calls the normal constructor. Otherwise it calls, by reflection, a constructor that takes the
 * mask and a marker, so the class's default values fill the absent slots. That constructor is
 * looked up on first need and cached; toJson writes all seven keys in option order.
 */
package com.evdeno.tradecore.core.internal.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EventBody_DataJsonAdapter(moshi: Moshi) : JsonAdapter<EventBody.Data>() {
    /**
     * Each index here selects both a when branch in fromJson and the mask bit that branch clears,
     * so this order must stay in step with the mask constants.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "tid",
        "refresh_count",
        "gam",
        "prebid",
        "amazon",
        "warnings",
        "errors",
    )

    private val tidAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tid")
    private val refreshCountAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "refreshCount"
    )
    private val gamAdapter: JsonAdapter<EventBody.Data.GamResponse?> = moshi.adapter(
        EventBody.Data.GamResponse::class.java, emptySet(),
        "gam"
    )
    private val prebidAdapter: JsonAdapter<EventBody.Data.PrebidResponse?> = moshi.adapter(
        EventBody.Data.PrebidResponse::class.java, emptySet(), "prebid"
    )
    private val amazonAdapter: JsonAdapter<EventBody.Data.AmazonResponse?> = moshi.adapter(
        EventBody.Data.AmazonResponse::class.java, emptySet(), "amazon"
    )
    /**
     * One list adapter serves both warnings and errors; Types.newParameterizedType gives Moshi the
     * SdkInfoEntry element type, which it needs to decode each list item.
     */
    private val listAdapter: JsonAdapter<List<EventBody.Data.SdkInfoEntry>?> =
        moshi.adapter<List<EventBody.Data.SdkInfoEntry>?>(
            Types.newParameterizedType(
                List::class.java,
                EventBody.Data.SdkInfoEntry::class.java
            ), emptySet(), "warnings"
        )

    /**
     * Volatile makes a constructor stored by one thread visible to the others; if two threads race
     * on first use, each simply repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<EventBody.Data>? = null

    override fun fromJson(
        reader: JsonReader,
    ): EventBody.Data {
        var tid: String? = null
        var refreshCount: Int? = null
        var gam: EventBody.Data.GamResponse? = null
        var prebid: EventBody.Data.PrebidResponse? = null
        var amazon: EventBody.Data.AmazonResponse? = null
        var warnings: List<EventBody.Data.SdkInfoEntry>? = null
        var errors: List<EventBody.Data.SdkInfoEntry>? = null
        reader.beginObject()
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    // tid clears no mask bit, so whether it is present never affects which
                    // constructor is chosen.
                    tid = tidAdapter.fromJson(reader)
                }
                1 -> {
                    refreshCount = refreshCountAdapter.fromJson(reader)
                    // 0xFFFFFFFD clears bit 1; each later branch clears the bit equal to its
                    // option index, from gam at bit 2 to errors at bit 6.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    gam = gamAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    prebid = prebidAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    amazon = amazonAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    // warnings and errors go through the same adapter; a JSON null list reads as
                    // null.
                    warnings = listAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    errors = listAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF81 is -1 with bits 1 to 6 cleared, so it means every defaulted key arrived. For
        // example, input holding only refresh_count and gam leaves the mask at 0xFFFFFFF9, which
        // differs, so the reflective path runs.
        if (mask == 0xFFFFFF81.toInt()) {
            return EventBody.Data(
                tid, refreshCount, gam, prebid, amazon, warnings,
                errors
            )
        } else {
            // The parameter types must match the constructor exactly: seven properties, an int
            // mask, then the marker class. A mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor: Constructor<EventBody.Data> =
                this.cachedConstructor ?: EventBody.Data::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaObjectType, EventBody.Data.GamResponse::class.java,
                    EventBody.Data.PrebidResponse::class.java, EventBody.Data.AmazonResponse::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        this.cachedConstructor = it
                    }
            // For each slot whose mask bit is still set, the constructor uses the property's
            // default and ignores the null passed; the trailing null fills the marker parameter.
            val result: EventBody.Data = localConstructor.newInstance(
                tid,
                refreshCount,
                gam,
                prebid,
                amazon,
                warnings,
                errors,
                mask,
                null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, data: EventBody.Data?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tid")
        tidAdapter.toJson(writer, data.tid)
        // The name written here, refresh_count, is the same one nameOptions reads, so output from
        // toJson can be read back by fromJson.
        writer.name("refresh_count")
        refreshCountAdapter.toJson(writer, data.refreshCount)
        writer.name("gam")
        gamAdapter.toJson(writer, data.gam)
        writer.name("prebid")
        prebidAdapter.toJson(writer, data.prebid)
        writer.name("amazon")
        amazonAdapter.toJson(writer, data.amazon)
        writer.name("warnings")
        listAdapter.toJson(writer, data.warnings)
        writer.name("errors")
        listAdapter.toJson(writer, data.errors)
        writer.endObject()
    }

    /**
     * The label names EventBody.Data and is 36 characters, matching the buildString capacity.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("EventBody.Data").append(')')
    }
}
