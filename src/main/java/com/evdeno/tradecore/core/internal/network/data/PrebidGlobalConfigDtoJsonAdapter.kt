/*
 * Reads and writes PrebidGlobalConfigDto as a JSON object with keys accountId, auction, targeting
 * and appconfig. One String adapter serves both accountId and auction, while the nested targeting
 * and appconfig objects go to adapters Moshi supplies for their classes. fromJson collects values
 * into locals, skips unknown members and builds the DTO once the object ends. toJson writes the
 * four names in that same order.
 */
package com.evdeno.tradecore.core.internal.network.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PrebidGlobalConfigDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrebidGlobalConfigDto>() {
  /**
   * The JSON key is appconfig in lower case; selectName matches names exactly, so a member named
   * appConfig would be skipped as unknown.
   */
  private val options = JsonReader.Options.of("accountId", "auction", "targeting", "appconfig")

  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "accountId")

  private val targetingAdapter =
      moshi.adapter<PrebidGlobalConfigDto.PrebidTargeting?>(PrebidGlobalConfigDto.PrebidTargeting::class.java,
      emptySet(), "targeting")

  private val appConfigAdapter =
      moshi.adapter<PrebidGlobalConfigDto.PrebidAppConfig?>(PrebidGlobalConfigDto.PrebidAppConfig::class.java,
      emptySet(), "appconfig")

  override fun fromJson(reader: JsonReader): PrebidGlobalConfigDto? {
    reader.beginObject()
    var accountId: String? = null
    var auction: String? = null
    var targeting: PrebidGlobalConfigDto.PrebidTargeting? = null
    var appconfig: PrebidGlobalConfigDto.PrebidAppConfig? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For input {"accountId":"a","extra":1} this yields accountId a, skips extra and leaves
        // the other three fields null.
        0
        -> accountId = stringAdapter.fromJson(reader)

        1
        -> auction = stringAdapter.fromJson(reader)

        2
        -> targeting = targetingAdapter.fromJson(reader)

        3
        -> appconfig = appConfigAdapter.fromJson(reader)

        -1
        -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrebidGlobalConfigDto(
      accountId = accountId,
      auction = auction,
      targeting = targeting,
      appconfig = appconfig,
    )
  }

  override fun toJson(writer: JsonWriter, value: PrebidGlobalConfigDto?) {
    if (value == null) {
      // Null input throws; callers that need nullable output must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountId")
    stringAdapter.toJson(writer, value.accountId)
    writer.name("auction")
    stringAdapter.toJson(writer, value.auction)
    writer.name("targeting")
    targetingAdapter.toJson(writer, value.targeting)
    writer.name("appconfig")
    appConfigAdapter.toJson(writer, value.appconfig)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PrebidGlobalConfigDto)"
}
