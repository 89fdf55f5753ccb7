/*
 * Converts ProductResponse to and from JSON with Moshi's streaming API. Keys are matched by index
 * against the options table, and values are collected into local variables and passed unchanged to
 * the constructor. No property is required, so fromJson has no missing-key checks. Two delegate
 * adapters, one for strings and one for boxed ints, cover all nine fields in both directions.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductResponse>() {

    /**
     * Indices run from seq_no at 0 to reduced_tax_rate_flg at 8 and must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seq_no",
        "dept_code",
        "product_name",
        "sales_amount",
        "bonus_point",
        "price_cut_amount",
        "sales_score",
        "tax_type",
        "reduced_tax_rate_flg"
    )

    /**
     * Shared by seq_no, dept_code, product_name and tax_type; "seqNo" only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "seqNo")

    /**
     * Shared by the five numeric keys: sales_amount, bonus_point, price_cut_amount, sales_score
     * and reduced_tax_rate_flg.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "salesAmount")

    override fun fromJson(reader: JsonReader): ProductResponse {
        reader.beginObject()

        // Each slot stays null unless its key appears, so absent keys become null properties.
        var seqNo: String? = null
        var deptCode: String? = null
        var productName: String? = null
        var salesAmount: Int? = null
        var bonusPoint: Int? = null
        var priceCutAmount: Int? = null
        var salesScore: Int? = null
        var taxType: String? = null
        var reducedTaxRateFlg: Int? = null

        // Keys are accepted in any order, and a repeated key keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> seqNo = stringAdapter.fromJson(reader)
                1 -> deptCode = stringAdapter.fromJson(reader)
                2 -> productName = stringAdapter.fromJson(reader)
                3 -> salesAmount = nullableIntAdapter.fromJson(reader)
                4 -> bonusPoint = nullableIntAdapter.fromJson(reader)
                5 -> priceCutAmount = nullableIntAdapter.fromJson(reader)
                6 -> salesScore = nullableIntAdapter.fromJson(reader)
                7 -> taxType = stringAdapter.fromJson(reader)
                8 -> reducedTaxRateFlg = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped and then their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // With no required properties, nothing after endObject can throw a missing-property error.
        reader.endObject()

        // Example: {"sales_amount":500,"tax_type":"1","extra":true} yields salesAmount 500 and
        // taxType "1", drops extra, and leaves the other seven null; {} yields all nulls.
        return ProductResponse(
            seqNo = seqNo,
            deptCode = deptCode,
            productName = productName,
            salesAmount = salesAmount,
            bonusPoint = bonusPoint,
            priceCutAmount = priceCutAmount,
            salesScore = salesScore,
            taxType = taxType,
            reducedTaxRateFlg = reducedTaxRateFlg
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductResponse?) {
        // Only non-null values are accepted; wrap with nullSafe() to write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All nine keys are written every time, in options-table order.
        writer.name("seq_no"); stringAdapter.toJson(writer, value.seqNo)
        writer.name("dept_code"); stringAdapter.toJson(writer, value.deptCode)
        writer.name("product_name"); stringAdapter.toJson(writer, value.productName)
        writer.name("sales_amount"); nullableIntAdapter.toJson(writer, value.salesAmount)
        writer.name("bonus_point"); nullableIntAdapter.toJson(writer, value.bonusPoint)
        writer.name("price_cut_amount"); nullableIntAdapter.toJson(writer, value.priceCutAmount)
        writer.name("sales_score"); nullableIntAdapter.toJson(writer, value.salesScore)
        writer.name("tax_type"); stringAdapter.toJson(writer, value.taxType)
        writer.name("reduced_tax_rate_flg"); nullableIntAdapter.toJson(writer, value.reducedTaxRateFlg)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProductResponse)"
}
