package api

/**
 * Each call returns Unit; callers learn only whether it completed or threw.
 */
interface CardIssueApi {
    suspend fun issueCard(cardNo: String)

    suspend fun submitIssueRequest(requestId: String, cardNo: String, pin: String)

    suspend fun checkIssueStatus(requestId: String)

    suspend fun deleteCard()

    suspend fun fetchCardList()
}
