/*
 * Holds a result code and an account key, both required non-null strings read from result_code and
 * account_key.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAccountLoginInfoResponse(

  @Json(name = "result_code")
  val resultCode: String,

  @Json(name = "account_key")
  val accountKey: String
)
