package jp.lantelix.data.datasources.retrofit.appapi.v1.request

import moshi.Json
import moshi.JsonClass

/**
 * The JSON key is "card_no", and both fields must be present and non-null.
 */
@JsonClass(generateAdapter = true)
internal data class FetchAppTokenRequest(
        @Json(name = "card_no") val cardNo: String,
        val pin: String
)
