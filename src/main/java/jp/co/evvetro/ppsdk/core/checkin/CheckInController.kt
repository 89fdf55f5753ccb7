/*
 * Runs one location-based check-in at a time and reports its outcome through a caller-supplied
 * callback on the main thread. updateLocationAndCheckIn marks the controller busy and launches
 * UpdateLocationLambda on the default dispatcher. That coroutine waits for the SDK state to leave
 * LOADING, picks a registered check-in library, checks its availability, and runs its check-in
 * under a timeout taken from the query map. Every outcome goes through sendResult, where
 * retryBlocked, checked under lock, lets only the first final result of a run through, and
 * inProgress turns overlapping calls away with code 1041.
 */
package jp.co.evvetro.ppsdk.core.checkin

import android.app.Activity
import android.os.HandlerThread
import jp.co.evvetro.ppsdk.core.PPCheckInResult
import jp.co.evvetro.ppsdk.core.interfaces.PP3CCheckInAvailableResult
import jp.co.evvetro.ppsdk.core.interfaces.PP3CCheckInControllerIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CCheckInIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CPPSdkState
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class CheckInController(private val sdkContext: PP3CSDKContextIF) : PP3CCheckInControllerIF {

    /**
     * Set before the check-in coroutine is launched and cleared in its finally block; while true,
     * new requests get the 1041 busy reply.
     */
    private var inProgress: Boolean = false
    /**
     * Cleared at the start of each run and set by the first result sent with sendFlag true, so
     * each run delivers at most one final result.
     */
    private var retryBlocked: Boolean = false

    private val lock = Any()


    // Delivers the result on the main thread; once a result is sent with sendFlag set, later results are dropped.
    private fun sendResult(
        timeStamp: String,
        identificationId: String,
        result: PPCheckInResult?,
        callback: (timeStamp: String, identificationId: String, result: PPCheckInResult?) -> Unit,
        sendFlag: Boolean,
    ) {
        synchronized(lock) {
            if (!this.retryBlocked) {
                if (sendFlag) this.retryBlocked = true
                // The callback is only scheduled inside the lock; it runs later on the main
                // thread, after the lock is released.
                CoroutineScope(Dispatchers.Main).launch {
                    callback(timeStamp, identificationId, result)
                }
            }
        }
    }

    override fun updateLocationAndCheckIn(
        activity: Activity,
        queryMap: HashMap<String, String>?,
        callback: (timeStamp: String, identificationId: String, result: PPCheckInResult?) -> Unit,
    ) {
        if (this.inProgress) {
            // The busy reply passes sendFlag false, so it does not set retryBlocked; the code
            // travels in the timeStamp slot and the message in identificationId.
            sendResult(
                "1041",
                "現在チェックイン処理中",
                null,
                callback,
                false,
            )
            return
        }
        // Set before launching so the flag is already true when the coroutine starts; only the
        // coroutine's finally block clears it.
        this.inProgress = true
        CoroutineScope(Dispatchers.Default).launch(
            block = UpdateLocationLambda(queryMap, this, callback),
        )
    }


    // Polls every 100 ms until the SDK has finished loading.
    private suspend fun waitForSdkReady(): PP3CPPSdkState {
        var sdkState = this.sdkContext.ppsdkStateAccessor.ppSdkState
        if (PP3CPPSdkState.LOADING == sdkState) {
            delay(100)
            sdkState = this.sdkContext.ppsdkStateAccessor.ppSdkState
            while (PP3CPPSdkState.LOADING == sdkState) {
                delay(100)
                sdkState = this.sdkContext.ppsdkStateAccessor.ppSdkState
            }
        }
        // This pause happens on every path, so even an SDK already past LOADING costs 100 ms
        // before its state is returned.
        delay(100)
        return sdkState
    }

    private fun parseTimeout(queryMap: HashMap<String, String>): Int {
        var timeout = 9
        // A non-numeric value makes Integer.valueOf throw NumberFormatException, caught below,
        // which leaves the default of 9 seconds.
        try {
            val timeStr = queryMap["timeout"]
            if (timeStr != null) {
                val checkInTime = Integer.valueOf(timeStr)
                // Accepts 1 to 3600 seconds; for example "30" gives 30, while "0" or "4000" fall
                // back to 9.
                if (1 <= checkInTime && checkInTime < 3601) {
                    timeout = checkInTime
                } else {
                    timeout = 9
                }
            }
        } catch (e: Exception) {
            // unparsable value: keep the default timeout
        }
        return timeout
    }

    private fun errorMessageFor(errCode: String): String {
        // Any code not listed here gets the else message.
        val errorMessage: String = when (errCode) {
            "1011" -> "PPSDKが起動していない"
            "1012" -> "PPSDKがリモート停止している"
            "1002" -> "通信ができませんでした"
            "1003" -> "認証に失敗しました"
            "1031" -> "ジオライブラリが起動していない"
            "1032" -> "ジオライブラリがリモート停止している"
            "1033" -> "位置情報権限がない"
            "1034" -> "正確な位置情報権限がない"
            "1035" -> "端末位置情報がオフになっている"
            "1030" -> "ジオライブラリが確認できない"
            "1041" -> "現在チェックイン処理中"
            "1042" -> "ジオリストの取得ができない"
            "1043" -> "有効位置情報の取得ができない"
            "1051" -> "処理時間オーバー"
            "1036" -> "GooglePlayServiceにアクセスできない"
            else -> "予期せぬエラー"
        }
        return errorMessage
    }

    private fun getCallbacks(): HashMap<String, PP3CCheckInIF> {
        return callbacks
    }

    private fun notifyCheckInResult(
        errCode: String,
        errStr: String,
        results: PPCheckInResult?,
        callback: (timeStamp: String, identificationId: String, result: PPCheckInResult?) -> Unit,
    ) {
        // sendFlag true makes this a final result: once it is delivered, later results in the same
        // run are dropped.
        sendResult(
            errCode,
            errStr,
            results,
            callback,
            true,
        )
    }


    private fun checkAvailability(
        availableResult: PP3CCheckInAvailableResult,
        callback: (timeStamp: String, identificationId: String, result: PPCheckInResult?) -> Unit,
    ): Boolean {
        // inProgress stays set for the whole run, so any availability code other than "0" ends the
        // run with that code and its message.
        if (inProgress) {
            //現在チェックイン処理中
            if ("0" != availableResult.code) {
                sendResult(
                    availableResult.code,
                    availableResult.errorMessage,
                    null,
                    callback,
                    true,
                )
                return false
            }
        }
        return true
    }


    private fun isRetryBlocked() {
        retryBlocked
    }

    private fun isInProgress() {
        inProgress
    }

    private fun clearRetryBlock() {
        this.retryBlocked = false
    }

    private fun clearInProgress() {
        this.inProgress = false
    }

    companion object {
        /**
         * Held in the companion object, so registrations are shared by every CheckInController
         * instance.
         */
        private val callbacks: HashMap<String, PP3CCheckInIF> = HashMap<String, PP3CCheckInIF>()
    }

    override fun addCheckInCallback(callBackId: String, checkInCallback: PP3CCheckInIF) {
        // A repeated callBackId replaces the earlier entry.
        callbacks.put(callBackId, checkInCallback)
    }

    override fun updateState(sdkThread: HandlerThread) {
    }

    /**
     * チェックイン処理: SDKの起動を待ち、登録されたチェックインライブラリで位置を取得してチェックインする。
     * ライブラリが無い場合は "1030"、timeout 秒を過ぎた場合は "1051"。
     */
    private class UpdateLocationLambda(
        private val queryMap: HashMap<String, String>?,
        private val controller: CheckInController,
        private val callback: (timeStamp: String, identificationId: String, result: PPCheckInResult?) -> Unit,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Reset first so the previous run's final result does not block this run's.
            controller.clearRetryBlock()
            try {
                // WORK yields no error, REMOTE_STOP yields 1012 and any other state 1011; only
                // after WORK does the elvis check the registry, giving 1030 when it is empty.
                val errCode = when (controller.waitForSdkReady()) {
                    PP3CPPSdkState.WORK -> null
                    PP3CPPSdkState.REMOTE_STOP -> "1012"
                    else -> "1011"
                } ?: if (controller.getCallbacks().isEmpty()) "1030" else null
                if (errCode != null) {
                    controller.notifyCheckInResult(errCode, controller.errorMessageFor(errCode), null, callback)
                    return
                }
                // HashMap keeps no insertion order, so with several registered libraries the one
                // picked is not fixed by registration order.
                val checkIn = controller.getCallbacks().values.first()
                if (!controller.checkAvailability(checkIn.checkInAvailable(), callback)) {
                    return
                }
                val timeout = controller.parseTimeout(queryMap ?: HashMap())
                // Timeout is in seconds, so 9 becomes 9000 ms; when it elapses, withTimeoutOrNull
                // cancels checkIn and returns null, which is reported as 1051.
                val result = withTimeoutOrNull(timeout * 1000L) { checkIn.checkIn() }
                if (result == null) {
                    controller.notifyCheckInResult("1051", controller.errorMessageFor("1051"), null, callback)
                } else {
                    controller.notifyCheckInResult("0", "", result, callback)
                }
            } finally {
                // Runs on every exit, including early returns and exceptions, so the busy flag is
                // released however the run ends.
                controller.clearInProgress()
            }
        }
    }
}
