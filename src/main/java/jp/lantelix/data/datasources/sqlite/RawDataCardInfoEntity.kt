/*
 * Wraps one card object stored under the JSON key rawData; the card cannot be null.
 */
package jp.lantelix.data.datasources.sqlite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RawDataCardInfoEntity(
    @Json(name = "rawData")
    val card: CardInfoSqliteEntity
)
