/*
 * Wires ten session-related stores and the authenticated endpoint into the inherited session
 * cleaner, and overrides its two suspend hooks: tokenize clears the stores through the base class.
 */
package app.api

import app.account.data.AllSessionDataCleaner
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

/**
 * 支払い方法のロジック。
 *
 * 開発中の暫定実装。
 *
 */
internal class PaymentInfoRepository(
    endpoint: BrainForceEndpointWithAuth,
    brainForceTokenStore: StringSource,
    appApiTokenStore: StringStore,
    isFinishMemoTutorialStore: BooleanFlagStore,
    lastUsePaymentService: PaymentServiceStore,
    thirteenDigitCardNoStore: CardNumberRepository2,
    sixteenDigitCardNoStore: CardNumberStore,
    emoneyStore: RecordSource,
    pointInfoStore: RecordStore,
    pinNoStore: DeviceIdRepository,
) : AllSessionDataCleaner(
    brainForceEndPointWithAuth = endpoint,
    brainForceTokenStore = brainForceTokenStore,
    appApiTokenStore = appApiTokenStore,
    isFinishMemoTutorialStore = isFinishMemoTutorialStore,
    lastUsePaymentService = lastUsePaymentService,
    thirteenDigitCardNoStore = thirteenDigitCardNoStore,
    sixteenDigitCardNoStore = sixteenDigitCardNoStore,
    emoneyStore = emoneyStore,
    pointInfoStore = pointInfoStore,
    pinNoStore = pinNoStore
) {

    /**
     * Does not call the endpoint. The whole effect comes from the inherited clearAllStores, so
     * what gets cleared depends on the stores passed to the base constructor above.
     */
    override suspend fun tokenize() {
        clearAllStores()
    }

    override suspend fun tokenizeWithExpiry(cardNumber: String, expiryMonth: String, expiryYear: String) {
    }
}
