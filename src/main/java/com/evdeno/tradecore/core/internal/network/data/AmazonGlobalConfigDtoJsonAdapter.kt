/*
 * Reads and writes AmazonGlobalConfigDto as a JSON object, handing each member to a child adapter
 * obtained from Moshi at construction: String for mraidPolicy, List<String> for
 * mraidCustomVersions, boxed Boolean for useGeoLocation and the AmazonAppKey adapter for android.
 * Parsing keeps each value in a local and builds the DTO after endObject, so missing members stay
 * null. Writing emits all four names in declaration order.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AmazonGlobalConfigDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AmazonGlobalConfigDto>() {
  /**
   * Positions 0 to 3 must stay in step with the when branches in fromJson.
   */
  private val options = JsonReader.Options.of("mraidPolicy", "mraidCustomVersions",
      "useGeoLocation", "android")

  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "mraidPolicy")

  /**
   * Types.newParameterizedType keeps the String element type, so Moshi supplies an adapter for
   * List<String> rather than for a raw list.
   */
  private val listAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "mraidCustomVersions")

  private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
      "useGeoLocation")

  private val amazonAppKeyAdapter =
      moshi.adapter<AmazonGlobalConfigDto.AmazonAppKey?>(AmazonGlobalConfigDto.AmazonAppKey::class.java,
      emptySet(), "android")

  override fun fromJson(reader: JsonReader): AmazonGlobalConfigDto? {
    reader.beginObject()
    var mraidPolicy: String? = null
    var mraidCustomVersions: List<String>? = null
    var useGeoLocation: Boolean? = null
    var android: AmazonGlobalConfigDto.AmazonAppKey? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; for example
      // {"useGeoLocation":true,"useGeoLocation":false} ends with false.
      when (reader.selectName(options)) {
        0
        -> mraidPolicy = stringAdapter.fromJson(reader)

        1
        -> mraidCustomVersions = listAdapter.fromJson(reader)

        2
        -> useGeoLocation = booleanAdapter.fromJson(reader)

        3
        -> android = amazonAppKeyAdapter.fromJson(reader)

        -1
        -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown members are skipped, so extra fields in the input do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AmazonGlobalConfigDto(
      mraidPolicy = mraidPolicy,
      mraidCustomVersions = mraidCustomVersions,
      useGeoLocation = useGeoLocation,
      android = android,
    )
  }

  override fun toJson(writer: JsonWriter, value: AmazonGlobalConfigDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mraidPolicy")
    stringAdapter.toJson(writer, value.mraidPolicy)
    writer.name("mraidCustomVersions")
    listAdapter.toJson(writer, value.mraidCustomVersions)
    writer.name("useGeoLocation")
    booleanAdapter.toJson(writer, value.useGeoLocation)
    writer.name("android")
    amazonAppKeyAdapter.toJson(writer, value.android)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AmazonGlobalConfigDto)"
}
