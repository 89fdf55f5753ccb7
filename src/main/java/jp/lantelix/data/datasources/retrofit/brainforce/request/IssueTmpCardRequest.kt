/*
 * Request body with a uuid and a system ID; uuid keeps its name as its JSON key.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueTmpCardRequest(
    val uuid: String,
    @Json(name = "system_id") val systemId: String
)
