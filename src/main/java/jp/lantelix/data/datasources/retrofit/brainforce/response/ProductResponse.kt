/*
 * Describes one product line of a response, with every property nullable so that each key may be
 * absent or null without failing parsing.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductResponse(
    @Json(name = "seq_no")
    val seqNo: String?,
    @Json(name = "dept_code")
    val deptCode: String?,
    @Json(name = "product_name")
    val productName: String?,
    @Json(name = "sales_amount")
    val salesAmount: Int?,
    @Json(name = "bonus_point")
    val bonusPoint: Int?,
    @Json(name = "price_cut_amount")
    val priceCutAmount: Int?,
    @Json(name = "sales_score")
    val salesScore: Int?,
    @Json(name = "tax_type")
    val taxType: String?,
    @Json(name = "reduced_tax_rate_flg")
    val reducedTaxRateFlg: Int?
)
