/*
 * Answers every maintenance check with fixed values, maintenance off and force-update version
 * "0.0.0", and this override never calls the MaintenanceApi passed to the parent.
 */
package app.api

import app.account.data.MaintenanceFetcher
import app.model2.MaintenanceStatus
import app.model2.Update
import data.retrofit.appapi.MaintenanceApi

class AppVersionStub(receiveEndpoint: MaintenanceApi) : MaintenanceFetcher(
    receiveEndpoint
) {

    override suspend fun loadAccount(): Pair<MaintenanceStatus, Update> {
        return Pair(
            MaintenanceStatus(isMaintenance = false),
            Update(forceUpdateVersion = "0.0.0")
        )
    }

}
