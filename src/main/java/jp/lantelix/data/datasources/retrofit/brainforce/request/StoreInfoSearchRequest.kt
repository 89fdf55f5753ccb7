package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * リクエスト: 事業店情報検索
 */
@JsonClass(generateAdapter = true)
data class StoreInfoSearchRequest(
        @Json(name = "store_code") val storeCode: String?,
        val address1: String?,
        val system_id: String)
