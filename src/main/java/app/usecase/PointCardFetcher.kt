package app.usecase

import api.CardApiClient
import app.model2.PointCard

class PointCardFetcher(val pointCardRepository: CardApiClient) : ProfileSource {
    override suspend fun fetchProfile(): PointCard {
        val cardNo = pointCardRepository.readCardCode()
        val pinCode = pointCardRepository.readPinCode()
        val barcodeInfo =
            pointCardRepository.readBarcodeInfo().ifEmpty { pointCardRepository.readCardCode() }
        return PointCard(cardNo, pinCode, barcodeInfo)
    }
}
