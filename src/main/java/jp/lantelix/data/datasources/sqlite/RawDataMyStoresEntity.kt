/*
 * Wraps a list of store records stored under the JSON key rawData; the list cannot be null.
 */
package jp.lantelix.data.datasources.sqlite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RawDataMyStoresEntity(
    @Json(name = "rawData")
    val myStores: List<MyStoreSqliteEntity>
)
