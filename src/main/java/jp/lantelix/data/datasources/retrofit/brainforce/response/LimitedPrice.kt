/*
 * Describes one limited-price product entry as Moshi reads it. Most fields are strings under
 * snake_case @Json names, while standard and price use their property names as keys.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LimitedPrice(
        @Json(name = "store_code") val storeCode: String,
        @Json(name = "product_code") val productCode: String,
        @Json(name = "product_name") val productName: String,
        @Json(name = "jan_code") val janCode: String,
        @Json(name = "category_code") val categoryCode: String,
        val standard: String,
        @Json(name = "manufacturer_name") val manufacturerName: String,
        @Json(name = "product_image_url") val productImageUrl: String,
        @Json(name = "product_small_image_url") val productSmallImageUrl: String,
        @Json(name = "start_date") val startDate: String,
        @Json(name = "end_date") val endDate: String,
        val price: Int,
        @Json(name = "tax_price") val taxPrice: Int,
        @Json(name = "shelf_allocation") val shelfAllocation: String,
        @Json(name = "tax_type") val taxType: Int,
        @Json(name = "tax_rate") val taxRate: Double
)
