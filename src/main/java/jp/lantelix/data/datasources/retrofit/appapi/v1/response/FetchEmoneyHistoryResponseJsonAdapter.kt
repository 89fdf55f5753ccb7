/*
 * Moshi adapter for FetchEmoneyHistoryResponse. It hands the history array to a
 * List<EmoneyHistory> adapter taken from the same Moshi instance. fromJson loops over the keys
 * once, rejects explicit nulls for all three properties and skips unknown keys. After endObject it
 * throws if any key never appeared. toJson writes card_no, balance and history in that order.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.lantelix.data.datasources.retrofit.appapi.v1.model.EmoneyHistory

class FetchEmoneyHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchEmoneyHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("card_no", "balance", "history")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardNo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "balance")

  /**
   * Types.newParameterizedType builds the List<EmoneyHistory> type at runtime, because
   * List::class.java alone carries no element type. Parsing of each element is left to the adapter
   * Moshi resolves for EmoneyHistory.
   */
  private val historyAdapter: JsonAdapter<List<EmoneyHistory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EmoneyHistory::class.java),
      emptySet(), "history")

  public override fun fromJson(reader: JsonReader): FetchEmoneyHistoryResponse {
    var cardNo: String? = null
    var balance: Int? = null
    var history: List<EmoneyHistory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNo",
            "card_no", reader)
        1 -> balance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance",
            reader)
        // An empty array is accepted and gives an empty list; only a null or a missing key fails.
        2 -> history = historyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("history",
            "history", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in declaration order, so if both card_no and history are absent,
    // the card_no error is thrown.
    return FetchEmoneyHistoryResponse(
        cardNo = cardNo ?: throw Util.missingProperty("cardNo", "card_no", reader),
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        history = history ?: throw Util.missingProperty("history", "history", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FetchEmoneyHistoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_no")
    stringAdapter.toJson(writer, value.cardNo)
    writer.name("balance")
    intAdapter.toJson(writer, value.balance)
    writer.name("history")
    historyAdapter.toJson(writer, value.history)
    writer.endObject()
  }

  /**
   * The capacity of 48 is 21 + 26 + 1 characters.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FetchEmoneyHistoryResponse").append(')') }
}
