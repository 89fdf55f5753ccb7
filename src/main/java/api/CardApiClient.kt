package api

import app.model2.PointCard

/**
 * The member card: issued, reissued or looked up on the points server, and kept on the device
 * (card number, PIN, barcode).
 */
interface CardApiClient {
    suspend fun issueTmpCard(accountId: String): PointCard

    suspend fun reissueCard(accountId: String): PointCard

    /** A 13-digit card by number and PIN. */
    suspend fun getPointInfo(accountId: String, belcpayCardNo: String): PointCard

    /** A 16-digit card by number and PIN. */
    suspend fun getPointInfoForBelcPay(accountId: String, belcpayCardNo: String): PointCard

    suspend fun getCardNoWithoutPrefix(): String

    suspend fun saveDeviceId(id: String)

    suspend fun saveBarcodeInfo(barcodeInfo: String)

    suspend fun getBarcodeInfo(): String

    suspend fun getCardNo(): String

    suspend fun getSavedCardNo(): String

    suspend fun clearBarcodeInfo()

    suspend fun clearSixteenDigitCardNo()

    suspend fun registerCardNo(newCard: String)
}
