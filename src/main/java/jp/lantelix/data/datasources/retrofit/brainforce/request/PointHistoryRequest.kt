package jp.lantelix.data.datasources.retrofit.brainforce.request

/**
 * page and per_page are plain Ints, and no range is enforced here.
 */
@z7.JsonClass(generateAdapter = true)
data class PointHistoryRequest(
  @z7.Json(name = "point_card_no")
  val pointCardNo: String,
  val page: Int,
  @z7.Json(name = "per_page")
  val perPage: Int,
  @z7.Json(name = "system_id")
  val systemId: String
)
