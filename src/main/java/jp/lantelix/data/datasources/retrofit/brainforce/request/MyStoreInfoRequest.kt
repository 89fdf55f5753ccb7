/*
 * Request body carrying a point card number, up to three optional store values and a system id;
 * only the store fields may be null.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class MyStoreInfoRequest(
  @com.squareup.moshi.Json(name = "point_card_no")
  val pointCardNo: String,
  @com.squareup.moshi.Json(name = "my_store1")
  val myStore1: String?,
  @com.squareup.moshi.Json(name = "my_store2")
  val myStore2: String?,
  @com.squareup.moshi.Json(name = "my_store3")
  val myStore3: String?,
  @com.squareup.moshi.Json(name = "system_id")
  val systemId: String
)
