package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 1 店舗ぶんのデータ.
 *
 * @property storeCode 店舗コード
 * @property storeName 店舗名
 * @property postalCode 郵便番号
 * @property address1 住所1
 * @property address2 住所2
 * @property address3 住所3
 * @property phoneNumber 電話番号
 * @property businessOpen 営業時間開店時刻
 * @property businessClose 営業時間閉店時刻
 * @property delishKitchenId Delish Kitchen ID
 * @property parkingPriceRemarks 駐車場料金
 * @property parkingNum 駐車場台数
 * @property parkingAvailableTime 駐車場利用可能時間
 */
@JsonClass(generateAdapter = true)
data class Store(
    @Json(name = "store_code") val storeCode: String?,
    @Json(name = "store_name") val storeName: String?,
    @Json(name = "postal_code") val postalCode: String?,
    val address1: String?,
    val address2: String?,
    val address3: String?,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "business_open") val businessOpen: String?,
    @Json(name = "business_close") val businessClose: String?,
    @Json(name = "delish_kitchen_id") val delishKitchenId: String?,
    @Json(name = "parking_price_remarks") val parkingPriceRemarks: List<String>?,
    @Json(name = "parking_num") val parkingNum: String?,
    @Json(name = "parking_available_time") val parkingAvailableTime: String?,
)
