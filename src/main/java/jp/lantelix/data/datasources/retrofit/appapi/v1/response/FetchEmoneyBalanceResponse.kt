/*
 * Holds an e-money balance with a required update time and an expiry date that may be null or
 * absent.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchEmoneyBalanceResponse(
    val balance: Int,
    @Json(name = "expires_date") val expiresDate: String?,
    @Json(name = "updated_at") val updatedAt: String
)
