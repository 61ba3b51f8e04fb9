/*
 * Converts AdSizeDto to and from a JSON object with keys w and h, reading and writing both through
 * one Int adapter obtained from the given Moshi instance. fromJson walks the object member by
 * member and builds the DTO at the end; toJson always writes both names in fixed order.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AdSizeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdSizeDto>() {
  /**
   * Index order here drives the when in fromJson: w is 0 and h is 1, so for example
   * {"w":320,"h":50,"x":1} yields w 320 and h 50, and x is skipped.
   */
  private val options = JsonReader.Options.of("w", "h")

  private val integerAdapter = moshi.adapter<Int?>(
    Int::class.javaObjectType, emptySet(), "w")

  override fun fromJson(reader: JsonReader): AdSizeDto? {
    reader.beginObject()
    var w: Int? = null
    var h: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0
        -> w = integerAdapter.fromJson(reader)

        1
        -> h = integerAdapter.fromJson(reader)

        -1
        -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdSizeDto(
      w = w,
      h = h,
    )
  }

  override fun toJson(writer: JsonWriter, value: AdSizeDto?) {
    if (value == null) {
      // A null value throws instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("w")
    integerAdapter.toJson(writer, value.w)
    writer.name("h")
    integerAdapter.toJson(writer, value.h)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AdSizeDto)"
}
