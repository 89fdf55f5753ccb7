/*
 * Supplies card registration data: it saves a device identifier, builds an Account from the
 * account-info endpoint, and forwards card details to SaveMyStoreCodesAction. Network and store
 * work runs on Dispatchers.IO. resolveCardNumber, open to subclasses, reads the stored identifier.
 * When that identifier and the 16-digit number are both empty, it derives a value from the
 * 13-digit store and saves it for later calls.
 */
package app.account.data

import api.CardRegistrationApi
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.DeviceIdRepository
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import app.api.error.EmptyRequestException
import app.util.NavigationHelper
import jp.lantelix.data.datasources.retrofit.brainforce.request.FetchAccountInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.errormapping.ApiErrorMapper
import app.model2.Account
import retrofit2.HttpException
import java.net.SocketTimeoutException
import selection.ValueStore

open class CardNumberRepositoryImpl(
    private val brainForceEndpointWithAuth: BrainForceEndpointWithAuth,
    private val sixteenDigitCardNoStore: CardNumberStore,
    private val thirteenDigitCardNoStore: CardNumberRepository2,
    private val pinNoStore: DeviceIdRepository,
    val myStoreDao: ValueStore
) : CardRegistrationApi {
    /**
     * Writes the id into pinNoStore, the same store resolveCardNumber checks first, so a later
     * resolve returns it instead of converting a 13-digit number.
     */
    override suspend fun registerCard(deviceId: String) {
        pinNoStore.saveDeviceId(deviceId)
    }

    override suspend fun fetchRegistrationStatus(userId: String): Account {
        return withContext(Dispatchers.IO) {
            try {
                val request = FetchAccountInfoRequest(userId, "SHOP-App")
                val response = brainForceEndpointWithAuth.fetchAccountInfo(request)
                val belcPayCardNo = response.belcPayCardNo
                // Prefers the BelcPay card number, then the point card number; with neither,
                // cardNo is an empty string rather than null.
                val cardNo = belcPayCardNo ?: response.pointCardNo ?: ""
                // A non-null belcPayPinCode wins over pinCode even when belcPayCardNo is null, in
                // which case combine receives an empty card number; otherwise pinCode or an empty
                // string is used.
                val displayCard = if (response.belcPayPinCode != null) NavigationHelper.combine(belcPayCardNo ?: "", response.belcPayPinCode) else response.pinCode ?: ""
                // Without barcodeInfo the barcode is just userId; with it, combine gets the
                // BelcPay card number or, lacking that, userId.
                val barcode =
                    response.barcodeInfo?.let { NavigationHelper.combine(belcPayCardNo ?: userId, it) } ?: userId

                Account(cardNo, displayCard, barcode, response.myStore1, response.myStore2, response.myStore3)
            } catch (e: HttpException) {
                // HTTP errors are rethrown as whatever ApiErrorMapper produces; exceptions other
                // than these two propagate unchanged.
                throw ApiErrorMapper.map(e)
            } catch (e: SocketTimeoutException) {
                // A timeout becomes EmptyRequestException, with an empty message when the timeout
                // carried none.
                throw EmptyRequestException(e.message ?: "")
            }
        }
    }

    override suspend fun submitCardDetails(cardNo: String?, pinCode: String?, barcodeData: String?) {
        withContext(Dispatchers.IO) {
            // The trailing () invokes the newly built action, which receives this repository along
            // with the three values.
            SaveMyStoreCodesAction(cardNo, pinCode, barcodeData, this@CardNumberRepositoryImpl)()
        }
    }


    /**
     * カード番号を確定処理(保存処理含む)
     * 保存済みの番号があればそれを返す。無く、16桁カード番号も無い場合は、13桁カード番号から変換して保存する。
     */
    protected suspend fun resolveCardNumber(): String {
        var cardNo = pinNoStore.getDeviceId()
        if (cardNo.isBlank()) {
            if (sixteenDigitCardNoStore.getCardNumber().isEmpty()) {
                val oldDigitCardNo = thirteenDigitCardNoStore.getCardNumber()
                if (oldDigitCardNo.isNotEmpty()) {
                    // 13桁のカード番号を変換して保存
                    cardNo = NavigationHelper.legacyPin(oldDigitCardNo)
                    // Saving the converted value means later calls take the non-blank branch and
                    // skip the conversion.
                    pinNoStore.saveDeviceId(cardNo)
                }
            }
        }
        // If the 16-digit store is non-empty, or the 13-digit store is empty, the blank value read
        // from pinNoStore is returned as is.
        return cardNo
    }

}
