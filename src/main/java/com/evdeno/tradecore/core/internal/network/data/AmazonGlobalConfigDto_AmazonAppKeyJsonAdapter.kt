/*
 * Maps the nested AmazonAppKey to and from a one-member JSON object with key appKey, using a
 * String adapter from Moshi. Any other member is skipped while reading, and a missing appKey
 * yields AmazonAppKey(null).
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AmazonGlobalConfigDto_AmazonAppKeyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AmazonGlobalConfigDto.AmazonAppKey>() {
  private val options = JsonReader.Options.of("appKey")

  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "appKey")

  /**
   * Expects the reader at an object start, since beginObject fails on any other token; endObject
   * then consumes the closing brace so the caller's reader continues after it.
   */
  override fun fromJson(reader: JsonReader): AmazonGlobalConfigDto.AmazonAppKey? {
    reader.beginObject()
    var appKey: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0
        -> appKey = stringAdapter.fromJson(reader)

        -1
        -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AmazonGlobalConfigDto.AmazonAppKey(
      appKey = appKey,
    )
  }

  override fun toJson(writer: JsonWriter, value: AmazonGlobalConfigDto.AmazonAppKey?) {
    // A null value throws instead of emitting JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value.appKey)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AmazonGlobalConfigDto.AmazonAppKey)"
}
