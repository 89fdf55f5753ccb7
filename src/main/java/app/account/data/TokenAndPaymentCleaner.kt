/*
 * Implements SyncTrigger so that sync() clears the BrainForce token and then the last-used payment
 * service. It makes no network call and leaves card numbers and other stores unchanged.
 */
package app.account.data

import api.SyncTrigger
import app.datastore.PaymentServiceStore
import app.datastore.StringSource

internal class TokenAndPaymentCleaner(
    private val brainForceTokenStore: StringSource,
    private val lastUsePaymentServiceStore: PaymentServiceStore
) : SyncTrigger {

    override suspend fun sync() {
        clearTokenAndPayment()
    }

    private suspend fun clearTokenAndPayment() {
        brainForceTokenStore.clearBrainForceToken()
        lastUsePaymentServiceStore.clearLastUsePaymentService()
    }
}
