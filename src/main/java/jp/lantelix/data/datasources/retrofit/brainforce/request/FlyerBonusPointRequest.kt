/*
 * Moshi encodes this request body with snake_case keys, pairing store and category codes with a
 * point card number, a system id and paging integers.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlyerBonusPointRequest(
  @Json(name = "store_code") val storeCode: String,
  @Json(name = "category_code") val categoryCode: String,
  @Json(name = "pickup_flg") val pickupFlg: Int,
  @Json(name = "point_card_no") val pointCardNo: String,
  val page: Int,
  @Json(name = "per_page") val perPage: Int,
  @Json(name = "system_id") val systemId: String,
)
