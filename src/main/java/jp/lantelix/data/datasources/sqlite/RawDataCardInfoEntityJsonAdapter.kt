/*
 * Converts RawDataCardInfoEntity to and from an object whose only recognized key, rawData, holds a
 * card object. Reading and writing that inner object is delegated to the CardInfoSqliteEntity
 * adapter that Moshi returns, and any other keys are skipped.
 */
package jp.lantelix.data.datasources.sqlite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RawDataCardInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RawDataCardInfoEntity>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("rawData")

  /**
   * The last argument is the property name that Moshi reports if the adapter lookup fails; it is
   * not the JSON key.
   */
  private val cardAdapter: JsonAdapter<CardInfoSqliteEntity> = moshi.adapter(CardInfoSqliteEntity::class.java,
      emptySet(), "card")

  /**
   * Capacity 43 is 21 for the prefix with its parenthesis, 21 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RawDataCardInfoEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): RawDataCardInfoEntity {
    var card: CardInfoSqliteEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // An explicit "rawData": null fails here, while a missing rawData key fails when the
          // entity is built below.
          0 -> card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card",
              "rawData", reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
    reader.endObject()
    // Because of both checks, a successful read always returns a non-null card.
    return RawDataCardInfoEntity(
        card = card ?: throw Util.missingProperty("card", "rawData", reader),
      )
  }

  override fun toJson(writer: JsonWriter, value: RawDataCardInfoEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rawData")
    cardAdapter.toJson(writer, value.card)

    writer.endObject()
  }
}
