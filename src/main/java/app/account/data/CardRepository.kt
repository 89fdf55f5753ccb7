/*
 * Wraps the card endpoints in suspend calls that build PointCard values or delegate to point-info
 * helpers, and manages three local stores: a 13-digit card number, a 16-digit card number, and a
 * device id read first by getSavedCardNo. A 16-digit number is treated as the 13-digit number plus
 * three leading characters, and registerCardNo and getCardNoWithoutPrefix derive the shorter form
 * by dropping them and caching it. getCardNo prefers the 16-digit value while
 * getCardNoWithoutPrefix prefers the 13-digit value, so which stores are filled decides what each
 * caller sees.
 */
package app.account.data

import api.CardApiClient
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.CardNumberWriter
import app.datastore.DeviceIdRepository
import app.datastore.StringHolder
import data.retrofit.brainforce.BrainForceEndpoint
import data.retrofit.brainforce.PointInfoEndpoint
import app.api.error.EmptyRequestException
import retrofit2.HttpException
import jp.lantelix.data.datasources.retrofit.brainforce.request.IssueTmpCardRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.ReissueCardRequest
import jp.lantelix.data.datasources.retrofit.brainforce.response.ReissueCardResponse
import app.api.errormapping.ApiErrorMapper
import app.model2.PointCard
import app.util.NavigationHelper
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Calls the card endpoints and keeps card numbers in local stores. Each network call turns
 * HttpException into the mapped error and SocketTimeoutException into EmptyRequestException
 * (message or empty); other exceptions propagate unchanged.
 */
