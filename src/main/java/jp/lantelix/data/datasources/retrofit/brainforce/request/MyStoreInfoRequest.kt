package jp.lantelix.data.datasources.retrofit.brainforce.request

/**
 * The store slots may be null or absent. The card number and system id may not.
 */
@z7.JsonClass(generateAdapter = true)
data class MyStoreInfoRequest(
  @z7.Json(name = "point_card_no")
  val pointCardNo: String,
  @z7.Json(name = "my_store1")
  val myStore1: String?,
  @z7.Json(name = "my_store2")
  val myStore2: String?,
  @z7.Json(name = "my_store3")
  val myStore3: String?,
  @z7.Json(name = "system_id")
  val systemId: String
)
