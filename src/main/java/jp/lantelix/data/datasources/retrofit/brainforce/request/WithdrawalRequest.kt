package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * リクエスト: 退会
 */
@JsonClass(generateAdapter = true)
data class WithdrawalRequest(
        @Json(name = "point_card_no") val pointCardNo: String,
        @Json(name = "withdrawal_reason_code") val withdrawalReasonCode: String,
        @Json(name = "withdrawal_reason_comment") val withdrawalReasonComment: String,
        @Json(name = "system_id") val systemId: String)
