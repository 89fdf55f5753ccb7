/*
 * Fetches point balance and member status from a remote service in three request variants and
 * caches a subset of the result in a record store. Each fetch builds its request from a stored
 * card number and a PIN from resolveCardNumber, which may derive and save a PIN on first use. The
 * fetch then maps the response into PointInfo, with toMemberType combining the response status and
 * whether a token is stored. HTTP and timeout failures are rethrown as app errors, and the
 * WalletRepository overrides at the top only delegate to the private methods.
 */
package app.account.data

import api.WalletRepository
import app.api.error.ApiError
import app.api.error.EmptyRequestException
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.DeviceIdRepository
import app.datastore.RecordStore
import app.datastore.StringSource
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import data.retrofit.brainforce.PointInfoEndpoint
import app.api.errormapping.ApiErrorMapper
import app.model.UserStatus
import app.model2.PointInfo
import retrofit2.HttpException
import app.util.NavigationHelper
import jp.lantelix.data.datasources.retrofit.brainforce.request.PointInfoForBelcPayRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.PointInfoRequest
import java.net.SocketTimeoutException

open class PointInfoRepository(
    private val brainForceEndpointWithFixedToken: PointInfoEndpoint,
    private val brainForceEndpointWithAuth: BrainForceEndpointWithAuth,
    private val brainForceTokenStore: StringSource,
    private val pointInfoStore: RecordStore,
    private val thirteenDigitCardNoStore: CardNumberRepository2,
    private val sixteenDigitCardNoStore: CardNumberStore,
    private val pinNoStore: DeviceIdRepository,
) : WalletRepository {
    override suspend fun loadWallet(): PointInfo = runPointInfoWithFixedToken()
    override suspend fun refreshWallet(): PointInfo = runPointInfoForBelcPay()
    /**
     * These two are final, so subclasses of this open class can replace the network-backed
     * overrides but not the store round trip.
     */
    final override suspend fun loadDefaultWallet(): PointInfo = readStoredPointInfo()
    final override suspend fun saveWallet(wallet: PointInfo) = runStorePointInfo(wallet)
    /**
     * clearWallet performs an authenticated fetch through brainForceEndpointWithAuth with the
     * "BLC-App" tag, not the "BLC-App-Init" tag used by the fixed-token calls.
     */
    override suspend fun clearWallet(): PointInfo = runPointInfoWithAuth()

    /** ポイント取得・更新APIを実行し、カード番号も取得する（固定トークン版） */
    private suspend fun runPointInfoWithFixedToken(): PointInfo {
        // resolveCardNumber runs before the network call, so a PIN it derives and saves stays
        // saved even if the fetch then fails.
        val request = PointInfoRequest(thirteenDigitCardNoStore.getCardNumber(), resolveCardNumber(), "BLC-App-Init")
        return try {
            val response = brainForceEndpointWithFixedToken.fetchPointInfo(request)
            // The token is read only after a successful response, and toMemberType uses only
            // whether it is empty.
            val token = brainForceTokenStore.getBrainForceToken()
            // A pin of exactly 4 characters is kept as is; any other length, like the barcode,
            // goes through NavigationHelper.combine with newCardNo, or with an empty string when
            // newCardNo is null. Null fields stay null.
            PointInfo(
                point = response.point,
                userStatus = toMemberType(token, response.bfStatus),
                newCardNo = response.newCardNo,
                newPinCode = response.newPinCode?.let { pin ->
                    if (pin.length != 4) NavigationHelper.combine(response.newCardNo.orEmpty(), pin) else pin
                },
                newBarcodeInfo = response.newBarcodeInfo?.let { barcode ->
                    NavigationHelper.combine(response.newCardNo.orEmpty(), barcode)
                }
            )
        } catch (cause: HttpException) {
            // API failures leave this repository only as mapped errors, never as the raw
            // HttpException.
            throw ApiErrorMapper.map(cause)
        } catch (cause: SocketTimeoutException) {
            // A timeout message that is null becomes an empty string.
            throw EmptyRequestException(cause.message.orEmpty())
        }
    }

    /** ポイント取得・更新APIを実行し、カード番号も取得する（BELC Pay版） */
    private suspend fun runPointInfoForBelcPay(): PointInfo {
        // This differs from runPointInfoWithFixedToken only in taking the 16-digit card number and
        // calling fetchPointInfoForBelcPay.
        val request = PointInfoForBelcPayRequest(sixteenDigitCardNoStore.getCardNumber(), resolveCardNumber(), "BLC-App-Init")
        return try {
            val response = brainForceEndpointWithFixedToken.fetchPointInfoForBelcPay(request)
            val token = brainForceTokenStore.getBrainForceToken()
            PointInfo(
                point = response.point,
                userStatus = toMemberType(token, response.bfStatus),
                newCardNo = response.newCardNo,
                newPinCode = response.newPinCode?.let { pin ->
                    if (pin.length != 4) NavigationHelper.combine(response.newCardNo.orEmpty(), pin) else pin
                },
                newBarcodeInfo = response.newBarcodeInfo?.let { barcode ->
                    NavigationHelper.combine(response.newCardNo.orEmpty(), barcode)
                }
            )
        } catch (cause: HttpException) {
            throw ApiErrorMapper.map(cause)
        } catch (cause: SocketTimeoutException) {
            throw EmptyRequestException(cause.message.orEmpty())
        }
    }

    /** ポイント取得（認証済みトークンで取得） */
    private suspend fun runPointInfoWithAuth(): PointInfo {
        val request = PointInfoRequest(thirteenDigitCardNoStore.getCardNumber(), resolveCardNumber(), "BLC-App")
        return try {
            val response = brainForceEndpointWithAuth.fetchPointInfo(request)
            val token = brainForceTokenStore.getBrainForceToken()
            PointInfo(
                point = response.point,
                userStatus = toMemberType(token, response.bfStatus),
                newCardNo = response.newCardNo,
                newPinCode = response.newPinCode?.let { pin ->
                    if (pin.length != 4) NavigationHelper.combine(response.newCardNo.orEmpty(), pin) else pin
                },
                newBarcodeInfo = response.newBarcodeInfo?.let { barcode ->
                    NavigationHelper.combine(response.newCardNo.orEmpty(), barcode)
                }
            )
        } catch (cause: HttpException) {
            throw ApiErrorMapper.map(cause)
        } catch (cause: SocketTimeoutException) {
            throw EmptyRequestException(cause.message.orEmpty())
        }
    }

    /** 取得済みポイント情報を保存する */
    private suspend fun runStorePointInfo(wallet: PointInfo) {
        // The point is stored as a decimal string so readStoredPointInfo can parse it back with
        // toInt. The status is stored by enum name for UserStatus.valueOf. Card, PIN and barcode
        // fields are not stored.
        pointInfoStore.setPoint(wallet.point.toString())
        pointInfoStore.setPointUpdatedAt(wallet.updatedAt)
        pointInfoStore.setUserStatus(wallet.userStatus.name)
    }

    /** 保存済みポイント情報を読み込む */
    private suspend fun readStoredPointInfo(): PointInfo {
        // The card, PIN and barcode come back null because the store holds none of them. A stored
        // status name that matches no constant makes valueOf throw IllegalArgumentException rather
        // than ApiError.
        return PointInfo(
            point = try {
                pointInfoStore.getPoint().toInt()
            } catch (cause: NumberFormatException) {
                // An empty or non-numeric stored point, for example "" or "12a", ends up here.
                throw ApiError("ポイント残高が空もしくは不正な値です")
            },
            updatedAt = pointInfoStore.getPointUpdatedAt(),
            userStatus = UserStatus.valueOf(pointInfoStore.getUserStatus()),
            newCardNo = null,
            newPinCode = null,
            newBarcodeInfo = null
        )
    }

    /** 会員区分を判定する：bfStatus → UserStatus */
    private fun toMemberType(token: String, status: Int?): UserStatus =
        when (status) {
            // For status 0, a stored token such as "abc" gives BELCLUB_LOGGED_IN, while an empty
            // token gives BELCLUB_NOT_LOGIN.
            0 -> if (token.isNotEmpty()) UserStatus.BELCLUB_LOGGED_IN else UserStatus.BELCLUB_NOT_LOGIN
            // Status 1 gives TRANSITION_MEMBER; a null status or any other number, such as 2,
            // gives TEMPORARY_MEMBER.
            1 -> UserStatus.TRANSITION_MEMBER
            else -> UserStatus.TEMPORARY_MEMBER
        }

    /** PIN番号を解決する（保存済みの値を優先し、16桁カードがなければ13桁カード番号から生成して保存する） */
    private suspend fun resolveCardNumber(): String {
        val existing = pinNoStore.getDeviceId()
        // A saved non-blank PIN always wins, so derivation below happens at most until something
        // is saved.
        if (existing.isNotBlank()) return existing
        // When a 16-digit card number is present, no PIN is derived and the blank stored value is
        // returned.
        if (sixteenDigitCardNoStore.getCardNumber().isNotEmpty()) {
            return existing
        }
        val legacy = thirteenDigitCardNoStore.getCardNumber()
        if (legacy.isNotEmpty()) {
            // The PIN derived from the 13-digit number is saved, so the next call returns it at
            // the first check.
            val converted = NavigationHelper.legacyPin(legacy)
            pinNoStore.saveDeviceId(converted)
            return converted
        }
        // With neither card number stored, the blank stored value is returned and nothing is
        // saved.
        return existing
    }
}
