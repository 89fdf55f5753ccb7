/*
 * Converts between JSON objects and PurchaseHistoryResponse by streaming, without reflection.
 * fromJson walks the object key by key and keeps each recognised value in a nullable local. Only
 * after the object closes does it require all ten values and build the result. toJson writes the
 * same ten keys back in a fixed order. One String adapter and one Int adapter are resolved once
 * from Moshi and reused for every field of their type.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PurchaseHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseHistoryResponse>() {
    /**
     * selectName returns a key's position in this list, and the when branches 0 to 9 depend on
     * this exact order; reordering or inserting a key without renumbering the branches would store
     * values in the wrong properties.
     */
    private val options = JsonReader.Options.of(
        "date",
        "datetime",
        "store_code",
        "store_name",
        "pos_no",
        "purchase_type",
        "receipt_no",
        "excluded_tax_amount",
        "total_amount",
        "point",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "date"
    )

    /**
     * Int::class.java is Kotlin's primitive int class, so this is Moshi's int adapter, shared by
     * the three numeric properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "excludedTaxAmount"
    )

    /**
     * Reads exactly one JSON object in any key order. Unknown keys are ignored, and a key that
     * appears twice keeps its last value. A known key holding null fails at once with
     * unexpectedNull, and a key that never appears fails at the end with missingProperty.
     */
    override fun fromJson(reader: JsonReader): PurchaseHistoryResponse {
        reader.beginObject()

        var date: String? = null
        var dateTime: String? = null
        var storeCode: String? = null
        var storeName: String? = null
        var posNo: String? = null
        var purchaseType: String? = null
        var receiptNo: String? = null
        var excludedTaxAmount: Int? = null
        var totalAmount: Int? = null
        var point: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                (-1) -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped, or the next pass would read the value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
                // The property type is non-null, so a JSON null throws an error naming both the
                // Kotlin property and the JSON key.
                0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date", "date", reader
                )
                1 -> dateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dateTime", "datetime", reader
                )
                2 -> storeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeCode", "store_code", reader
                )
                3 -> storeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeName", "store_name", reader
                )
                4 -> posNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "posNo", "pos_no", reader
                )
                5 -> purchaseType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "purchaseType", "purchase_type", reader
                )
                6 -> receiptNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "receiptNo", "receipt_no", reader
                )
                7 -> excludedTaxAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "excludedTaxAmount", "excluded_tax_amount", reader
                )
                8 -> totalAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalAmount", "total_amount", reader
                )
                9 -> point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "point", "point", reader
                )
            }
        }
        reader.endObject()

        // Each elvis catches a key absent from the object; e.g. an object with the other nine keys
        // but no point throws missingProperty for point rather than defaulting to 0.
        return PurchaseHistoryResponse(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            dateTime = dateTime ?: throw Util.missingProperty("dateTime", "datetime", reader),
            storeCode = storeCode ?: throw Util.missingProperty("storeCode", "store_code", reader),
            storeName = storeName ?: throw Util.missingProperty("storeName", "store_name", reader),
            posNo = posNo ?: throw Util.missingProperty("posNo", "pos_no", reader),
            purchaseType = purchaseType ?: throw Util.missingProperty("purchaseType", "purchase_type", reader),
            receiptNo = receiptNo ?: throw Util.missingProperty("receiptNo", "receipt_no", reader),
            excludedTaxAmount = excludedTaxAmount ?: throw Util.missingProperty(
                "excludedTaxAmount", "excluded_tax_amount", reader
            ),
            totalAmount = totalAmount ?: throw Util.missingProperty(
                "totalAmount", "total_amount", reader
            ),
            point = point ?: throw Util.missingProperty("point", "point", reader)
        )
    }

    /**
     * Uses the JSON key names in options order, so output read back by fromJson gives an equal
     * data class.
     */
    override fun toJson(writer: JsonWriter, value: PurchaseHistoryResponse?) {
        // Null is rejected rather than written as JSON null; wrapping with nullSafe() allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("datetime")
        stringAdapter.toJson(writer, value.dateTime)
        writer.name("store_code")
        stringAdapter.toJson(writer, value.storeCode)
        writer.name("store_name")
        stringAdapter.toJson(writer, value.storeName)
        writer.name("pos_no")
        stringAdapter.toJson(writer, value.posNo)
        writer.name("purchase_type")
        stringAdapter.toJson(writer, value.purchaseType)
        writer.name("receipt_no")
        stringAdapter.toJson(writer, value.receiptNo)
        writer.name("excluded_tax_amount")
        intAdapter.toJson(writer, value.excludedTaxAmount)
        writer.name("total_amount")
        intAdapter.toJson(writer, value.totalAmount)
        writer.name("point")
        intAdapter.toJson(writer, value.point)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(PurchaseHistoryResponse); the buildString argument only sizes
     * the initial buffer.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("PurchaseHistoryResponse")
        append(')')
    }
}
