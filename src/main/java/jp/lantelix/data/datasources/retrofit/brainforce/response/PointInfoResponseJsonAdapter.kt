/*
 * Reads and writes PointInfoResponse with Moshi's streaming API. fromJson matches each key against
 * the options table, collects values into nullable locals and constructs the data class after
 * endObject, throwing if result_code or point is missing or explicitly null. toJson emits the same
 * seven keys in table order through delegates fetched once in the constructor.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PointInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointInfoResponse>() {

    /**
     * Indices differ from the Belc Pay table because barcode_info is absent: crm_status is 2 here,
     * not 3, and new_barcode_info is 6. The when branches must follow any change here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result_code",
        "point",
        "crm_status",
        "bf_status",
        "new_card_no",
        "new_pin_code",
        "new_barcode_info"
    )

    /**
     * Serves only result_code; the "resultCode" label appears only in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "resultCode")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "point")

    /**
     * Boxed Integer shared by crm_status and bf_status so that either can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "crmStatus")

    /**
     * Shared by the three new_* keys; its "newCardNo" label is only for error text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "newCardNo")

    override fun fromJson(reader: JsonReader): PointInfoResponse {
        reader.beginObject()

        // A null required slot after the loop signals an absent key, which is why the required
        // properties are held as nullable here too.
        var resultCode: String? = null
        var point: Int? = null
        var crmStatus: Int? = null
        var bfStatus: Int? = null
        var newCardNo: String? = null
        var newPinCode: String? = null
        var newBarcodeInfo: String? = null

        // Dispatch by index makes key order irrelevant; duplicates keep the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resultCode = stringAdapter.fromJson(reader)
                    if (resultCode == null) {
                        throw Util.unexpectedNull("resultCode", "result_code", reader)
                    }
                }
                1 -> {
                    point = intAdapter.fromJson(reader)
                    // Treats an explicit JSON null for point as an error distinct from a missing
                    // key.
                    if (point == null) {
                        throw Util.unexpectedNull("point", "point", reader)
                    }
                }
                // Optional fields accept null or absence and are stored without checks.
                2 -> crmStatus = nullableIntAdapter.fromJson(reader)
                3 -> bfStatus = nullableIntAdapter.fromJson(reader)
                4 -> newCardNo = nullableStringAdapter.fromJson(reader)
                5 -> newPinCode = nullableStringAdapter.fromJson(reader)
                6 -> newBarcodeInfo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is left unread by selectName, so it is skipped first, then
                    // its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The object is fully consumed before required keys are verified.
        reader.endObject()

        // Example: {"result_code":"00","point":0,"bf_status":1} gives point 0 and bfStatus 1, with
        // the rest null; omitting point raises missingProperty("point","point").
        return PointInfoResponse(
            resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
            point = point ?: throw Util.missingProperty("point", "point", reader),
            crmStatus = crmStatus,
            bfStatus = bfStatus,
            newCardNo = newCardNo,
            newPinCode = newPinCode,
            newBarcodeInfo = newBarcodeInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: PointInfoResponse?) {
        // Non-null only; a null value needs the nullSafe() wrapper named in the message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Writes keys in options order, so output round-trips through fromJson.
        writer.name("result_code"); stringAdapter.toJson(writer, value.resultCode)
        writer.name("point"); intAdapter.toJson(writer, value.point)
        writer.name("crm_status"); nullableIntAdapter.toJson(writer, value.crmStatus)
        writer.name("bf_status"); nullableIntAdapter.toJson(writer, value.bfStatus)
        writer.name("new_card_no"); nullableStringAdapter.toJson(writer, value.newCardNo)
        writer.name("new_pin_code"); nullableStringAdapter.toJson(writer, value.newPinCode)
        writer.name("new_barcode_info"); nullableStringAdapter.toJson(writer, value.newBarcodeInfo)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PointInfoResponse)"
}
