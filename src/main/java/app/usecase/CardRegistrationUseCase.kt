/*
 * Switches the stored point card to the one described by a PointInfo. It reads the current card,
 * builds the replacement, rejects an unchanged number, asks the store to swap old for new, then
 * removes the new card.
 */
package app.usecase

import app.api.error.DefaultApiError
import app.api.error.HttpClientException
import app.model2.PointCard
import app.model2.PointInfo

class CardRegistrationUseCase(
    val loadLocalCardUseCase: ProfileSource,
    val updateCardUseCase: ValueStore
) : WalletUpdater {
    override suspend fun updateWallet(pointInfo: PointInfo) {
        val old = loadLocalCardUseCase.fetchProfile()
        // Missing new fields become empty strings, so a null new number with an empty stored
        // number is treated as already switched.
        val new = PointCard(
            pointCardNo = pointInfo.newCardNo ?: "",
            pinCode = pointInfo.newPinCode ?: "",
            barcodeInfo = pointInfo.newBarcodeInfo ?: ""
        )
        if (old.pointCardNo == new.pointCardNo) {
            throw DefaultApiError("既にカードは切り替え済みです(${old.pointCardNo})")
        }
        try {
            updateCardUseCase.swap(old, new)
        } catch (e: HttpClientException) {
            // Rethrow with the old and new card numbers attached for debugging
            throw HttpClientException(e.requestUrl, e.detailCode, e.statusCode, buildString {
                append("(old:").append(old.pointCardNo)
                append(",new:").append(new.pointCardNo)
                append(")")
            })
        }
        // Runs only after swap returns; a failing swap throws first and skips this call.
        updateCardUseCase.remove(new)
    }
}
