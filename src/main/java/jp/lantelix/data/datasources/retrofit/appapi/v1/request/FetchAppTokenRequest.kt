/*
 * Carries a card number and PIN as strings, with cardNo mapped to the JSON key card_no.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchAppTokenRequest(
        @Json(name = "card_no") val cardNo: String,
        val pin: String
)
