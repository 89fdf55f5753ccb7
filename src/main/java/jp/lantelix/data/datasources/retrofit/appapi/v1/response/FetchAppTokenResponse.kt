/*
 * Holds the single required app_token string from a token response object.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchAppTokenResponse(@Json(name = "app_token") val appToken: String)
