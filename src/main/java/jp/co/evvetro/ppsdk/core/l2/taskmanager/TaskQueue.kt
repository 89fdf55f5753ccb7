/*
 * Holds tasks that may depend on other tasks by id, and hands them to worker coroutines in
 * dependency order. enqueue builds mTaskList. start splits that list into mRunList, for ready
 * tasks, and mPendingList, for tasks waiting on prerequisites. pollTask(null) takes the next ready
 * task. pollTask(id) reports a finished task, so its dependents can move to the run list.
 * startWorkers runs start and then launches three TaskRunner coroutines that loop until isFinished
 * is true.
 */
package jp.co.evvetro.ppsdk.core.l2.taskmanager

import android.content.Context
import jp.co.evvetro.ppsdk.core.interfaces.PP3CBaseTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * タスクキュー
 */
class TaskQueue {
    /** タスクリスト（元リスト） */
    private val mTaskList = ArrayList<PP3CBaseTask>()
    /** タスクリスト（実行リスト） */
    private val mRunList = ArrayList<PP3CBaseTask>()
    /** タスクリスト（待機リスト） */
    private val mPendingList = ArrayList<PP3CBaseTask>()


    /** 処理済みカウント */
    private var mCompletedCount = 0
    /** 総数 */
    private var mTotalCount = 0
    /** コルーチンジョブリスト */
    private var mJobs: List<Deferred<Unit>>? = null

    /**
     * Set by stop and cleared by start; while it is true, pollTask returns null and isFinished
     * reports true.
     */
    private var mStopped = false
    private var mPhase = 0


    /** コルーチンジョブリスト 取得 */
    fun getJobs(): List<Deferred<Unit>>? {
        return mJobs
    }

    /** コルーチンジョブリスト 設定 */
    fun setJobs(jobs: ArrayList<Deferred<Unit>>) {
        this.mJobs = jobs
    }

    /**
     * タスクの取得Polling
     */
    fun pollTask(finish: String?): PP3CBaseTask? {
        // The lock guards the run and pending lists, which several runners poll and update at
        // once.
        synchronized(this) {
            if (this.mStopped) {
                return null
            }
            // A non-null finish is a completion report rather than a request: it only releases
            // dependents and then returns null.
            if (finish != null) {
                if (this.mPendingList.size > 0) {
                    val it = this.mPendingList.iterator()
                    while (it.hasNext()) {
                        val next = it.next()
                        val it2 = next.mPreTasks.iterator()
                        while (it2.hasNext()) {
                            // Only the first match is counted. Example: task C with mPreTasks [A,
                            // B] starts with a count of 2. Reporting A makes it 1, and reporting B
                            // makes it 0, which moves C to mRunList.
                            if (it2.next() == finish) {
                                next.mPreTaskNum--
                                break
                            }
                        }
                        if (next.mPreTaskNum == 0) {
                            this.mRunList.add(next)
                            it.remove()
                        }
                    }
                }
                return null
            }
            var nextTask: PP3CBaseTask? = null
            if (this.mRunList.size > 0) {
                nextTask = this.mRunList[0]
                this.mRunList.removeAt(0)
                // The count rises when a task is handed out, not when it completes, so the total
                // is reached as soon as the last task is taken.
                this.mCompletedCount++
            }

            return nextTask
        }
    }

    /**
     * タスク実装開始
     */
    fun start(phase: Int) {
        synchronized(this) {
            // The finish target is fixed to the list size at this moment; tasks enqueued later do
            // not belong to this run.
            this.mTotalCount = this.mTaskList.size
            this.mCompletedCount = 0
            this.mRunList.clear()
            this.mPendingList.clear()
            this.mStopped = false
            this.mPhase = phase
            this.mTaskList.forEach { currentTask ->
                currentTask.mPreTaskNum = 0
                currentTask.mPreTasks.let {
                    if (it.isNotEmpty()) {
                        it.forEach {
                            if (this.mTaskList.any { task -> task.mTaskId == it }) {
                                currentTask.mPreTaskNum++
                            }
                        }
                        if (currentTask.mPreTaskNum > 0) {
                            this.mPendingList
                        } else {
                            this.mRunList
                        }
                    } else {
                        this.mRunList
                    }
                }.add(currentTask)
            }
        }
    }

    /**
     * タスクのキュー追加
     */
    fun enqueue(task: PP3CBaseTask) {
        // Removing any task with the same id keeps ids unique, so a task added again replaces the
        // old one at the end of the list.
        if (mTaskList.size > 0) {
            val it = mTaskList.iterator()
            while (it.hasNext()) {
                val currentTask = it.next()
                if (currentTask.mTaskId == task.mTaskId) {
                    it.remove()
                }
            }
        }
        mTaskList.add(task)
    }

    /**
     * タスクの終了判定
     */
    @Synchronized
    fun isFinished(): Boolean {
        // With an empty list the total is 0, so the queue counts as finished at once.
        val finished = (mStopped || (mTotalCount <= mCompletedCount))
        return finished
    }

    fun checkPhase() {
        val currentPhase = mPhase
    }

    fun checkFinished(): Boolean {
        return isFinished()
    }

    /**
     * タスクマネージャーのストップ
     */
    fun stop() {
        mStopped = true
        mTaskList.forEach {
            it.mGetWorkState = true
        }
    }

    /**
     * start workers with Coroutine
     */
    fun startWorkers(
        context: Context,
        coroutineScope: CoroutineScope,
        phase: Int
    ) {
        coroutineScope.launch {
            start(phase)
            // Unfinished runners from an earlier start are cancelled before the new set is
            // created; this and start both run inside the launched coroutine.
            cancelJobs()
            val jobs = ArrayList<Deferred<Unit>>()
            // 最大実行数
            repeat(3) {
                // All three runners poll the same lists, so up to three tasks can run at the same
                // time, depending on the scope's dispatcher.
                val job = coroutineScope.async {
                    TaskRunner(queue = this@TaskQueue, context).run()
                }
                jobs.add(job)
            }
            setJobs(jobs)

            checkPhase()

            getJobs()?.also {
                if (it.isNotEmpty()) {
                    // awaitAll suspends until every runner ends, and it fails as soon as any one
                    // of them fails.
                    it.awaitAll()
                }
            }

            checkPhase()
        }
    }

    /**
     * cancel all coroutine jobs
     */
    private fun cancelJobs() {
        getJobs()?.forEach {
            if (!it.isCompleted) {
                it.cancel()
            }
        }
        mJobs = null
    }
}
