/*
 * Maps a JSON object holding "result_code" and "message" to an ErrorResponse and back. fromJson
 * matches each name against a prebuilt options table and reads both values through one shared
 * String adapter, skipping any other key. toJson writes the two keys in a fixed order. Both fields
 * are required, so a null or absent key ends in an exception.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
  /**
   * Index order here must match the when branches below: 0 is result_code and 1 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result_code", "message")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "resultCode")

  override fun fromJson(reader: JsonReader): ErrorResponse {
    var resultCode: String? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1 and are skipped. A repeated key overwrites the earlier value, so the
      // last one wins.
      when (reader.selectName(options)) {
        0 -> {
          resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
              "result_code", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the object closes, so a missing key is reported only once the whole
    // object has been read.
    return ErrorResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"
}
