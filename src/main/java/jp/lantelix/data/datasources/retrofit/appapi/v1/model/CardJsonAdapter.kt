/*
 * Converts Card to and from JSON objects through Moshi, reading keys in any order into nullable
 * locals and building Card only after the whole object is read. One String adapter serves both
 * fields, so an explicit JSON null or a missing key for either field raises an error instead of
 * producing a partial Card.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Card>() {
  /**
   * Index order here must match the when branches in fromJson: card_no is 0 and pin_no is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_no", "pin_no")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "cardNo")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Card").append(')') }

  override fun fromJson(reader: JsonReader): Card {
    var cardNo: String? = null
    var pinNo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNo",
            "card_no", reader)
        1 -> pinNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinNo",
            "pin_no", reader)
        -1 -> {
          // Unknown keys give -1, and both name and value are skipped so reading resumes at the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Card(
        cardNo = cardNo ?: throw Util.missingProperty("cardNo", "card_no", reader),
        pinNo = pinNo ?: throw Util.missingProperty("pinNo", "pin_no", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Card?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_no")
    stringAdapter.toJson(writer, value.cardNo)
    writer.name("pin_no")
    stringAdapter.toJson(writer, value.pinNo)
    writer.endObject()
  }
}
