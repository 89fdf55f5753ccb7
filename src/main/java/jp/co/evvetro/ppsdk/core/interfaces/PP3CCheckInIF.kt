/*
 * Contracts between the SDK's check-in controller and the libraries that perform check-ins; a
 * library registers its PP3CCheckInIF under a callback id. checkInAvailable answers synchronously
 * with a code and message, while checkIn suspends and may return null.
 */
package jp.co.evvetro.ppsdk.core.interfaces

import android.os.HandlerThread
import android.app.Activity
import jp.co.evvetro.ppsdk.core.PPCheckInResult

/**
 * チェックインを行うライブラリ (ジオ) が登録するコールバック
 */
interface PP3CCheckInIF {
    /** チェックインできる状態か ("0" 以外はエラーコード) */
    fun checkInAvailable(): PP3CCheckInAvailableResult

    /** 位置を取得しチェックインする */
    suspend fun checkIn(): PPCheckInResult?
}

/** チェックイン可否 */
class PP3CCheckInAvailableResult(val code: String, val errorMessage: String)

/** チェックイン制御 */
interface PP3CCheckInControllerIF {
    /**
     * The callback receives a timestamp, an identification id and a result that may be null.
     */
    fun updateLocationAndCheckIn(
        activity: Activity,
        queryMap: HashMap<String, String>?,
        callback: (timeStamp: String, identificationId: String, result: PPCheckInResult?) -> Unit,
    )

    fun addCheckInCallback(callBackId: String, checkInCallback: PP3CCheckInIF)

    fun updateState(sdkThread: HandlerThread)
}
