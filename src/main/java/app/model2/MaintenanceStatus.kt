package app.model2

/**
 * メンテナンス中かどうか(maintenance.json の is_maintenance)。
 */
data class MaintenanceStatus(
    val isMaintenance: Boolean = false
)
