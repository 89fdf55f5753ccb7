/*
 * Exposes a stored flag as a connection check: connect sets the flag and isEnabled reads it back.
 */
package app.usecase

import api.FlagStore

class AsyncStorageCleaner(val capturedAsyncStorageRepository: FlagStore) : ConnectionChecker {
    override suspend fun isEnabled(): Boolean = capturedAsyncStorageRepository.isEnabled()

    override suspend fun connect() {
        capturedAsyncStorageRepository.setEnabled()
    }
}
