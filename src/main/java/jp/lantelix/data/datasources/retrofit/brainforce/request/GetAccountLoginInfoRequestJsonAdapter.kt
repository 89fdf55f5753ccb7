/*
 * Reads and writes GetAccountLoginInfoRequest as a two-key JSON object through one shared String
 * delegate. Both keys are required: a JSON null throws while reading, and an absent key throws
 * after the object closes.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class GetAccountLoginInfoRequestJsonAdapter(
  moshi: Moshi,
): JsonAdapter<GetAccountLoginInfoRequest>() {
  /**
   * Index 0 maps to loginId and index 1 to systemId in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("login_id", "system_id")

  /**
   * Serves both properties, not only loginId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "loginId")

  public override fun fromJson(reader: JsonReader): GetAccountLoginInfoRequest {
    var loginId: String? = null
    var systemId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown keys are skipped, and if a key repeats, its last value wins.
        0 -> loginId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("loginId",
            "login_id", reader)
        1 -> systemId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("systemId",
            "system_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"login_id":"a"} as input, this step throws missingProperty for systemId.
    return GetAccountLoginInfoRequest(
        loginId = loginId ?: throw missingProperty("loginId", "login_id", reader),
        systemId = systemId ?: throw missingProperty("systemId", "system_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetAccountLoginInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login_id")
    stringAdapter.toJson(writer, value_.loginId)
    writer.name("system_id")
    stringAdapter.toJson(writer, value_.systemId)
    writer.endObject()
  }

  /**
   * 48 is 21 prefix characters plus 26 for the class name plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetAccountLoginInfoRequest").append(')') }
}
