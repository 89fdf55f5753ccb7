/*
 * Holds the code and message strings of an error response body.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(val code: String, val message: String)
