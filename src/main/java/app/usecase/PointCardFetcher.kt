/*
 * Builds a PointCard from locally stored card number, saved number and barcode.
 */
package app.usecase

import api.CardApiClient
import app.model2.PointCard

class PointCardFetcher(val pointCardRepository: CardApiClient) : ProfileSource {
    override suspend fun fetchProfile(): PointCard {
        val cardNo = pointCardRepository.getCardNo()
        val pinCode = pointCardRepository.getSavedCardNo()
        // An empty stored barcode falls back to the card number.
        val barcodeInfo =
            pointCardRepository.getBarcodeInfo().ifEmpty { pointCardRepository.getCardNo() }
        return PointCard(cardNo, pinCode, barcodeInfo)
    }
}
