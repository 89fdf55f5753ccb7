/*
 * Implements refresh by delegating straight to the SyncTrigger's sync call.
 */
package app.usecase

import api.SyncTrigger

class LogoutUseCase(val logoutRepository: SyncTrigger) : RefreshTask {
    override suspend fun refresh() {
        return logoutRepository.sync()
    }
}
