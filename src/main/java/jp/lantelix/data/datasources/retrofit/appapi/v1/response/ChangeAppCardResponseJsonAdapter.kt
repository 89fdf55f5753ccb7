/*
 * Converts between JSON objects and ChangeAppCardResponse for Moshi. fromJson walks the object's
 * keys once, matches each against options and keeps the value in a local before building the
 * result. toJson writes the single key back.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeAppCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeAppCardResponse>() {
  /**
   * selectName returns index 0 for app_token and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appToken")

  public override fun fromJson(reader: JsonReader): ChangeAppCardResponse {
    var appToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    // A key that never appeared leaves appToken null and throws here. An explicit JSON null has
    // already thrown inside the loop. If the key is repeated, the last value wins.
    return ChangeAppCardResponse(
        appToken = appToken ?: throw Util.missingProperty("appToken", "app_token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ChangeAppCardResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_token")
    stringAdapter.toJson(writer, value.appToken)
    writer.endObject()
  }

  /**
   * The capacity of 43 is 21 + 21 + 1, the lengths of the three appended parts.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChangeAppCardResponse").append(')') }
}
