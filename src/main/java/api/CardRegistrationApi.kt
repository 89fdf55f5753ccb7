package api

/**
 * Every call returns Unit, so callers see only completion or a thrown exception.
 */
interface CardRegistrationApi {
    suspend fun registerCard(cardNo: String)

    suspend fun submitCardDetails(requestId: String, cardNo: String, pin: String)

    suspend fun fetchRegistrationStatus(requestId: String)
}
