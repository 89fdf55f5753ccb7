/*
 * Converts IssueTmpCardRequest to and from a JSON object with the keys uuid and system_id, using
 * one shared String adapter for both fields. fromJson collects each field as it appears, in any
 * key order, and builds the object only after the closing brace. toJson writes the two keys in a
 * fixed order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

class IssueTmpCardRequestJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<IssueTmpCardRequest>() {
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("uuid",
      "system_id")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "uuid")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): IssueTmpCardRequest? {
    var uuid: String? = null
    var systemId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 for uuid, 1 for system_id) or -1 for any
      // other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("uuid",
            "uuid", reader)
        1 -> systemId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("systemId",
            "system_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and is reported as a missing property, which
    // is a separate error from an explicit JSON null caught above.
    return IssueTmpCardRequest(
        uuid = uuid ?: throw com.squareup.moshi.internal.Util.missingProperty("uuid", "uuid", reader),
        systemId = systemId ?: throw com.squareup.moshi.internal.Util.missingProperty("systemId", "system_id", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: IssueTmpCardRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("system_id")
    stringAdapter.toJson(writer, value_.systemId)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("IssueTmpCardRequest").append(')') }
}
