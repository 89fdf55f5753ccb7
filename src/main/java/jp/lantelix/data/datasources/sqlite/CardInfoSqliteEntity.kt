/*
 * Holds two nullable strings read from the JSON keys no and pinCode.
 */
package jp.lantelix.data.datasources.sqlite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CardInfoSqliteEntity(
    val no: String?,
    val pinCode: String?
)
