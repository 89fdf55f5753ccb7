/*
 * Reads and writes FetchAppTokenResponse as a one-key JSON object for Moshi. fromJson reads the
 * whole object, skips keys it does not know, and then requires that app_token was seen. toJson
 * writes only that key.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FetchAppTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchAppTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("app_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appToken")

  public override fun fromJson(reader: JsonReader): FetchAppTokenResponse {
    var appToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for app_token fails at once with the key path; it is not treated as absent.
        0 -> appToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appToken",
            "app_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without a non-null appToken means the key was missing, so missingProperty
    // throws instead of building the object.
    return FetchAppTokenResponse(
        appToken = appToken ?: throw Util.missingProperty("appToken", "app_token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FetchAppTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_token")
    stringAdapter.toJson(writer, value.appToken)
    writer.endObject()
  }

  /**
   * The capacity of 43 is 21 characters of prefix, 21 of the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FetchAppTokenResponse").append(')') }
}
