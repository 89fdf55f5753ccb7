/*
 * Holds one store record: a required code, two nullable strings and two nullable flags.
 */
package jp.lantelix.data.datasources.sqlite

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MyStoreSqliteEntity(
    val code: String,
    val name: String?,
    val delishKitchenId: String?,
    val apiCheck: Boolean?,
    val isActive: Boolean?
)
