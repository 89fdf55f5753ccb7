package app.datastore

/**
 * Same signatures as CardNumberRepository2; here the stored value is the barcode info.
 */
interface CardNumberWriter {
    suspend fun saveCardNumber(cardNumber: String)
    suspend fun getCardNumber(): String
    suspend fun clearCardNumber()
}
