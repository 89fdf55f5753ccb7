/*
 * Adapts one service-status object to the migration use case.
 */
package app.usecase

import api.ServiceStatus

class OldAppMigrationInteractor(
    val migrationDataOldAppRepository: ServiceStatus,
) : MigrationUseCase {
    override suspend fun clearSession() {
        migrationDataOldAppRepository.refreshStatus()
    }

    override suspend fun isLoggedIn(): Boolean {
        // Logged in here means that the service reports itself available.
        return migrationDataOldAppRepository.isAvailable()
    }
}
