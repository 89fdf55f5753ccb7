/*
 * Moshi reads this response as a global maintenance flag plus separate iOS and Android detail
 * objects.
 */
package jp.lantelix.data.datasources.retrofit.appapi.v1.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.lantelix.data.datasources.retrofit.appapi.v1.model.MaintenanceAndroid
import jp.lantelix.data.datasources.retrofit.appapi.v1.model.MaintenanceIos

/**
 * All fields are non-null with no defaults, so the generated adapter throws JsonDataException when
 * any key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class FetchMaintenanceResponse(
  @Json(name = "is_maintenance") val isMaintenance: Boolean,
  val ios: MaintenanceIos,
  val android: MaintenanceAndroid,
)
