package jp.co.evvetro.ppsdk.core.l2.taskmanager

import android.content.Context
import androidx.work.Data
import executors.BackgroundExecutor
import futures.CardScreen
import futures.JobConstraints
import futures.NetworkRequirement
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit
import runnables.CancelAllRunnable
import scheduling.JobManager
import scheduling.UniqueWorkChain
import tags.JobTagUtil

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
        // Cancellation is handed to the background executor, so this method can return before the
        // work is cancelled.
        val mWorkManager = JobManager.getInstance(context)
        (mWorkManager.taskExecutor as BackgroundExecutor).executeOnBackground(CancelAllRunnable(mWorkManager))
    }

    /**
     * Workを設定して実行します
     *
     * @param jobId JobId
     */
    @SuppressWarnings("ReturnCount")
    fun schedule(jobId: Int) {
        // Only 1000 (needs a connected network) and 1001 (no network needed) are scheduled; any
        // other id returns without enqueuing anything.
        val requiredNet = when (jobId) {
            1000 -> NetworkRequirement.CONNECTED
            1001 -> NetworkRequirement.NOT_REQUIRED
            else -> return
        }
        val builder = JobConstraints.Builder()
        builder.requiredNetwork = requiredNet
        val constraints = JobConstraints(builder)
        val requestBuilder = CardScreen.Builder(TimeUnit.MINUTES, TimeUnit.MINUTES)
        val inputMap = HashMap<String, Any>()
        // The worker reads this back under the same key, defaulting to 0.
        inputMap["JOB_ID"] = jobId
        val inputData = Data(inputMap)
        // 入力データのサイズを検証します
        Data.b(inputData)
        val workSpec = requestBuilder.spec
        workSpec.input = inputData
        workSpec.constraints = constraints
        val workRequest = requestBuilder.build()
        val tag = JobTagUtil.makeTag("TAG_", jobId)
        UniqueWorkChain(
            JobManager.getInstance(context), tag,
            2, Collections.singletonList(workRequest)
        ).enqueue()
        Objects.toString(workRequest.id)
        // Insertion-ordered and never pruned here, so it keeps every request this instance has
        // scheduled.
        workIdToJobId[workRequest.id] = jobId
    }
}
