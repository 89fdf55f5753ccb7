/*
 * Replaces the three wallet operations of PointInfoRepository with the same fixed PointInfo: 100
 * points, an empty new card number, no pin or barcode, and user status BELCLUB_NOT_LOGIN. None of
 * the overrides call the parent or read the injected endpoints and stores. Refreshing, loading and
 * clearing therefore give identical contents, and clearWallet leaves the point count at 100.
 */
package app.api

import app.account.data.PointInfoRepository
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.DeviceIdRepository
import app.datastore.RecordStore
import app.datastore.StringSource
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import data.retrofit.brainforce.PointInfoEndpoint
import app.model.UserStatus
import app.model2.PointInfo

class PointInfoStub(
    endpointWithFixedToken: PointInfoEndpoint,
    brainForceEndpointWithAuth: BrainForceEndpointWithAuth,
    brainForceTokenStore: StringSource,
    pointInfoStore: RecordStore,
    thirteenDigitCardNoStore: CardNumberRepository2,
    sixteenDigitCardNoStore: CardNumberStore,
    pinNoStore: DeviceIdRepository
) : PointInfoRepository(
    brainForceEndpointWithFixedToken = endpointWithFixedToken,
    brainForceEndpointWithAuth = brainForceEndpointWithAuth,
    brainForceTokenStore = brainForceTokenStore,
    pointInfoStore = pointInfoStore,
    thirteenDigitCardNoStore = thirteenDigitCardNoStore,
    sixteenDigitCardNoStore = sixteenDigitCardNoStore,
    pinNoStore = pinNoStore
) {

    /**
     * Each call constructs a new PointInfo object, so callers never share one instance across
     * calls.
     */
    override suspend fun refreshWallet(): PointInfo {
        // newCardNo is an empty string while newPinCode and newBarcodeInfo are null, so code that
        // checks for a missing card here must treat an empty string as missing, not only null.
        return PointInfo(
            point = 100,
            newCardNo = "",
            newPinCode = null,
            newBarcodeInfo = null,
            userStatus = UserStatus.BELCLUB_NOT_LOGIN
        )
    }

    override suspend fun loadWallet(): PointInfo {
        return PointInfo(
            point = 100,
            newCardNo = "",
            newPinCode = null,
            newBarcodeInfo = null,
            userStatus = UserStatus.BELCLUB_NOT_LOGIN
        )
    }

    /**
     * Returns the same 100 points as loadWallet, so a caller that expects zero after clearing will
     * not see it here.
     */
    override suspend fun clearWallet(): PointInfo {
        return PointInfo(
            point = 100,
            newCardNo = "",
            newPinCode = null,
            newBarcodeInfo = null,
            userStatus = UserStatus.BELCLUB_NOT_LOGIN
        )
    }

}
