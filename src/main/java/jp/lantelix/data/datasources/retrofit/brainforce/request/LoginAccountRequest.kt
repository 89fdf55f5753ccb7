/*
 * Request body for account login; the annotated fields use snake_case JSON keys, and the others
 * keep their own names.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class LoginAccountRequest(
  @com.squareup.moshi.Json(name = "login_id")
  val loginId: String,
  val password: String,
  val uuid: String,
  @com.squareup.moshi.Json(name = "system_id")
  val systemId: String
)
