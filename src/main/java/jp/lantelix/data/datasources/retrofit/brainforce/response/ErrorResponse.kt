package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * エラーレスポンスクラスです。
 */
@JsonClass(generateAdapter = true)
data class ErrorResponse(
    /** ステータスコード */
    @Json(name = "result_code")
    val resultCode: String,
    /** エラーメッセージ */
    val message: String
)
