/*
 * Reads one JSON object key by key into nullable locals, then requires all four values before
 * building a ReissueCardResponse. toJson writes the four keys back in a fixed order. A single
 * String adapter, resolved once from Moshi, serves every field.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReissueCardResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReissueCardResponse>() {
    /**
     * selectName returns a key's index in this list, and the when branches 0 to 3 rely on it, so
     * the order and the branches must stay in step.
     */
    private val options = JsonReader.Options.of(
        "result_code",
        "belcpay_card_no",
        "pin_code",
        "barcode_info",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "resultCode"
    )

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. A null value for a known
     * key throws unexpectedNull immediately.
     */
    override fun fromJson(reader: JsonReader): ReissueCardResponse {
        reader.beginObject()

        var resultCode: String? = null
        var belcpayCardNo: String? = null
        var pinCode: String? = null
        var barcodeInfo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                (-1) -> {
                    // The unmatched name was not consumed by selectName, so both it and its value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "resultCode", "result_code", reader
                )
                1 -> belcpayCardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "belcpayCardNo", "belcpay_card_no", reader
                )
                2 -> pinCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pinCode", "pin_code", reader
                )
                3 -> barcodeInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "barcodeInfo", "barcode_info", reader
                )
            }
        }
        reader.endObject()

        // A key absent from the object throws missingProperty; e.g. with no pin_code, the error
        // names pinCode and pin_code.
        return ReissueCardResponse(
            resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
            belcpayCardNo = belcpayCardNo ?: throw Util.missingProperty(
                "belcpayCardNo", "belcpay_card_no", reader
            ),
            pinCode = pinCode ?: throw Util.missingProperty("pinCode", "pin_code", reader),
            barcodeInfo = barcodeInfo ?: throw Util.missingProperty("barcodeInfo", "barcode_info", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; keys are written in options order.
     */
    override fun toJson(writer: JsonWriter, value: ReissueCardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result_code")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("belcpay_card_no")
        stringAdapter.toJson(writer, value.belcpayCardNo)
        writer.name("pin_code")
        stringAdapter.toJson(writer, value.pinCode)
        writer.name("barcode_info")
        stringAdapter.toJson(writer, value.barcodeInfo)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(ReissueCardResponse); the number only sizes the builder.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("ReissueCardResponse")
        append(')')
    }
}
