/*
 * Schedules periodic WorkManager jobs for the two job IDs it knows, and cancels work. schedule
 * picks a network constraint from the job ID and builds a 15-minute periodic request for
 * PP3CJobWorkerJobWorker that carries JOB_ID as input. It enqueues that request as unique work
 * named after the ID under the KEEP policy, then maps the request's UUID to the job ID in
 * workIdToJobId. cancelAll passes forAll to WorkManager's own task executor instead of running it
 * on the caller's thread.
 */
package jp.co.evvetro.ppsdk.core.l2.taskmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.forAll
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * WorkManager実行メソッド
 */
@SuppressWarnings("TooGenericExceptionCaught")
internal class JobScheduler constructor(private val context: Context) {

    /**
     * key:Work ID
     * value:Job ID
     */
    private val workIdToJobId = LinkedHashMap<UUID, Int>()

    /**
     * すべてのWork実行をキャンセルします
     */
    fun cancelAll() {
        val mWorkManager = WorkManagerImpl.getInstance(context)
        mWorkManager.workTaskExecutor.executeOnTaskThread { forAll(mWorkManager) }
    }

    /**
     * Workを設定して実行します
     *
     * @param jobId JobId
     */
    @SuppressWarnings("ReturnCount")
    fun schedule(jobId: Int) {
        // Only 1000 (needs a connected network) and 1001 (no network needed) are scheduled; any
        // other ID returns before anything is built or enqueued.
        val requiredNet = when (jobId) {
            1000 -> NetworkType.CONNECTED
            1001 -> NetworkType.NOT_REQUIRED
            else -> return
        }
        val builder = Constraints.Builder()
        builder.setRequiredNetworkType(requiredNet)
        val constraints = builder.build()
        // The request repeats every 15 minutes and may run anywhere in the last 5 minutes of each
        // period.
        val requestBuilder = PeriodicWorkRequest.Builder(
            PP3CJobWorkerJobWorker::class.java, 15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES
        )
        val inputMap = HashMap<String, Any>()
        // PP3CJobWorkerJobWorker.doWork reads this key back with getInt, so the value must stay an
        // Int.
        inputMap["JOB_ID"] = jobId
        val inputData = Data.Builder().putAll(inputMap).build()
        // 入力データのサイズを検証します
        Data.toByteArrayInternalV0(inputData)
        requestBuilder.setInputData(inputData)
        requestBuilder.setConstraints(constraints)
        val workRequest = requestBuilder.build()
        val tag = "TAG_$jobId"
        // The unique work name is, for example, "TAG_1000"; with KEEP, calling schedule(1000)
        // again while that work exists leaves the existing work in place rather than stacking a
        // second job.
        WorkContinuationImpl(
            WorkManagerImpl.getInstance(context), tag,
            ExistingWorkPolicy.KEEP, Collections.singletonList(workRequest)
        ).enqueue()
        Objects.toString(workRequest.id)
        // The UUID is recorded even when KEEP left earlier work in place.
        workIdToJobId[workRequest.id] = jobId
    }
}
