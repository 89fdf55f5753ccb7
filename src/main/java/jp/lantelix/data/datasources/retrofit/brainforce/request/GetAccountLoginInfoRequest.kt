/*
 * Request body with a login ID and a system ID, sent under snake_case JSON keys.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAccountLoginInfoRequest(
    @Json(name = "login_id") val loginId: String,
    @Json(name = "system_id") val systemId: String
)
