/*
 * Holds a card number, a balance and a list of EmoneyHistory entries, all required, read from an
 * e-money history response.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.lantelix.data.datasources.retrofit.appapi.v1.model.EmoneyHistory

@JsonClass(generateAdapter = true)
data class FetchEmoneyHistoryResponse(
    @Json(name = "card_no") val cardNo: String,
    val balance: Int,
    val history: List<EmoneyHistory>
)
