/*
 * Adapts ToggleStore's captured async storage flag to FlagStore, passing isEnabled and setEnabled
 * straight through to it.
 */
package app.account.data

import api.FlagStore
import app.datastore.ToggleStore

class AuthStatusChecker(
    private val capturedAsyncStorage: ToggleStore
) : FlagStore {
    override suspend fun isEnabled(): Boolean = capturedAsyncStorage.isCapturedAsyncStorage()

    override suspend fun setEnabled() {
        capturedAsyncStorage.setCapturedAsyncStorage()
    }
}
