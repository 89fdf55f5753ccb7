/*
 * Converts RawDataMyStoresEntity to and from an object whose rawData key holds a JSON array of
 * store objects. The list adapter is built from a parameterized List type, so Moshi reads the
 * array and passes each element to the MyStoreSqliteEntity adapter. Keys other than rawData are
 * skipped.
 */
package jp.lantelix.data.datasources.sqlite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RawDataMyStoresEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RawDataMyStoresEntity>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("rawData")

  /**
   * newParameterizedType keeps the element type, which List::class.java alone would lose to
   * erasure.
   */
  private val myStoresAdapter: JsonAdapter<List<MyStoreSqliteEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MyStoreSqliteEntity::class.java), emptySet(), "myStores")

  /**
   * Capacity 43 is 21 for the prefix with its parenthesis, 21 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RawDataMyStoresEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): RawDataMyStoresEntity {
    var myStores: List<MyStoreSqliteEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // An explicit null for rawData throws here; an empty array is accepted and gives an
          // empty list.
          0 -> myStores = myStoresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("myStores",
              "rawData", reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
    reader.endObject()
    // A missing rawData key throws, so a successful read always returns a list; for example,
    // {"rawData":[]} yields an empty myStores.
    return RawDataMyStoresEntity(
        myStores = myStores ?: throw Util.missingProperty("myStores", "rawData", reader),
      )
  }

  override fun toJson(writer: JsonWriter, value: RawDataMyStoresEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rawData")
    myStoresAdapter.toJson(writer, value.myStores)

    writer.endObject()
  }
}
