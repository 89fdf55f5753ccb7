/*
 * Reads and writes IssueTmpCardResponse as a JSON object of five string fields, all through one
 * String adapter. fromJson keeps a nullable local per field and fills it as matching keys stream
 * past, in any order. It builds the response only after endObject, so every key must appear with a
 * non-null value. toJson writes the five keys in the same order as the options table.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IssueTmpCardResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<IssueTmpCardResponse>() {
    /**
     * Index n in this table selects branch n in fromJson, so reordering keys needs matching branch
     * changes. The key barcord_info is the one read and written for barcodeInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_code", "belcpay_card_no", "pin_code", "barcord_info", "account_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "resultCode")

    override fun fromJson(reader: JsonReader): IssueTmpCardResponse {
        var resultCode: String? = null
        var belcpayCardNo: String? = null
        var pinCode: String? = null
        var barcodeInfo: String? = null
        var accountId: String? = null
        reader.beginObject()
        while (reader.hasNext())
            // A key outside the table yields -1, and its name and value are skipped. A repeated
            // key keeps the last value.
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws at once, naming both the Kotlin property and the
                // JSON key.
                0 -> resultCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode", "result_code", reader)
                1 -> belcpayCardNo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("belcpayCardNo", "belcpay_card_no", reader)
                2 -> pinCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCode", "pin_code", reader)
                3 -> barcodeInfo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcodeInfo", "barcord_info", reader)
                4 -> accountId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "account_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        reader.endObject()
        // The Elvis checks run left to right, so when several keys are absent the error names the
        // first one, e.g. resultCode before accountId.
        return IssueTmpCardResponse(resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader), belcpayCardNo
                ?: throw Util.missingProperty("belcpayCardNo", "belcpay_card_no", reader), pinCode
                ?: throw Util.missingProperty("pinCode", "pin_code", reader), barcodeInfo
                ?: throw Util.missingProperty("barcodeInfo", "barcord_info", reader), accountId
                ?: throw Util.missingProperty("accountId", "account_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: IssueTmpCardResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("result_code")
        this.stringAdapter.toJson(writer, value.resultCode)
        writer.name("belcpay_card_no")
        this.stringAdapter.toJson(writer, value.belcpayCardNo)
        writer.name("pin_code")
        this.stringAdapter.toJson(writer, value.pinCode)
        writer.name("barcord_info")
        this.stringAdapter.toJson(writer, value.barcodeInfo)
        writer.name("account_id")
        this.stringAdapter.toJson(writer, value.accountId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IssueTmpCardResponse)"
}