open class CardRepository(
    private val barcodeInfoStore: CardNumberWriter,
    private val deviceIdStore: StringHolder,
    private val pinNoStore: DeviceIdRepository,
    private val sixteenDigitCardNoStore: CardNumberStore,
    private val thirteenDigitCardNoStore: CardNumberRepository2,
    private val brainForceEndpoint: BrainForceEndpoint,
    internal val brainForceEndpointWithFixedToken: PointInfoEndpoint
) : CardApiClient {

    override suspend fun issueTmpCard(accountId: String) = withContext(Dispatchers.IO) {
        try {
            val response = brainForceEndpoint.issueTmpCard(
                IssueTmpCardRequest(
                    uuid = accountId,
                    systemId = "BLC-App"
                )
            )
            // Null response fields become empty strings, so the card number is "" when
            // belcpayCardNo is null; pinCode and barcodeInfo are each built by
            // NavigationHelper.combine from that card number and the matching response field.
            PointCard(
                pointCardNo = response.belcpayCardNo ?: "",
                pinCode = NavigationHelper.combine(
                    cardNo = response.belcpayCardNo ?: "",
                    code = response.pinCode ?: ""
                ),
                barcodeInfo = NavigationHelper.combine(
                    cardNo = response.belcpayCardNo ?: "",
                    code = response.barcodeInfo ?: ""
                )
            )
        } catch (e: HttpException) {
            throw ApiErrorMapper.map(e)
        } catch (e: SocketTimeoutException) {
            throw EmptyRequestException(e.message.orEmpty())
        }
    }

    override suspend fun reissueCard(accountId: String): PointCard {
        // The request is built before the try, so an exception from deviceIdStore.read()
        // propagates without the error mapping applied to the network call.
        val requestEntity: ReissueCardRequest = ReissueCardRequest(
            cardNo = accountId,
            uuid = deviceIdStore.read(),
            systemId = "BLC-App"
        )

        try {
            val responseEntity: ReissueCardResponse =
                brainForceEndpoint.reissueCard(requestEntity)

            // Unlike issueTmpCard, the response fields are passed through without empty-string
            // fallbacks.
            return PointCard(
                pointCardNo = responseEntity.belcpayCardNo,
                pinCode = NavigationHelper.combine(responseEntity.belcpayCardNo, responseEntity.pinCode),
                barcodeInfo = NavigationHelper.combine(
                    responseEntity.belcpayCardNo,
                    responseEntity.barcodeInfo
                )
            )
        } catch (e: HttpException) {
            throw ApiErrorMapper.map(e)
        } catch (e: SocketTimeoutException) {
            throw EmptyRequestException(e.message.orEmpty())
        }
    }

    override suspend fun getPointInfo(accountId: String, belcpayCardNo: String) = withContext(Dispatchers.IO) {
        try {
            // The helper is constructed with this repository and invoked at once; its result
            // becomes the value of withContext, and any HttpException or timeout it throws is
            // mapped by the catches below.
            return@withContext PointInfoLambda(this@CardRepository, accountId, belcpayCardNo)()

        } catch (e: HttpException) {
            throw ApiErrorMapper.map(e)
        } catch (e: SocketTimeoutException) {
            throw EmptyRequestException(e.message.orEmpty())
        }
    }

    final override suspend fun getPointInfoForBelcPay(accountId: String, belcpayCardNo: String) = withContext(Dispatchers.IO) {
        try {
            // Same pattern as getPointInfo: the helper's result is the block's last expression and
            // therefore the returned value.
            PointInfoForBelcPayLambda(this@CardRepository, accountId, belcpayCardNo)()
        } catch (e: HttpException) {
            throw ApiErrorMapper.map(e)
        } catch (e: SocketTimeoutException) {
            throw EmptyRequestException(e.message.orEmpty())
        }
    }

    //現在16桁であるカード番号を13桁のものに変換する関数
    final override suspend fun getCardNoWithoutPrefix():String{
        // The cached 13-digit value wins; only when it is empty is it derived from the 16-digit
        // store, e.g. "1234567890123456".drop(3) gives "4567890123456", which is saved so the next
        // call returns it directly. If both stores are empty, an empty string is saved and
        // returned.
        val cardNo = thirteenDigitCardNoStore.getCardNumber()
        return if(cardNo.isNotEmpty()) {
            cardNo
        }else{
            val sixteenDigitCardNo = sixteenDigitCardNoStore.getCardNumber()
            val cardNoFromNewCardNo = sixteenDigitCardNo.drop(3)
            thirteenDigitCardNoStore.saveCardNumber(cardNoFromNewCardNo)
            cardNoFromNewCardNo
        }
    }


    override suspend fun saveDeviceId(id: String) {
        // Writes to the same store that getSavedCardNo checks before any card-number store.
        pinNoStore.saveDeviceId(id)
    }

    final override suspend fun saveBarcodeInfo(barcodeInfo: String) {
        barcodeInfoStore.saveCardNumber(barcodeInfo)
    }

    final override suspend fun getCardNo(): String{
        val cardNo = thirteenDigitCardNoStore.getCardNumber()
        val cardNoWithPrefix =  sixteenDigitCardNoStore.getCardNumber()
        // The 13-digit value is returned only when no 16-digit number is stored; when neither is
        // stored the result is empty.
        return cardNoWithPrefix.ifEmpty { cardNo }
    }

    final override suspend fun getSavedCardNo(): String {
        // A non-blank stored device id is returned before either card-number store is read.
        val deviceId = pinNoStore.getDeviceId()
        if (deviceId.isNotBlank()) {
            return deviceId
        }

        val sixteenDigitCardNo = sixteenDigitCardNoStore.getCardNumber()
        if (sixteenDigitCardNo.isNotEmpty()) {
            return deviceId
        }
        
        // When neither a device id nor a 16-digit number is stored, a stored 13-digit number is
        // converted with NavigationHelper.legacyPin and written to the device id store, so later
        // calls return it from the first check.
        val thirteenDigitCardNo = thirteenDigitCardNoStore.getCardNumber()
        return if (thirteenDigitCardNo.isNotEmpty()) {
            val convertedCardNo = NavigationHelper.legacyPin(thirteenDigitCardNo)
            pinNoStore.saveDeviceId(convertedCardNo)
            convertedCardNo
        } else {
            deviceId
        }
    }

    /**
     * Barcode info lives in a CardNumberWriter store, written by saveBarcodeInfo and emptied by
     * clearBarcodeInfo.
     */
    final override suspend fun getBarcodeInfo(): String = barcodeInfoStore.getCardNumber()

    final override suspend fun clearBarcodeInfo() {
        barcodeInfoStore.clearCardNumber()
    }

    final override suspend fun clearSixteenDigitCardNo(){
        // Only the 16-digit store is cleared; any 13-digit value derived from it stays, so
        // getCardNo falls back to that value afterwards.
        sixteenDigitCardNoStore.clearCardNumber()
    }

    override suspend fun registerCardNo(newCard: String){
        // A 13-digit number is saved alone and leaves any existing 16-digit number in place; a
        // 16-digit number is saved whole and also as its 13-digit form without the first three
        // characters; any other length, including empty, throws IllegalStateException.
        when(newCard.length){
            13 -> {
                thirteenDigitCardNoStore.saveCardNumber(newCard)
            }
            16 -> {
                val numOfDrop = 3
                val thirteenDigitCardNo = newCard.drop(numOfDrop)
                thirteenDigitCardNoStore.saveCardNumber(thirteenDigitCardNo)
                sixteenDigitCardNoStore.setCardNumber(newCard)
            }
            else -> {
                throw IllegalStateException("13・16桁以外のカード番号はサポートしていません")
            }
        }
    }

}
