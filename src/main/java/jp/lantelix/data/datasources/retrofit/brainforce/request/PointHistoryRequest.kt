/*
 * Request body for one page of point history for a card, with page and per_page as required
 * integers.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class PointHistoryRequest(
  @com.squareup.moshi.Json(name = "point_card_no")
  val pointCardNo: String,
  val page: Int,
  @com.squareup.moshi.Json(name = "per_page")
  val perPage: Int,
  @com.squareup.moshi.Json(name = "system_id")
  val systemId: String
)
