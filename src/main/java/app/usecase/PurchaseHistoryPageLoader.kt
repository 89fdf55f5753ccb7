/*
 * Loads one range of purchase history: it fetches the user id from the CardIssueApi, then passes
 * it with both range bounds unchanged to registerCard.
 */
package app.usecase

import api.CardIssueApi
import api.CardRegistrationApi2
import app.model2.ListPurchaseHistory

class PurchaseHistoryPageLoader(val purchaseHistoryRepository: CardRegistrationApi2, val loginRepository: CardIssueApi) : RangeQuery {
    override suspend fun fetchRange(rangeStart: Int, rangeEnd: Int): ListPurchaseHistory {
        val userId = loginRepository.fetchCardList()
        return purchaseHistoryRepository.registerCard(userId, rangeStart, rangeEnd)
    }
}
