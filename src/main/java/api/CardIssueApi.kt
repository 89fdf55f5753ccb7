package api

import app.model2.Login

/**
 * Member login: the login call, the stored member token and the stored 13-digit card number.
 */
interface CardIssueApi {
    suspend fun issueCard(cardNo: String)

    suspend fun submitIssueRequest(requestId: String, cardNo: String, pin: String): Login

    suspend fun checkIssueStatus(requestId: String)

    suspend fun deleteCard(): String

    suspend fun fetchCardList(): String
}
