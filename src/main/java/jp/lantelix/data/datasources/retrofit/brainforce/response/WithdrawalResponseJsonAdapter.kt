/*
 * Reads and writes the withdrawal reply JSON for Moshi, mapping its single result_code key to
 * WithdrawalResponse.resultCode. fromJson scans the object, keeping the last result_code it sees
 * and skipping any other key, then builds the response after endObject. toJson writes back just
 * that one key. The string adapter is taken once from the constructor's Moshi.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * A `JsonAdapter` for [WithdrawalResponse] with Moshi.
 */
public class WithdrawalResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<WithdrawalResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WithdrawalResponse").append(')') }

  public override fun fromJson(reader: JsonReader): WithdrawalResponse {
    var resultCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null result_code fails at once with unexpectedNull, instead of waiting for
        // construction.
        0 -> resultCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("resultCode", "result_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without result_code, such as {}, throws missingProperty here.
    return WithdrawalResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode",
            "result_code", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: WithdrawalResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.endObject()
  }
}
