/*
 * Subclass of DefaultEmoneyRepository whose device registration returns a fixed balance. Its store
 * and endpoint go unchanged to the parent.
 */
package app.api

import app.account.data.DefaultEmoneyRepository
import app.datastore.RecordSource
import app.model2.EmoneyBalance
import data.retrofit.appapi.EmoneyApi

class EmoneyRepository(
    emoneyStore: RecordSource,
    normalEndpointWithAuth: EmoneyApi,
) : DefaultEmoneyRepository(
    emoneyStore,
    normalEndpointWithAuth,
) {

    /**
     * deviceId and model are ignored and the parent is not called, so every call yields identical
     * values.
     */
    override suspend fun registerDevice(deviceId: String, model: String): EmoneyBalance {
        return EmoneyBalance(3300, "2028-04-01", "2022-01-23T12:34:56+09:00")
    }
}
