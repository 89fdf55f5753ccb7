/*
 * Reads and writes LoginAccountRequest as a JSON object with four required String keys, all
 * handled by one shared adapter. fromJson accepts the keys in any order, skips unknown ones and
 * builds the object only after the object is closed, so every key must be present and non-null.
 * toJson emits the keys in the order login_id, password, uuid, system_id.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

class LoginAccountRequestJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<LoginAccountRequest>() {
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("login_id", "password",
      "uuid", "system_id")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "loginId")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): LoginAccountRequest? {
    var loginId: String? = null
    var password: String? = null
    var uuid: String? = null
    var systemId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch index follows the order of names in options, so reordering either list without
      // the other would assign values to the wrong fields.
      when (reader.selectName(options)) {
        0 -> loginId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("loginId",
            "login_id", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("password",
            "password", reader)
        2 -> uuid = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("uuid", "uuid",
            reader)
        3 -> systemId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("systemId",
            "system_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has to come before skipValue so that the reader sits on the value, which
          // keeps the loop aligned with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input with login_id, password and uuid but no system_id throws a
    // missing-property error for systemId instead of returning a partial object.
    return LoginAccountRequest(
        loginId = loginId ?: throw com.squareup.moshi.internal.Util.missingProperty("loginId", "login_id", reader),
        password = password ?: throw com.squareup.moshi.internal.Util.missingProperty("password", "password", reader),
        uuid = uuid ?: throw com.squareup.moshi.internal.Util.missingProperty("uuid", "uuid", reader),
        systemId = systemId ?: throw com.squareup.moshi.internal.Util.missingProperty("systemId", "system_id", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: LoginAccountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login_id")
    stringAdapter.toJson(writer, value_.loginId)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("system_id")
    stringAdapter.toJson(writer, value_.systemId)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LoginAccountRequest").append(')') }
}
