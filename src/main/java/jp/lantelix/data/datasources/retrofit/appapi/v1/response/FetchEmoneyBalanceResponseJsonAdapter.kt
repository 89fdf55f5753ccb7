/*
 * Converts FetchEmoneyBalanceResponse to and from JSON for Moshi. fromJson reads balance,
 * expires_date and updated_at into nullable locals, in any key order. It checks the required
 * fields after the object ends. toJson writes the three keys in a fixed order.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FetchEmoneyBalanceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchEmoneyBalanceResponse>() {
  /**
   * The order of this list fixes the selectName indices 0, 1 and 2 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balance", "expires_date",
      "updated_at")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "balance")

  /**
   * expiresDate and updatedAt each get their own String adapter, looked up by property name.
   */
  private val expiresDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "expiresDate")

  private val updatedAtAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updatedAt")

  public override fun fromJson(reader: JsonReader): FetchEmoneyBalanceResponse {
    var balance: Int? = null
    var expiresDate: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> balance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance",
            reader)
        // There is no null check here. An explicit null, like a missing key, leaves expiresDate
        // null, which matches the nullable constructor parameter.
        1 -> expiresDate = expiresDateAdapter.fromJson(reader)
        2 -> updatedAt = updatedAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"balance":100,"updated_at":"x"} builds balance 100 with expiresDate null.
    // Dropping balance from the input throws missingProperty for balance.
    return FetchEmoneyBalanceResponse(
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        expiresDate = expiresDate,
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FetchEmoneyBalanceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    intAdapter.toJson(writer, value.balance)
    writer.name("expires_date")
    expiresDateAdapter.toJson(writer, value.expiresDate)
    writer.name("updated_at")
    updatedAtAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }

  /**
   * The capacity of 48 is 21 + 26 + 1 characters.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FetchEmoneyBalanceResponse").append(')') }
}
