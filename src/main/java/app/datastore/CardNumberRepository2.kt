/*
 * Declares suspending save, read and clear operations for one card number string.
 */
package app.datastore

interface CardNumberRepository2 {
    suspend fun saveCardNumber(cardNumber: String)
    suspend fun getCardNumber(): String
    suspend fun clearCardNumber()
}
