package app.usecase

import api.CardApiClient

class PointCardSwapUseCase(val pointCardRepository: CardApiClient) : PairStore {
    override suspend fun updatePair(cardNo: String, code: String) {
        // A 16-character value is a card number; anything else is looked up as a code
        val card = if (cardNo.length == 16) {
            pointCardRepository.getPointInfoForBelcPay(cardNo, code)
        } else {
            pointCardRepository.getPointInfo(cardNo, code)
        }
        pointCardRepository.registerCardNo(card.pointCardNo)
        pointCardRepository.saveDeviceId(card.pinCode)
        // A null barcode returns early, so the pin code is saved but saveBarcode is never called.
        val barcode: String = card.barcodeInfo ?: return
        pointCardRepository.saveBarcodeInfo(barcode)
    }
}
