/*
 * Holds the login reply: result code, token, language and point card number, all four required and
 * non-null.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginAccountResponse(
    @Json(name = "result_code") val resultCode: String,
    val token: String,
    val lang: String,
    @Json(name = "point_card_no") val pointCardNo: String,
)
