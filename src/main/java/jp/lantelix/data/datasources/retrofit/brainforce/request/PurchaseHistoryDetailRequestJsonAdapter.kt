/*
 * Converts PurchaseHistoryDetailRequest between JSON and its six string properties. fromJson reads
 * the object in one pass. selectName maps each key to an index from 0 through 5 in the options
 * table, the matching branch stores the value in a nullable local, and unknown keys are skipped.
 * The locals are checked only after endObject, so the constructor receives either all six values
 * or an exception is thrown. toJson writes the same six keys in the same order as the table.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseHistoryDetailRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseHistoryDetailRequest>() {
    /**
     * The indices follow this listing, so inserting a key here shifts every later branch in
     * fromJson. For instance, transaction_datetime is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "point_card_no", "store_code", "pos_no", "transaction_datetime", "receipt_no", "system_id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pointCardNo")

    override fun toString() = "GeneratedJsonAdapter(PurchaseHistoryDetailRequest)"

    override fun fromJson(reader: JsonReader): PurchaseHistoryDetailRequest {
        var result: PurchaseHistoryDetailRequest? = null
        reader.beginObject()
        var pointCardNo: String? = null
        var storeCode: String? = null
        var posNo: String? = null
        var transactionDatetime: String? = null
        var receiptNo: String? = null
        var systemId: String? = null

        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                0 -> pointCardNo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointCardNo", "point_card_no", reader)
                1 -> storeCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCode", "store_code", reader)
                2 -> posNo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posNo", "pos_no", reader)
                // The datetime is taken as an opaque string, and no format is checked here.
                3 -> transactionDatetime = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionDatetime", "transaction_datetime", reader)
                4 -> receiptNo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptNo", "receipt_no", reader)
                5 -> systemId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemId", "system_id", reader)
                -1 -> {
                    // Unknown name: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader positioned after this
        // object for the caller.
        reader.endObject()

        // The checks run in argument order, so the first absent field is the one reported. For
        // input that omits receipt_no, pointCardNo through transactionDatetime pass and then
        // receiptNo throws missingProperty.
        result = PurchaseHistoryDetailRequest(
            pointCardNo = pointCardNo ?: throw Util.missingProperty("pointCardNo", "point_card_no", reader),
            storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
            posNo = posNo ?: throw Util.missingProperty("posNo", "pos_no", reader),
            transactionDatetime = transactionDatetime ?: throw Util.missingProperty("transactionDatetime", "transaction_datetime", reader),
            receiptNo = receiptNo ?: throw Util.missingProperty("receiptNo", "receipt_no", reader),
            systemId = systemId ?: throw Util.missingProperty("systemId", "system_id", reader)
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: PurchaseHistoryDetailRequest?) {
        // A null value throws immediately, before anything is written to the writer.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("point_card_no")
        this.stringAdapter.toJson(writer, value.pointCardNo)
        writer.name("store_code")
        this.stringAdapter.toJson(writer, value.storeCode)
        writer.name("pos_no")
        this.stringAdapter.toJson(writer, value.posNo)
        writer.name("transaction_datetime")
        this.stringAdapter.toJson(writer, value.transactionDatetime)
        writer.name("receipt_no")
        this.stringAdapter.toJson(writer, value.receiptNo)
        writer.name("system_id")
        this.stringAdapter.toJson(writer, value.systemId)
        writer.endObject()
    }
}
