/*
 * Adapts PaymentServiceStore to UserNameStore, so the user name read and written here is the
 * last-used payment service value held in that store.
 */
package app.account.data

import api.UserNameStore
import app.datastore.PaymentServiceStore

internal class LastUsePaymentServiceRepository(private val lastUsePaymentServiceStore: PaymentServiceStore): UserNameStore {
    override suspend fun getUserName(): String? = lastUsePaymentServiceStore.getLastUsePaymentService()
    override suspend fun setUserName(value: String) {
        lastUsePaymentServiceStore.setLastUsePaymentService(value)
    }
}
