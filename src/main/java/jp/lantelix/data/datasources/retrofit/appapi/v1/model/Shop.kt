/*
 * Holds one store as received from the app API. Code and name are required, opening and closing
 * times may be null, and each store also has coordinates and a payment-availability flag.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shop(
    @Json(name = "store_code") val storeCode: String,
    @Json(name = "store_name") val storeName: String,
    @Json(name = "business_open") val businessOpen: String?,
    @Json(name = "business_close") val businessClose: String?,
    val latitude: Double,
    val longitude: Double,
    @Json(name = "belcpay_available") val belcpayAvailable: Boolean
)
