package app.usecase

import api.CardApiClient
import api.StringSource

class PointCardSync(
    val pointCardRepository: CardApiClient,
    val deviceIdRepository: StringSource,
) : ClearableStore {
    override suspend fun clearCache() {
        val deviceId = deviceIdRepository.readString()
        val pointCard = pointCardRepository.fetchPointCard(deviceId)
        pointCardRepository.savePointCardNo(pointCard.pointCardNo)
        pointCardRepository.savePinCode(pointCard.pinCode)
        pointCard.barcodeInfo?.let {
            pointCardRepository.saveBarcodeInfo(it)
        }
    }
}
