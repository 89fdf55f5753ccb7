/*
 * Converts PointHistoryResponse to and from JSON with one nullable String adapter for the six text
 * fields and one nullable Int adapter for the four point amounts. Reading fills locals for matched
 * keys and skips the others. No field is required, so nothing is checked after the object closes,
 * and {} gives an entry with all ten fields null. Writing names all ten keys in table order.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PointHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PointHistoryResponse>() {
    /**
     * Indexes 0 to 9 here map to the branches in fromJson; the key nomal_point is matched exactly
     * as written and read into normalPoint.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "date",
            "datetime",
            "store_name",
            "purchase_type",
            "point_type",
            "receipt_no",
            "nomal_point",
            "bonus_point",
            "other_point",
            "total_point",
        )

    /**
     * Typed nullable because a JSON null here simply becomes a null field instead of an error.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "date",
        )
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "normalPoint",
        )

    /**
     * Duplicate keys are not rejected; a later occurrence overwrites the local, so total_point 5
     * followed by 8 leaves 8.
     */
    override fun fromJson(reader: JsonReader): PointHistoryResponse {
        var date: String? = null
        var dateTime: String? = null
        var storeName: String? = null
        var purchaseType: String? = null
        var pointType: String? = null
        var receiptNo: String? = null
        var normalPoint: Int? = null
        var bonusPoint: Int? = null
        var otherPoint: Int? = null
        var totalPoint: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader)
                1 -> dateTime = stringAdapter.fromJson(reader)
                2 -> storeName = stringAdapter.fromJson(reader)
                3 -> purchaseType = stringAdapter.fromJson(reader)
                4 -> pointType = stringAdapter.fromJson(reader)
                5 -> receiptNo = stringAdapter.fromJson(reader)
                // A fractional value such as 1.5 makes the Int adapter throw rather than be
                // skipped.
                6 -> normalPoint = intAdapter.fromJson(reader)
                7 -> bonusPoint = intAdapter.fromJson(reader)
                8 -> otherPoint = intAdapter.fromJson(reader)
                9 -> totalPoint = intAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key costs a name skip plus a value skip, so a nested object under
                    // it is discarded whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PointHistoryResponse(
            date = date,
            dateTime = dateTime,
            storeName = storeName,
            purchaseType = purchaseType,
            pointType = pointType,
            receiptNo = receiptNo,
            normalPoint = normalPoint,
            bonusPoint = bonusPoint,
            otherPoint = otherPoint,
            totalPoint = totalPoint,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PointHistoryResponse?,
    ) {
        // Null input is refused; wrapping with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("datetime")
        stringAdapter.toJson(writer, value.dateTime)
        writer.name("store_name")
        stringAdapter.toJson(writer, value.storeName)
        writer.name("purchase_type")
        stringAdapter.toJson(writer, value.purchaseType)
        writer.name("point_type")
        stringAdapter.toJson(writer, value.pointType)
        writer.name("receipt_no")
        stringAdapter.toJson(writer, value.receiptNo)
        // The output key keeps the nomal_point spelling so it round-trips through fromJson.
        writer.name("nomal_point")
        intAdapter.toJson(writer, value.normalPoint)
        writer.name("bonus_point")
        intAdapter.toJson(writer, value.bonusPoint)
        writer.name("other_point")
        intAdapter.toJson(writer, value.otherPoint)
        writer.name("total_point")
        intAdapter.toJson(writer, value.totalPoint)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type, shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PointHistoryResponse)"
}
