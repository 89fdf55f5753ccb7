package jp.lantelix.data.datasources.retrofit.appapi.v1.request

import moshi.Json
import moshi.JsonClass

/**
 * This has the same wire shape as FetchAppTokenRequest, and both fields are required and non-null.
 */
@JsonClass(generateAdapter = true)
internal data class FetchEmoneyRequest(
        @Json(name = "card_no") val cardNo: String,
        val pin: String
)
