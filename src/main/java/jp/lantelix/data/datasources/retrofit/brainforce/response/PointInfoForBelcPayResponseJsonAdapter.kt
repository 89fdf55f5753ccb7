/*
 * Converts between JSON objects and PointInfoForBelcPayResponse using Moshi's streaming reader and
 * writer. The options table gives each JSON key an index. fromJson dispatches on that index into
 * local nullable variables and builds the data class only after the object is closed, failing if
 * result_code or point never appeared. Delegate adapters are fetched once from the Moshi instance
 * and shared by fields of the same type, and toJson writes the same eight keys in the same order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance so every delegate adapter comes from its registered factories.
 */
internal class PointInfoForBelcPayResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointInfoForBelcPayResponse>() {

    /**
     * Positions here are the numbers matched in fromJson's when: result_code is 0 and
     * new_barcode_info is 7. Inserting or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result_code",
        "point",
        "barcode_info",
        "crm_status",
        "bf_status",
        "new_card_no",
        "new_pin_code",
        "new_barcode_info"
    )

    /**
     * The third argument only labels the property in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "resultCode")

    /**
     * Uses the primitive int type because point is a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "point")

    /**
     * Shared by barcode_info and the three new_* keys; the "barcodeInfo" label affects only error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "barcodeInfo")

    /**
     * Boxed Integer adapter shared by crm_status and bf_status, so their values can come back as
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "crmStatus")

    override fun fromJson(reader: JsonReader): PointInfoForBelcPayResponse {
        reader.beginObject()

        // Every slot starts null, so after the loop a null required slot means its key was never
        // seen; optional slots simply stay null.
        var resultCode: String? = null
        var point: Int? = null
        var barcodeInfo: String? = null
        var crmStatus: Int? = null
        var bfStatus: Int? = null
        var newCardNo: String? = null
        var newPinCode: String? = null
        var newBarcodeInfo: String? = null

        // Keys may arrive in any order, and a repeated key overwrites the earlier value because
        // each branch just assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resultCode = stringAdapter.fromJson(reader)
                    // Rejects an explicit null for the required result_code, naming both the
                    // Kotlin property and the JSON key in the error.
                    if (resultCode == null) {
                        throw Util.unexpectedNull("resultCode", "result_code", reader)
                    }
                }
                1 -> {
                    point = intAdapter.fromJson(reader)
                    if (point == null) {
                        throw Util.unexpectedNull("point", "point", reader)
                    }
                }
                // For optional keys, an explicit null and an absent key both end as a null
                // property.
                2 -> barcodeInfo = nullableStringAdapter.fromJson(reader)
                3 -> crmStatus = nullableIntAdapter.fromJson(reader)
                4 -> bfStatus = nullableIntAdapter.fromJson(reader)
                5 -> newCardNo = nullableStringAdapter.fromJson(reader)
                6 -> newPinCode = nullableStringAdapter.fromJson(reader)
                7 -> newBarcodeInfo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so the name and then
                    // its whole value must be skipped before the next selectName.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closing the object before the required-property checks means the whole object is
        // consumed even when construction then fails.
        reader.endObject()

        // Example: {"result_code":"00","point":120} yields point 120 and six null optional fields,
        // while {"point":120} alone throws missingProperty for resultCode.
        return PointInfoForBelcPayResponse(
            resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
            point = point ?: throw Util.missingProperty("point", "point", reader),
            barcodeInfo = barcodeInfo,
            crmStatus = crmStatus,
            bfStatus = bfStatus,
            newCardNo = newCardNo,
            newPinCode = newPinCode,
            newBarcodeInfo = newBarcodeInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: PointInfoForBelcPayResponse?) {
        // A null value is refused; as the message says, callers wanting null output must wrap this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys go out in options-table order, each through the delegate matching its property
        // type.
        writer.name("result_code"); stringAdapter.toJson(writer, value.resultCode)
        writer.name("point"); intAdapter.toJson(writer, value.point)
        writer.name("barcode_info"); nullableStringAdapter.toJson(writer, value.barcodeInfo)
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
    override fun toString(): String = "GeneratedJsonAdapter(PointInfoForBelcPayResponse)"
}
