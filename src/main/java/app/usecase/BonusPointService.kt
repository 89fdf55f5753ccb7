/*
 * Fetches a page of bonus point entries by reading the card number without its prefix, then
 * passing it with the paging, member and token values to the transfer call.
 */
package app.usecase

import api.CardApiClient
import api.CardIssueApi
import api.TransferApi
import app.model2.FlyerBonusPoint

class BonusPointService(
    val bonusPointRepository: TransferApi,
    val loginRepository: CardIssueApi,
    val pointCardRepository: CardApiClient,
) : BonusPointSource {

    override suspend fun queryEntries(
        pageIndex: Int,
        pageSize: Int,
        memberId: String,
        token: String
    ): List<FlyerBonusPoint> {
        val cardToken = pointCardRepository.getCardNoWithoutPrefix()
        // The card number goes first, ahead of the page index and page size.
        return bonusPointRepository.submitTransfer(cardToken, pageIndex, pageSize, memberId, token)
    }
}
