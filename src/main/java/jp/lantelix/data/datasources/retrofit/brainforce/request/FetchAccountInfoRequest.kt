/*
 * Moshi writes this request body as JSON with the snake_case keys point_card_no and system_id.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchAccountInfoRequest(
  @Json(name = "point_card_no") val pointCardNo: String,
  @Json(name = "system_id") val systemId: String,
)
