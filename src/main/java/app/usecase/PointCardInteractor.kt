/*
 * Handles point card operations: merging two cards into a new session token, resolving a card by
 * reissuing it with a fallback to wallet data, and writing a card's fields through the card
 * client. Each method calls the repositories directly and keeps no state of its own.
 */
package app.usecase

import api.CardApiClient
import api.SessionRepository
import api.WalletRepository
import app.api.error.ApiError
import app.api.error.HttpServerException
import app.model2.AppApiToken
import app.model2.PointCard

class PointCardInteractor(
    val pointCardRepository: CardApiClient,
    val pointInfoRepository: WalletRepository,
    val appApiTokenRepository: SessionRepository
) : PointCardUseCase {

    override suspend fun swap(oldPointCard: PointCard, otherPointCard: PointCard) {
        // The other card is passed on without its barcode info
        val appApiToken =
            appApiTokenRepository.mergeProfiles(
                oldPointCard,
                PointCard(otherPointCard.pointCardNo, otherPointCard.pinCode, null)
            )
        // Only the token string from the merge result is kept, wrapped in a new AppApiToken before
        // it is saved.
        appApiTokenRepository.saveSession(AppApiToken(appApiToken.appApiToken))
    }

    override suspend fun findUser(cardNo: String): PointCard {
        // runCatching turns a failed reissue into a Result, so the error can be inspected below
        // instead of escaping.
        val res = runCatching { pointCardRepository.reissueCard(cardNo) }

        if (res.isSuccess) {
            return res.getOrNull() ?: throw ApiError("カード更新結果からカード番号が取得できません。")
        }

        val e = res.exceptionOrNull() ?: throw ApiError("カード更新結果からエラーが取得できません。")

        // Only detail code 3700 falls back to the point info; any other failure is rethrown
        val canContinue = e is HttpServerException && e.detailCode == "3700"

        if (!canContinue) {
            throw e
        }

        // This is the fallback path: the wallet must carry the new card number and PIN, or the !!
        // operators throw NullPointerException.
        val pointInfo = pointInfoRepository.loadWallet()

        return PointCard(pointInfo.newCardNo!!, pointInfo.newPinCode!!, pointInfo.newBarcodeInfo)
    }

    override suspend fun remove(pointCard: PointCard) {
        pointCardRepository.registerCardNo(pointCard.pointCardNo)
        pointCardRepository.saveDeviceId(pointCard.pinCode)
        // A missing barcode is saved as an empty string.
        pointCardRepository.saveBarcodeInfo(pointCard.barcodeInfo ?: "")
    }
}
