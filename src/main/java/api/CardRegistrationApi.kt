package api

import app.model2.Account

/**
 * The logged-in member's account: its card, PIN and my stores.
 */
interface CardRegistrationApi {
    suspend fun registerCard(cardNo: String)

    suspend fun submitCardDetails(requestId: String?, cardNo: String?, pin: String?)

    suspend fun fetchRegistrationStatus(requestId: String): Account
}
