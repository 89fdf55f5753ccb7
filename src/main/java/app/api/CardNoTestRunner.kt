/*
 * Extends CardRepository and replaces card reissue, temporary issue and point lookup with
 * PointCard values built locally. Card-number and device-id saving still go through the parent and
 * then log a value. The injected stores and endpoints are only forwarded to the parent constructor
 * by name, and none of these overrides reads them directly.
 */
package app.api

import android.util.Log
import app.account.data.CardRepository
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.CardNumberWriter
import app.datastore.DeviceIdRepository
import app.datastore.StringHolder
import data.retrofit.brainforce.BrainForceEndpoint
import data.retrofit.brainforce.PointInfoEndpoint
import app.model2.PointCard

class CardNoTestRunner(
    barcodeInfoStore: CardNumberWriter,
    deviceIdStore: StringHolder,
    pinNoStore: DeviceIdRepository,
    sixteenDigitCardNoStore: CardNumberStore,
    thirteenDigitCardNoStore: CardNumberRepository2,
    brainForceEndpoint: BrainForceEndpoint,
    endpointWithFixedToken: PointInfoEndpoint,
) : CardRepository(
    barcodeInfoStore = barcodeInfoStore,
    deviceIdStore = deviceIdStore,
    pinNoStore = pinNoStore,
    sixteenDigitCardNoStore = sixteenDigitCardNoStore,
    thirteenDigitCardNoStore = thirteenDigitCardNoStore,
    brainForceEndpoint = brainForceEndpoint,
    brainForceEndpointWithFixedToken = endpointWithFixedToken
) {

    /**
     * Ignores cardNo and returns a 4-digit card number and a 4-digit pin with no barcode info.
     */
    override suspend fun reissueCard(cardNo: String): PointCard {
        return PointCard(
            pointCardNo = "1234",
            pinCode = "5678",
            barcodeInfo = null,
        )
    }

    override suspend fun registerCardNo(cardNo: String) {
        super.registerCardNo(cardNo)
        Log.d("CARD_RG_TEST", "pointCardNo: ${getCardNo()}")
    }

    /**
     * pinNo is handed to the parent unchanged, and the log then shows getSavedCardNo() rather than
     * the pin itself.
     */
    override suspend fun saveDeviceId(pinNo: String) {
        super.saveDeviceId(pinNo)
        Log.d("CARD_RG_TEST", "pinNo: ${getSavedCardNo()}")
    }

    /**
     * Logs a marker, ignores cardNo and returns a 16-digit card number, unlike the 4-digit one
     * from reissueCard.
     */
    override suspend fun issueTmpCard(cardNo: String): PointCard {
        Log.d("TESTTEST", "repository")
        return PointCard(
            pointCardNo = "1234567890123456",
            pinCode = "1234",
            barcodeInfo = null,
        )
    }

    /**
     * Echoes both arguments back, so the result always matches the input; for example ("123", "9")
     * gives pointCardNo "123" and pinCode "9".
     */
    override suspend fun getPointInfo(cardNo: String, pinNo: String): PointCard {
        return PointCard(
            pointCardNo = cardNo,
            pinCode = pinNo,
            barcodeInfo = null,
        )
    }
}
