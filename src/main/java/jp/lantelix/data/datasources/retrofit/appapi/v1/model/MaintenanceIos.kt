/*
 * Describes the iOS maintenance payload, which carries a single force-update version string read
 * from force_update_version.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceIos(
    @Json(name = "force_update_version") val foreceUpdateVersion: String
)
