/*
 * Loads one page of point history for the card returned by the issue API.
 */
package app.usecase

import api.CardIssueApi
import api.LimitApi
import app.api.error.ApiError
import app.model2.ListPointHistory

class PointHistoryFetcher(
    val pointHistoryRepository: LimitApi,
    val loginRepository: CardIssueApi,
) : DetailQuery {
    @Throws(ApiError::class)
    override suspend fun fetchDetail(page: Int, perPage: Int): ListPointHistory {
        // The card number is fetched again on every call, so each page costs two repository calls.
        val cardNo = loginRepository.fetchCardList()
        return pointHistoryRepository.fetchLimit(cardNo, page, perPage)
    }
}
