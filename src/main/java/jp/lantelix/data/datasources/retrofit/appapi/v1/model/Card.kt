/*
 * Holds two required strings, read from and written to the JSON keys card_no and pin_no.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
    @Json(name = "card_no") val cardNo: String,
    @Json(name = "pin_no") val pinNo: String
)
