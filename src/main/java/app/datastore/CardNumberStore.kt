/*
 * Contract for reading, replacing and clearing a single stored card number.
 */
package app.datastore

interface CardNumberStore {
    suspend fun getCardNumber(): String
    suspend fun setCardNumber(cardNumber: String)
    suspend fun clearCardNumber()
}
