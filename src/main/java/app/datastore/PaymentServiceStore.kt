/*
 * Contract for reading, saving and clearing the last used payment service name.
 */
package app.datastore

internal interface PaymentServiceStore {
    suspend fun getLastUsePaymentService(): String
    suspend fun setLastUsePaymentService(paymentService: String)
    suspend fun clearLastUsePaymentService()
}
