package api

/**
 * All calls suspend and return Unit, so a caller observes only completion or a thrown exception,
 * never data.
 */
interface CardApiClient {
    suspend fun sendCode(userId: String)

    suspend fun refreshToken()

    suspend fun fetchSession(grantToken: String)

    suspend fun logout()

    suspend fun loadCards()

    suspend fun deleteAccount(userId: String)

    suspend fun updateCard(userId: String)

    suspend fun registerPayment(
        userId: String,
        qrPayload: String,
    )

    suspend fun confirmPayment(
        userId: String,
        entryId: String,
    )

    suspend fun updateProfile(userId: String)

    suspend fun searchStores()

    suspend fun fetchHistory()
}
