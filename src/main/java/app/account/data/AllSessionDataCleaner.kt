/*
 * Implements CardTokenizer with two unrelated operations: a withdrawal request sent to the
 * authenticated BrainForce endpoint, and a wipe of locally held session data. tokenizeWithExpiry
 * runs the request off the caller's dispatcher and turns HTTP and timeout failures into app
 * errors. tokenize only delegates to clearAllStores, which calls each injected store in turn. The
 * two share no state, so nothing here runs one after the other.
 */
package app.account.data

import api.CardTokenizer
import app.api.error.EmptyRequestException
import app.datastore.BooleanFlagStore
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.DeviceIdRepository
import app.datastore.PaymentServiceStore
import app.datastore.RecordSource
import app.datastore.RecordStore
import app.datastore.StringSource
import app.datastore.StringStore
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import java.net.SocketTimeoutException
import jp.lantelix.data.datasources.retrofit.brainforce.request.WithdrawalRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.errormapping.ApiErrorMapper
import retrofit2.HttpException

internal open class AllSessionDataCleaner(
    private val brainForceEndPointWithAuth: BrainForceEndpointWithAuth,
    private val brainForceTokenStore: StringSource,
    private val appApiTokenStore: StringStore,
    private val isFinishMemoTutorialStore: BooleanFlagStore,
    private val lastUsePaymentService: PaymentServiceStore,
    private val thirteenDigitCardNoStore: CardNumberRepository2,
    private val sixteenDigitCardNoStore: CardNumberStore,
    private val emoneyStore: RecordSource,
    private val pointInfoStore: RecordStore,
    private val pinNoStore: DeviceIdRepository
) : CardTokenizer {

    override suspend fun tokenizeWithExpiry(
        accessToken: String,
        terminalId: String,
        tokenType: String
    ) {
        // Moves the network call onto Dispatchers.IO. The function returns Unit, so any response
        // body from withdraw is discarded.
        withContext(Dispatchers.IO) {
            try {
                brainForceEndPointWithAuth.withdraw(
                    request = WithdrawalRequest(accessToken, terminalId, tokenType, "Example-App")
                )
            } catch (e: HttpException) {
                // A non-2xx response arrives as HttpException and is replaced by whatever
                // ApiErrorMapper.map builds, so callers never see Retrofit's exception type.
                throw ApiErrorMapper.map(e)
            } catch (e: SocketTimeoutException) {
                // A timeout becomes EmptyRequestException, using an empty string when the message
                // is null. Any other exception propagates unchanged.
                throw EmptyRequestException(e.message ?: "")
            }
        }
    }

    override suspend fun tokenize() {
        clearAllStores()
    }

    /**
     * Protected in an open class so subclasses can reuse it. The calls run strictly in sequence,
     * so a store that throws stops every call after it.
     */
    protected suspend fun clearAllStores() {
        appApiTokenStore.clearToken()
        brainForceTokenStore.clearBrainForceToken()
        isFinishMemoTutorialStore.clearFinishMemoTutorial()
        lastUsePaymentService.clearLastUsePaymentService()
        thirteenDigitCardNoStore.clearCardNumber()
        sixteenDigitCardNoStore.clearCardNumber()
        pointInfoStore.clearPoint()
        emoneyStore.clearEmoney()
        pinNoStore.observeDeviceId()
    }
}
