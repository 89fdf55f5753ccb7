/*
 * Holds a parsed store search reply, which has a required result code string and a required,
 * non-null list of stores.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreInfoSearchResponse(
    @Json(name = "result_code") val resultCode: String,
    @Json(name = "store_list") val storeList: List<Store>
)
