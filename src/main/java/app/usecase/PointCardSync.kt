/*
 * Issues a temporary card for this device's id and stores its number, PIN and barcode locally.
 */
package app.usecase

import api.CardApiClient
import api.StringSource

class PointCardSync(
    val pointCardRepository: CardApiClient,
    val deviceIdRepository: StringSource,
) : ClearableStore {
    override suspend fun clearCache() {
        val deviceId = deviceIdRepository.readString()
        val pointCard = pointCardRepository.issueTmpCard(deviceId)
        pointCardRepository.registerCardNo(pointCard.pointCardNo)
        pointCardRepository.saveDeviceId(pointCard.pinCode)
        // Barcode is optional in the response, and when it is null no barcode is written.
        pointCard.barcodeInfo?.let {
            pointCardRepository.saveBarcodeInfo(it)
        }
    }
}
