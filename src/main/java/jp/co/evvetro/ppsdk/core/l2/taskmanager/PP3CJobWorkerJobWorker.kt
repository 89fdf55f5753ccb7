/*
 * Runs as a coroutine worker under WorkManager: it reads JOB_ID from its input and appends a debug
 * record to a JSON array kept in shared preferences. doWork launches recordJobHistory as a child
 * coroutine, and coroutineScope does not return until that child completes. The companion holds a
 * last-run time and a job ID that every worker instance in the process shares, with plain getters
 * and setters that the worker itself never calls.
 */
package jp.co.evvetro.ppsdk.core.l2.taskmanager

import android.content.Context
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import jp.co.evvetro.ppsdk.core.l2.PP3CSDKController
import jp.co.evvetro.ppsdk.core.util.NetworkUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

/**
 * WorkManager負責
 */
internal class PP3CJobWorkerJobWorker constructor(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * 作業履歴スレッド制御用オブジェクト
     */
    private val mutex = Mutex()

    /**
     * These values live only in memory and start at 0 in each new process.
     */
    companion object {

        /**
         * workManager最後実行時間
         */
        private var lastRunTime: Long = 0

        /**
         * WorkManager Id
         */
        private var jobId: Long = 0

        internal fun getLastRunTime(): Long {
            return lastRunTime
        }

        internal fun setLastRunTime(time: Long) {
            lastRunTime = time
        }

        private val jobLock = Any()

        internal fun getJobId(): Long {
            return jobId
        }

        internal fun setJobId(id: Long) {
            jobId = id
        }

        private val historyLock = Any()
    }

    /**
     * Job実行履歴をデバッグ用に保存します
     */
    private suspend fun recordJobHistory(context: Context, jobId: Int) {
        // Guards the read-modify-write of the stored string; the Mutex is an instance field, so
        // only calls on the same worker object wait on each other.
        mutex.withLock {
            try {
                val sharePreferenceAccessor = PP3CSDKController
                    .getInstance(context).mSdkContext.sharePreferenceAccessor
                val preferencesCache: String? = sharePreferenceAccessor.getString(
                    "debug.pp3c_debug_job_history_info_key", null
                )
                // isEmpty is true for both null and "", so the first run starts a fresh array; a
                // stored string that is not valid JSON makes JSONArray throw, the catch below
                // swallows it, and that run's record is lost.
                val jobHistoryArray: JSONArray = if (!TextUtils.isEmpty(preferencesCache)) {
                    JSONArray(preferencesCache)
                } else {
                    JSONArray()
                }
                // A stored entry looks like {"jobId":1000,"isNetwork":true,"jobTime":<epoch
                // millis>}.
                val jsonObject = JSONObject()
                jsonObject.put("jobId", jobId)
                jsonObject.put("isNetwork", NetworkUtils.isNetworkAvailable(context))
                jsonObject.put("jobTime", System.currentTimeMillis())
                // The array grows by one entry per run and nothing here trims it.
                jobHistoryArray.put(jsonObject)
                PP3CSDKController.getInstance(context).mSdkContext.sharePreferenceAccessor
                    .putString(
                        "debug.pp3c_debug_job_history_info_key",
                        jobHistoryArray.toString()
                    )
            } catch (exception: Exception) {
            }
        }
    }

    @SuppressWarnings("MagicNumber")
    override suspend fun doWork(): Result = coroutineScope {
        // A missing JOB_ID yields 0, which is still recorded as the job ID.
        val jobId = inputData.getInt("JOB_ID", 0)
        try {
            // The history write therefore finishes before WorkManager receives the result.
            launch {
                recordJobHistory(context, jobId)
            }
            // Success is returned whether or not the record was saved, because recordJobHistory
            // catches its own exceptions.
            Result.success()
        } catch (exception: Exception) {
            Result.failure()
        }
    }
}
