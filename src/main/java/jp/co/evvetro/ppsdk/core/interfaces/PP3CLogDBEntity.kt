/*
 * Row holders for two database tables. Log rows are immutable and fully set at construction.
 * Location rows start with zero, false or null defaults and are filled in field by field.
 */
package jp.co.evvetro.ppsdk.core.interfaces

/** log_data テーブルの1行 */
class PP3CLogDBEntity(
    val logId: Long,
    val logType: String,
    val log: String,
    val immediate: Boolean,
    val createdAt: String
)

/** location_data テーブルの1行 */
class PP3CLocationDBEntity {
    var id: Long = 0
    var created: String? = null
    var source: String = "location"
    var lat: Double = 0.0
    var lon: Double = 0.0
    var horAc: Float = 0f
    var course: Float = 0f
    /**
     * A nullable field, unlike the zero defaults around it, lets a row tell a missing value apart
     * from zero.
     */
    var courseAc: Float? = null
    var alt: Double = 0.0
    var altAc: Float? = null
    var spd: Float = 0f
    var spdAc: Float? = null
    var locationTime: Long = 0
    var coarse: Boolean = false
    var fine: Boolean = false
    var mock: Boolean = false
    var bssid: String? = null
    var level: Int? = null
    var ssid: String? = null
    var wifiTime: Long? = null
    var frequency: Int? = null
    var supplicantState: String? = null
}
