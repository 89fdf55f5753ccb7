/*
 * Turns a JSON object with keys "result_code" and "purchase_history_item" into a
 * PurchaseHistoryDetailResponse and back. Each value is handed to a String adapter or to a
 * PurchaseHistoryItemResponse adapter, both fetched from the Moshi instance at construction. When
 * reading, both keys are required and unknown keys are skipped.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PurchaseHistoryDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseHistoryDetailResponse>() {
    /**
     * Positions in this list are what selectName returns, so they must match the when branches in
     * fromJson: 0 for result_code and 1 for purchase_history_item.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_code",
        "purchase_history_item")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "resultCode")

    private val purchaseHistoryItemResponseAdapter: JsonAdapter<PurchaseHistoryItemResponse> =
        moshi.adapter(PurchaseHistoryItemResponse::class.java, emptySet(), "purchaseHistoryItem")

    override fun fromJson(reader: JsonReader): PurchaseHistoryDetailResponse {
        var resultCode: String? = null
        var purchaseHistoryItem: PurchaseHistoryItemResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, while a key that never appears is
                // caught only after the loop, by missingProperty.
                0 -> resultCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
                        "result_code", reader)
                1 -> purchaseHistoryItem =
                    purchaseHistoryItemResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseHistoryItem",
                            "purchase_history_item", reader)
                -1 -> {
                    // Index -1 means a key outside options; skipName and then skipValue drop the
                    // whole pair so the loop can move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PurchaseHistoryDetailResponse(
            resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code",
                reader),
            purchaseHistoryItem = purchaseHistoryItem ?: throw
            Util.missingProperty("purchaseHistoryItem", "purchase_history_item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseHistoryDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_code")
        stringAdapter.toJson(writer, value_.resultCode)
        writer.name("purchase_history_item")
        purchaseHistoryItemResponseAdapter.toJson(writer, value_.purchaseHistoryItem)
        writer.endObject()
    }

    /**
     * Capacity 51 is the exact length of the text built: 21 for the prefix, 29 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PurchaseHistoryDetailResponse").append(')')
    }
}
