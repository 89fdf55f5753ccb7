/*
 * Sends each added task to one of two TaskQueue instances and drives the queues and a JobScheduler
 * from the SDK state. The first update in LOADING, WORK or REMOTE_STOP schedules jobs 1000 and
 * 1001. A later STOP stops both queues and cancels all scheduled jobs. mStarted lets each of these
 * steps happen only once per start and stop cycle. Each constructed TaskManager stores itself in a
 * companion field that both getInstance accessors read.
 */
package jp.co.evvetro.ppsdk.core.l2.taskmanager

import android.os.HandlerThread
import jp.co.evvetro.ppsdk.core.interfaces.PP3CBaseTask
import jp.co.evvetro.ppsdk.core.interfaces.PP3CPPSdkState
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CTaskManagerIF

/**
 * タスクマネージャー
 */
class TaskManager(private val mSdkContext: PP3CSDKContextIF) : PP3CTaskManagerIF {
    init {
        // The most recently constructed TaskManager replaces any earlier one, and getInstance
        // returns null until a constructor has run.
        instance = this
    }

    /** SDK動作状態 */
    private var mStarted: Boolean = false
    /** ジョブスケジューラー */
    private val mStorage: JobScheduler = JobScheduler(mSdkContext.applicationContext)
    /** タスクキュー（Foreground）*/
    private val mForegroundQueue: TaskQueue = TaskQueue()
    /** タスクキュー（Background）*/
    private val mBackgroundQueue: TaskQueue = TaskQueue()


    companion object {
        /** シングルトンインスタンス */
        private var instance: TaskManager? = null

        /**
         * インスタンス取得
         */
        fun getInstance(): TaskManager? {
            return instance
        }
    }

    override fun addTask(task: PP3CBaseTask, foreground: Boolean) {
        (if (foreground) mForegroundQueue else mBackgroundQueue).enqueue(task)
    }

    fun getBackgroundQueue(): TaskQueue = mBackgroundQueue

    fun getForegroundQueue(): TaskQueue = mForegroundQueue

    /**
     * Synchronized so that two concurrent updates cannot both see mStarted as false and schedule
     * the jobs twice.
     */
    @Synchronized override fun updateState(sdkThread: HandlerThread) {
        val pPSdkState = mSdkContext.ppsdkStateAccessor.ppSdkState
        when (pPSdkState) {
            PP3CPPSdkState.LOADING,
            PP3CPPSdkState.WORK,
            PP3CPPSdkState.REMOTE_STOP -> {
                if (!mStarted) {
                    mStarted = true
                    mStorage.schedule(1000)
                    mStorage.schedule(1001)
                }
            }
            PP3CPPSdkState.STOP -> {
                if (mStarted) {
                    mStarted = false
                    mForegroundQueue.stop()
                    mBackgroundQueue.stop()
                    mStorage.cancelAll()
                }
            }
            else -> Unit
        }
    }

    class InstanceHolder {
        companion object {
            /**
             * The !! operator throws a NullPointerException when no TaskManager has been
             * constructed.
             */
            fun getInstance(): TaskManager = TaskManager.getInstance()!!
        }
    }
}
