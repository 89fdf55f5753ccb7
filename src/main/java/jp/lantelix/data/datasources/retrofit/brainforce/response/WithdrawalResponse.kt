/*
 * Holds the withdrawal reply, whose only content is a required, non-null result code string.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawalResponse(
    @Json(name = "result_code") val resultCode: String
)
