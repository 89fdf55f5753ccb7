package jp.lantelix.data.datasources.retrofit.brainforce.request

/**
 * The unannotated password and uuid use their Kotlin names as JSON keys.
 */
@z7.JsonClass(generateAdapter = true)
data class LoginAccountRequest(
  @z7.Json(name = "login_id")
  val loginId: String,
  val password: String,
  val uuid: String,
  @z7.Json(name = "system_id")
  val systemId: String
)
