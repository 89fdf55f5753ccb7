/*
 * Converts CardInfoSqliteEntity to and from a JSON object with the keys no and pinCode, using one
 * nullable string adapter for both fields. fromJson collects values into locals as keys arrive, so
 * key order does not matter, and a missing key leaves its field null.
 */
package jp.lantelix.data.datasources.sqlite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CardInfoSqliteEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CardInfoSqliteEntity>() {
  /**
   * selectName returns a key's index in this list, so 0 is no and 1 is pinCode; the when branches
   * below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("no", "pinCode")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "no")

  /**
   * Capacity 42 is the exact length: 21 for the prefix with its parenthesis, 20 for the class
   * name, 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CardInfoSqliteEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): CardInfoSqliteEntity {
    var no: String? = null
    var pinCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> no = stringAdapter.fromJson(reader)
          1 -> pinCode = stringAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
    reader.endObject()
    return CardInfoSqliteEntity(
        no = no,
        pinCode = pinCode,
      )
  }

  override fun toJson(writer: JsonWriter, value: CardInfoSqliteEntity?) {
    // Only a null object is rejected here; a null field is handed to stringAdapter as a null
    // value.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("no")
    stringAdapter.toJson(writer, value.no)

    writer.name("pinCode")
    stringAdapter.toJson(writer, value.pinCode)

    writer.endObject()
  }
}
