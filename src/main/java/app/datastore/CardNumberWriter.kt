package app.datastore

/**
 * Same save and clear signatures as CardNumberRepository2, without the read.
 */
interface CardNumberWriter {
    suspend fun saveCardNumber(cardNumber: String)
    suspend fun clearCardNumber()
}
