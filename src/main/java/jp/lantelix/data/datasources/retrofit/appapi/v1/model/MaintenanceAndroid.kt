/*
 * Holds one required string read from the JSON key force_update_version.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceAndroid(
    @Json(name = "force_update_version") val forceUpdateVersion: String
)
