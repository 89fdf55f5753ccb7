/*
 * Supplies the maintenance status and update pair by returning the loader's loadAccount result
 * unchanged.
 */
package app.usecase

import api.AccountLoader
import app.model2.MaintenanceStatus
import app.model2.Update

class MaintenanceStatusUseCase(
    val maintenanceRepository: AccountLoader
) : PairSource {
    override suspend fun loadPair(): Pair<MaintenanceStatus, Update> = maintenanceRepository.loadAccount()
}
