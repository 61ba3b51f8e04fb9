/*
 * Maps GamGlobalConfigDto to and from a JSON object holding a single internalId string. Reading
 * loops over the members, keeping the last internalId seen and skipping the rest. Writing always
 * emits the internalId name, so whether a null value appears depends on the writer's
 * serializeNulls setting.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GamGlobalConfigDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GamGlobalConfigDto>() {
  private val options = JsonReader.Options.of("internalId")

  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "internalId")

  override fun fromJson(reader: JsonReader): GamGlobalConfigDto? {
    reader.beginObject()
    var internalId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0
        -> internalId = stringAdapter.fromJson(reader)

        -1
        -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Needed after the loop to consume the closing brace and leave the reader positioned for the
    // enclosing structure.
    reader.endObject()
    return GamGlobalConfigDto(
      internalId = internalId,
    )
  }

  override fun toJson(writer: JsonWriter, value: GamGlobalConfigDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("internalId")
    stringAdapter.toJson(writer, value.internalId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GamGlobalConfigDto)"
}
