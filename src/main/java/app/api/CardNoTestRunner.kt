package app.api

import app.account.data.CardRepository
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.CardNumberWriter
import app.datastore.DeviceIdRepository
import app.datastore.StringHolder
import data.retrofit.brainforce.BrainForceEndpoint
import data.retrofit.brainforce.PointInfoEndpoint
import app.model2.PointCard

/**
 * Test double for CardRepository. Lookups return fixed PointCards. Registration and PIN checks run
 * the parent logic and then log the stored value.
 */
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
    endpointWithFixedToken = endpointWithFixedToken
) {

    /**
     * Always returns PIN "5678" and card "1234", whatever cardNo is passed.
     */
    override suspend fun findPointCard(cardNo: String): PointCard {
        return PointCard(
            pinNo = "5678",
            cardNo = "1234",
        )
    }

    override suspend fun registerPointCardNo(cardNo: String) {
        super.registerPointCardNo(cardNo)
        Log.d("CARD_RG_TEST", "pointCardNo: ${get16DigitCardNum()}")
    }

    override suspend fun checkPinNo(pinNo: String) {
        super.checkPinNo(pinNo)
        Log.d("CARD_RG_TEST", "pinNo: ${getPinNo()}")
    }

    /**
     * Returns a 16-digit card number with PIN "1234", unlike findPointCard.
     */
    override suspend fun loadPointCard(cardNo: String): PointCard {
        Log.d("TESTTEST", "repository")
        return PointCard(
            pinNo = "1234",
            cardNo = "1234567890123456",
        )
    }

    /**
     * Returns the arguments unchanged, so the result holds exactly what the caller passed.
     */
    override suspend fun createPointCard(cardNo: String, pinNo: String): PointCard {
        return PointCard(
            pinNo = pinNo,
            cardNo = cardNo,
        )
    }
}
