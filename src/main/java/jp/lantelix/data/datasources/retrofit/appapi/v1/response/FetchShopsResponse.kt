/*
 * Wraps the shop list that Moshi reads from the JSON key store_list; a missing or null list fails
 * decoding.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.lantelix.data.datasources.retrofit.appapi.v1.model.Shop

@JsonClass(generateAdapter = true)
data class FetchShopsResponse(
  @Json(name = "store_list") val storeList: List<Shop>,
)
