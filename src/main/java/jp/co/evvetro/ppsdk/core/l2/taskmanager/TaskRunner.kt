/*
 * Runs a worker loop that takes ready tasks from a shared TaskQueue and runs doTask with the given
 * Context. It logs the start and end of each task through the SDK debug log generator. It then
 * reports the task id back, so the queue can release dependent tasks.
 */
package jp.co.evvetro.ppsdk.core.l2.taskmanager

import android.content.Context
import jp.co.evvetro.ppsdk.core.l2.PP3CSDKController
import kotlinx.coroutines.delay

internal class TaskRunner(
    private val queue: TaskQueue,
    private val context: Context
) {
    suspend fun run() {
        try {
            queue.checkPhase()

            Thread.currentThread().toString()

            while (true) {
                val task = queue.pollTask(null)
                if (task == null) {
                    // An empty poll ends the loop only once the queue is finished. Otherwise the
                    // runner waits one second, because another runner's completion report may
                    // still release a pending task.
                    if (queue.checkFinished()) {
                        break
                    }
                    delay(1000L)
                    continue
                }

                queue.checkPhase()

                run {
                    val debugLogGenerator = PP3CSDKController.getInstance(context).mSdkContext.debugLogGenerator
                    ("タスク 実行開始 TaskID:${task.mTaskId}").also { debugLogGenerator.generateDebugLog("debug", it, null) }
                }

                // If doTask throws an Exception, the catch swallows it and the task is still
                // reported below, so its dependents are released either way.
                try {
                    val result = task.doTask(context)

                    queue.checkPhase()

                    run {
                        val debugLogGenerator =
                            PP3CSDKController.getInstance(context).mSdkContext.debugLogGenerator
                        ("タスク 実行終了 TaskID:${task.mTaskId}, 実行結果:$result").also { debugLogGenerator.generateDebugLog("debug", it, null) }
                    }

                } catch (e: Exception) {
                    queue.checkPhase()

                }

                queue.pollTask(task.mTaskId)
            }
        } catch (e: Exception) {
            queue.checkPhase()

        } finally {
            queue.checkPhase()
        }
    }
}
