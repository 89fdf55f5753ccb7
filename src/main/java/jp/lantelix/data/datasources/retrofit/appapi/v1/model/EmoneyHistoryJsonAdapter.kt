/*
 * Converts EmoneyHistory to and from JSON through Moshi, reading the six keys in any order into
 * nullable locals and building the object after endObject. Three delegate adapters taken from the
 * shared Moshi instance do the value work: one for the String fields, one for the non-null Int
 * trade_value, and a nullable Int adapter for campaign_value. Required fields fail on an explicit
 * null while reading and on absence at construction; only campaign_value accepts both.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class EmoneyHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmoneyHistory>() {
  /**
   * Positions in this list are the indices matched in fromJson, so reordering names means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trade_no", "trade_date",
      "store_name", "trade_kind", "trade_value", "campaign_value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tradeNo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "tradeValue")

  /**
   * Int::class.javaObjectType asks for the boxed Integer type, so this adapter can read and write
   * JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "campaignValue")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EmoneyHistory").append(')') }

  override fun fromJson(reader: JsonReader): EmoneyHistory {
    var tradeNo: String? = null
    var tradeDate: String? = null
    var storeName: String? = null
    var tradeKind: String? = null
    var tradeValue: Int? = null
    var campaignValue: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tradeNo = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tradeNo", "trade_no", reader)
        1 -> tradeDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tradeDate", "trade_date", reader)
        2 -> storeName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("storeName", "store_name", reader)
        3 -> tradeKind = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tradeKind", "trade_kind", reader)
        4 -> tradeValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tradeValue",
            "trade_value", reader)
        // No null check here: a JSON null leaves campaignValue null, the same as a missing key.
        5 -> campaignValue = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only trade_no, trade_date, store_name and trade_kind throws
    // missingProperty for trade_value, while one lacking only campaign_value succeeds with null.
    return EmoneyHistory(
        tradeNo = tradeNo ?: throw Util.missingProperty("tradeNo", "trade_no", reader),
        tradeDate = tradeDate ?: throw Util.missingProperty("tradeDate", "trade_date", reader),
        storeName = storeName ?: throw Util.missingProperty("storeName", "store_name", reader),
        tradeKind = tradeKind ?: throw Util.missingProperty("tradeKind", "trade_kind", reader),
        tradeValue = tradeValue ?: throw Util.missingProperty("tradeValue", "trade_value",
            reader),
        campaignValue = campaignValue
    )
  }

  override fun toJson(writer: JsonWriter, value: EmoneyHistory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trade_no")
    stringAdapter.toJson(writer, value.tradeNo)
    writer.name("trade_date")
    stringAdapter.toJson(writer, value.tradeDate)
    writer.name("store_name")
    stringAdapter.toJson(writer, value.storeName)
    writer.name("trade_kind")
    stringAdapter.toJson(writer, value.tradeKind)
    writer.name("trade_value")
    intAdapter.toJson(writer, value.tradeValue)
    writer.name("campaign_value")
    // campaign_value is passed on even when null; whether an explicit null reaches the output
    // depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value.campaignValue)
    writer.endObject()
  }
}
