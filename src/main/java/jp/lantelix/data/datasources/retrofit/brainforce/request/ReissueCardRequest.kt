package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * リクエスト: カード再発行
 */
@JsonClass(generateAdapter = true)
data class ReissueCardRequest(
        @Json(name = "card_no") val cardNo: String,
        val uuid: String,
        @Json(name = "system_id") val systemId: String)
