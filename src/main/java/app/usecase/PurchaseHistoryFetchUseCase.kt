/*
 * Searches purchase history in two steps: an id is first fetched from the CardIssueApi, then
 * passed with the four conditions, in order, to authorizeCard, whose result is returned.
 */
package app.usecase

import api.CardAuthApi
import api.CardIssueApi
import app.model2.PurchaseHistoryDetail

class PurchaseHistoryFetchUseCase(
    val purchaseHistoryRepository: CardAuthApi,
    val loginRepository: CardIssueApi
) : SearchQuery {
    override suspend fun search(
        firstCondition: String,
        secondCondition: String,
        thirdCondition: String,
        fourthCondition: String
    ): PurchaseHistoryDetail {
        val id = loginRepository.fetchCardList()
        return purchaseHistoryRepository.authorizeCard(id, firstCondition, secondCondition, thirdCondition, fourthCondition)
    }
}
