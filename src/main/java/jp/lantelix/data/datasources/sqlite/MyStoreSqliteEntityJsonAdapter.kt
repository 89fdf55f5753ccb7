/*
 * Converts MyStoreSqliteEntity to and from a JSON object with five keys. Three adapters cover
 * them: codeAdapter for the required code, nameAdapter for both nullable strings and
 * apiCheckAdapter for both nullable booleans. fromJson gathers values into nullable locals while
 * it loops over keys, then builds the entity, so input key order does not matter and unknown keys
 * are ignored.
 */
package jp.lantelix.data.datasources.sqlite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MyStoreSqliteEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MyStoreSqliteEntity>() {
  /**
   * Positions 0 to 4 match the when branches in fromJson, so reordering this list changes which
   * field receives each value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "delishKitchenId",
      "apiCheck", "isActive")

  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * javaObjectType requests the boxed Boolean adapter, so a JSON null reads as a Kotlin null
   * rather than failing.
   */
  private val apiCheckAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "apiCheck")

  /**
   * Capacity 41 is 21 for the prefix with its parenthesis, 19 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MyStoreSqliteEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): MyStoreSqliteEntity {
    var code: String? = null
    var name: String? = null
    var delishKitchenId: String? = null
    var apiCheck: Boolean? = null
    var isActive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // An explicit "code": null fails at once, because code cannot be null in the entity.
          0 -> code = codeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("code", "code", reader)
          1 -> name = nameAdapter.fromJson(reader)
          2 -> delishKitchenId = nameAdapter.fromJson(reader)
          3 -> apiCheck = apiCheckAdapter.fromJson(reader)
          4 -> isActive = apiCheckAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
    reader.endObject()
    // If the code key never appeared, missingProperty throws; the other fields may stay null. For
    // example, {"code":"A1"} gives name, delishKitchenId, apiCheck and isActive all null.
    return MyStoreSqliteEntity(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name,
        delishKitchenId = delishKitchenId,
        apiCheck = apiCheck,
        isActive = isActive,
      )
  }

  override fun toJson(writer: JsonWriter, value: MyStoreSqliteEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)

    writer.name("name")
    nameAdapter.toJson(writer, value.name)

    writer.name("delishKitchenId")
    nameAdapter.toJson(writer, value.delishKitchenId)

    writer.name("apiCheck")
    apiCheckAdapter.toJson(writer, value.apiCheck)

    writer.name("isActive")
    apiCheckAdapter.toJson(writer, value.isActive)

    writer.endObject()
  }
}
