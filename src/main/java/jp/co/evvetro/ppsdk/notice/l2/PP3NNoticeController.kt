/*
 * Singleton controller that connects the notice feature to the SDK. init builds a NoticeContext,
 * registers two background tasks (expired-event cleanup and device-token refresh) with the task
 * manager, and starts a dedicated HandlerThread. That thread's handler runs incoming push
 * messages, token refreshes and notification clicks one at a time. Each path first reads the
 * on/off state from NoticeStateChecker. A click is recorded in the event store, then sent as an
 * ordered broadcast inside the app, and the URL is opened only if no receiver claimed the tap.
 * updateState forwards the SDK thread to the sub-managers and sets or clears the device token when
 * the feature state flips; init must run first.
 */
package jp.co.evvetro.ppsdk.notice.l2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import jp.co.evvetro.ppsdk.core.interfaces.PP3CBaseTask
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CTaskManagerIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeEventDBAccessorIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeEventDBEntity
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeStateAccessorIF
import jp.co.evvetro.ppsdk.notice.l2.noticelog.NoticeLogGenerator
import jp.co.evvetro.ppsdk.notice.update.noticeresource.NoticeResourceManager
import jp.co.evvetro.ppsdk.notice.notification.NoticeNotificationManager
import jp.co.evvetro.ppsdk.notice.store.NoticeStateChecker
import jp.co.evvetro.ppsdk.notice.local.db.NoticeEventStore
import jp.co.evvetro.ppsdk.notice.util.DeviceTokenUtil
import jp.co.evvetro.ppsdk.notice.util.NoticeTimeUtil
import kotlin.ExperimentalUnsignedTypes
import com.google.firebase.messaging.RemoteMessage

/**
 * 通知制御クラス
 */
@ExperimentalUnsignedTypes
class PP3NNoticeController private constructor() {
    // 直近の通知機能状態を保持しておく領域
    private var oldState = false

    /**
     * Removes notice events older than two years; created in init and handed to the task manager,
     * which decides when doTask runs.
     */
    private var mDeleteNoticeEventTask: DeleteNoticeEventTask? = null
    /**
     * Refreshes the device token at most once per configured interval; it keeps a reference back
     * to this controller so it can call the private updateDeviceToken.
     */
    private var mUpdateDeviceTokenTask: UpdateDeviceTokenTask? = null
    /**
     * Null until init runs; every sub-manager lookup in this class goes through it and casts to a
     * concrete type.
     */
    var mNoticeContext: NoticeContext? = null
    /**
     * Null until init runs, so calls made before init fall through their null checks and do
     * nothing.
     */
    var mSdkContext: PP3CSDKContextIF? = null

    // 通知制御用スレッド
    private var mNoticeControllerThread: HandlerThread? = null
    // 通知制御用ハンドラ
    private var mNoticeControllerHandler: Handler? = null

    /**
     * 初期化
     *
     * @param sdkContext sdkコンテキスト
     */
    fun init(sdkContext: PP3CSDKContextIF) {
        mSdkContext = sdkContext
        // Created fresh on each init call; both tasks below share this same instance with the
        // controller.
        mNoticeContext = NoticeContext(sdkContext)
        if (mSdkContext != null) {
            mDeleteNoticeEventTask = DeleteNoticeEventTask(mSdkContext!!, mNoticeContext!!)
            mUpdateDeviceTokenTask = UpdateDeviceTokenTask(mSdkContext!!, mNoticeContext!!, this)

            if (mSdkContext != null) {
                val taskManager: PP3CTaskManagerIF? = mSdkContext!!.taskManager
                taskManager?.addTask(mDeleteNoticeEventTask!!, false)
            }

            if (mSdkContext != null) {
                val taskManager: PP3CTaskManagerIF? = mSdkContext!!.taskManager
                taskManager?.addTask(mUpdateDeviceTokenTask!!, false)
            }
        }

        if (mSdkContext != null) {
            // Attaches the NoticeContext to the SDK context before the handler thread starts.
            mSdkContext!!.setNoticeContext(mNoticeContext)
        }

        // 通知制御用ハンドラを作成
        val thread = HandlerThread(NOTICE_CONTROLLER_THREAD_NAME)
        mNoticeControllerThread = thread
        // The thread must be started before its looper is read; getLooper blocks until the looper
        // exists, so the handler is bound to a live loop.
        thread.start()
        mNoticeControllerHandler = Handler(thread.looper)
    }

    /**
     * リモート通知受信
     *
     * @param message メッセージ内容
     */
    fun onMessageReceived(message: RemoteMessage) {
        // Moves the work off the caller's thread onto the controller thread. A message that
        // arrives before init is dropped, because the handler is still null.
        if (mNoticeControllerHandler != null) {
            mNoticeControllerHandler?.post { _onMessageReceived(message) }
        }
    }

    /**
     * リモート通知受信
     *
     * @param message メッセージ内容
     */
    private fun _onMessageReceived(message: RemoteMessage) {
        try {
            val noticeStateAccessor: PP3NNoticeStateAccessorIF? = mNoticeContext?.noticeStateAccessor
            // With no accessor the state counts as off, so nothing is shown. If the accessor is
            // not a NoticeStateChecker, the cast throws and the catch below drops the message.
            val state: Boolean = if (noticeStateAccessor != null) {
                val stateChecker: NoticeStateChecker = noticeStateAccessor as NoticeStateChecker
                stateChecker.getNoticeState()
            } else {
                false
            }
            if (!state) {
                return
            }

            val notificationProcManager = mNoticeContext?.notificationProcManager
            if (notificationProcManager != null) {
                val notificationManager: NoticeNotificationManager =
                    notificationProcManager as NoticeNotificationManager
                // The whole RemoteMessage goes to the notification manager, which builds whatever
                // is displayed.
                notificationManager.onRemotePushNotification(message)
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * デバイストークン更新通知
     */
    fun onNewToken() {
        // The state is checked on the caller's thread. A null accessor casts to null and yields
        // false, so a token refresh before init is ignored.
        val stateChecker = mNoticeContext?.noticeStateAccessor as NoticeStateChecker?
        val state: Boolean = stateChecker?.getNoticeState() ?: false
        if (!state) {
            return
        }

        if (mSdkContext != null) {
            mNoticeControllerHandler?.post {
                try {
                    val applicationContext = mSdkContext!!.applicationContext
                    val deviceToken = DeviceTokenUtil.fetchDeviceToken(applicationContext, mSdkContext!!)
                    // fetchDeviceToken returns the marker string on failure; in that case the
                    // stored token is left unchanged.
                    if ("device_token_error" != deviceToken) {
                        mSdkContext?.userDataManager?.setDeviceToken(deviceToken)
                    }
                } catch (exception: Exception) {
                }
            }
        }
    }

    /**
     * 通知クリック呼び出し
     *
     * @param intent クリック情報
     */
    fun callNotificationClick(intent: Intent) {
        // Runs only on Android 12 (API 31, S) or later; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (mNoticeControllerHandler != null) {
                mNoticeControllerHandler?.post {
                    try {
                        val actionID =
                            intent.getStringExtra("jp.evvetro.ppsdk3.android.notice.notification_action_id")
                        // The last handled action ID is kept in shared preferences under the same
                        // key as the extra, with an empty-string default. An intent without the
                        // extra gives null, which differs from that default the first time.
                        val lastActionID = mSdkContext?.sharePreferenceAccessor?.getString(
                            "jp.evvetro.ppsdk3.android.notice.notification_action_id", ""
                        )
                        // 同じアクションIDのクリックは一度だけ処理する
                        if (actionID != lastActionID) {
                            mSdkContext?.sharePreferenceAccessor?.putString(
                                "jp.evvetro.ppsdk3.android.notice.notification_action_id", actionID
                            )
                            // Runs on the controller thread, so the blocking wait inside
                            // onNotificationClick holds that thread, and queued messages wait
                            // until it finishes.
                            onNotificationClick(intent)
                        }
                    } catch (exception: Exception) {
                    }
                }
            }
        }
    }

    /**
     * 通知クリック処理
     *
     * @param intent intent情報
     */
    fun onNotificationClick(intent: Intent) {
        if (mSdkContext != null) {
            mSdkContext!!.debugLogGenerator?.generateDebugLog(
                "debug", "通知制御 通知クリック処理開始", null
            )
        }

        val notificationURL = intent.getStringExtra("notification_url")
        val triggerType = intent.getStringExtra("trigger_kind")
        // Both trigger IDs fall back to -1 when the extra is absent.
        val triggerID = intent.getIntExtra("trigger_id", -1)
        val triggerTagID = intent.getIntExtra("trigger_tag_id", -1)
        val triggerEvent = intent.getStringExtra("trigger_event")
        val eventEntity = PP3NNoticeEventDBEntity()
        val notificationID = intent.getStringExtra("notification_id")
        if (notificationID != null) {
            // notification_id arrives as a string and is parsed here. A non-numeric value throws
            // NumberFormatException out of this method; callNotificationClick catches it.
            eventEntity.setNoticeID(notificationID.toInt())
        }
        val notificationTitle = intent.getStringExtra("notification_title")
        val notificationMessage = intent.getStringExtra("notification_message")
        eventEntity.setNoticeAction("click")
        // Stays null when there is no event DB accessor. That later skips the click log.
        var eventDBIndex: Long? = null
        val noticeEventDBAccessor: PP3NNoticeEventDBAccessorIF? = mNoticeContext?.noticeEventDBAccessor
        if (noticeEventDBAccessor != null) {
            eventDBIndex = (noticeEventDBAccessor as NoticeEventStore)
                .registerNoticeEventData(eventEntity)
        }
        // The push window is forwarded only when both start and end are present.
        val pushStart = intent.getStringExtra("jp.evvetro.ppsdk3.android.notice.pushStart")
        val pushEnd = intent.getStringExtra("jp.evvetro.ppsdk3.android.notice.pushEnd")

        // Passed as the final result receiver of the ordered broadcast. It runs after every other
        // receiver and sees the last result code.
        val waiter = BroadcastResultWaiter()

        var broadcastIntent = Intent("jp.evvetro.ppsdk3.android.notice.message")
        broadcastIntent.putExtra("messageType", "onNotificationDidTap")
        broadcastIntent.putExtra("notification_id", notificationID)
        broadcastIntent.putExtra("notification_title", notificationTitle)
        broadcastIntent.putExtra("notification_message", notificationMessage)
        broadcastIntent.putExtra("notification_url", notificationURL)
        broadcastIntent.putExtra("trigger_kind", triggerType)
        broadcastIntent.putExtra("trigger_id", triggerID)
        broadcastIntent.putExtra("trigger_tag_id", triggerTagID)
        broadcastIntent.putExtra("trigger_event", triggerEvent)
        if (pushStart != null && pushEnd != null) {
            broadcastIntent.putExtra("jp.evvetro.ppsdk3.android.notice.pushStart", pushStart)
            broadcastIntent.putExtra("jp.evvetro.ppsdk3.android.notice.pushEnd", pushEnd)
        }

        if (mSdkContext != null) {
            // setPackage keeps the broadcast inside the host app, so only that app's receivers see
            // the tap.
            broadcastIntent.setPackage(mSdkContext!!.applicationContext!!.packageName)
        }

        // The final-result callback needs a looper that is not blocked. This thread's handler
        // receives it while the current thread waits on the latch. Using the current thread's own
        // looper would leave the callback queued behind the wait.
        val thread = HandlerThread("PPSDK3N:NoticeController_ClickCheckWait")
        thread.start()
        val backHandler = Handler(thread.looper)
        if (mSdkContext != null && mSdkContext!!.applicationContext != null) {
            // The initial result code is RESULT_FIRST_USER. A receiver that changes it to
            // RESULT_OK tells this code the app has handled the tap itself.
            mSdkContext!!.applicationContext!!
                .sendOrderedBroadcast(
                    broadcastIntent,
                    null,
                    waiter,
                    backHandler,
                    Activity.RESULT_FIRST_USER,
                    null,
                    null
                )
        }
        // Blocks until BroadcastResultWaiter.onReceive counts the latch down.
        waiter.latch.await() //ブロード送信待ち
        // The wait thread is needed only for the one callback, so it is stopped as soon as the
        // latch opens.
        thread.quit()

        // Example: a receiver sets RESULT_OK, so canceled becomes true, no browser opens, and the
        // click log below gets false. If no receiver touches the code, the URL opens and the log
        // gets true.
        if (!waiter.canceled) {
            if (notificationURL != null) {
                try {
                    val webpage = Uri.parse(notificationURL)
                    val intentWeb = Intent(Intent.ACTION_VIEW, webpage)
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, not from an Activity.
                    intentWeb.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if (mSdkContext != null && mSdkContext!!.applicationContext != null) {
                        mSdkContext!!.applicationContext!!.startActivity(intentWeb)
                    }
                } catch (exception: Exception) {
                }
            }
        }

        // The log is written only when a click event was registered above. Its flag is true
        // whenever no receiver claimed the tap, even if there was no URL.
        if (eventDBIndex != null) {
            val noticeLogGenerator = mNoticeContext?.noticeLogGenerator
            if (noticeLogGenerator != null) {
                (noticeLogGenerator as NoticeLogGenerator).createNoticeClickLog(
                    intent,
                    !waiter.canceled
                )
            }
        }

        if (mSdkContext != null) {
            mSdkContext!!.debugLogGenerator?.generateDebugLog(
                "debug", "通知制御 通知クリック処理終了", null
            )
        }
    }

    /**
     * One-shot result receiver: the latch starts at 1, so an instance releases its waiter once and
     * cannot be reused.
     */
    class BroadcastResultWaiter : BroadcastReceiver() {
        val latch = CountDownLatch(1)
        /**
         * Written on the wait thread and read after await. CountDownLatch makes the write visible
         * to the thread that was waiting.
         */
        var canceled = false

        override fun onReceive(context: Context?, intent: Intent?) {
            resultCode
            // Only RESULT_OK counts as cancellation. Any other final code, including an untouched
            // RESULT_FIRST_USER, leaves canceled false.
            if (resultCode == Activity.RESULT_OK) {
                canceled = true
            }
            latch.countDown()
        }
    }

    /**
     * 期限切れ通知イベント削除タスククラス
     */
    class DeleteNoticeEventTask
    /**
     * コンストラクタ
     */(val sdkContext: PP3CSDKContextIF, val noticeContext: NoticeContext) :
        PP3CBaseTask("PP3NNoticeController_DeleteNoticeEventTask") {
        // Returns 0 when the notice feature is off and 1 otherwise, including when an exception
        // was swallowed after the state check.
        override fun doTask(context: Context): Int {
            try {
                // DebugLog 期限切れ通知イベント削除タスク開始
                sdkContext.debugLogGenerator!!.generateDebugLog(
                    "debug", "期限切れ通知イベント削除タスク開始", null
                )

                // 通知機能停止中判定
                val noticeContext1 = noticeContext
                // The non-null assertion and the cast throw if the context is incomplete. The
                // catch then ends the run with 1 and deletes nothing.
                val stateAccessor: PP3NNoticeStateAccessorIF = noticeContext1.noticeStateAccessor!!
                val stateChecker: NoticeStateChecker = stateAccessor as NoticeStateChecker
                val State = stateChecker.getNoticeState()
                if (!State) {
                    // DebugLog 期限切れ通知イベント削除タスク中断(ステータス)
                    sdkContext.debugLogGenerator!!.generateDebugLog(
                        "debug",
                        "期限切れ通知イベント削除タスク中断(ステータス)",
                        null
                    )
                    return 0
                }

                // 2年より前のタイムスタンプを取得
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                // Subtracts two calendar years from the current time in the device's default zone.
                // Only after that is the result formatted in UTC.
                calendar.add(Calendar.YEAR, -(2))

                // UTC時間取得
                val sdfDate = SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US)
                val utcTimeZone = TimeZone.getTimeZone("UTC")
                sdfDate.timeZone = utcTimeZone
                val now = sdfDate.format(calendar.time)

                val noticeEventDBAccessor: PP3NNoticeEventDBAccessorIF =
                    noticeContext1.noticeEventDBAccessor!!
                val eventStore: NoticeEventStore = noticeEventDBAccessor as NoticeEventStore
                // Events older than the cutoff are removed; which column is compared is up to
                // NoticeEventStore.
                eventStore.deleteNoticeEventDataBeforeTime(now)

                // DebugLog 期限切れ通知イベント削除タスク終了
                sdkContext.debugLogGenerator!!.generateDebugLog(
                    "debug", "期限切れ通知イベント削除タスク終了", null
                )
            } catch (exception: Exception) {
            }

            return 1
        }

    }

    /**
     * 通知状態更新処理
     * @param sdkThread
     */
    fun updateState(sdkThread: HandlerThread) {
        // DebugLog 状態更新
        if (mSdkContext != null) {
            mSdkContext!!.debugLogGenerator?.generateDebugLog(
                "debug", "通知制御 状態更新", null
            )
        }

        // LogGenerator更新
        if (mNoticeContext != null) {
            if (mNoticeContext!!.noticeLogGenerator != null) {
                val logGenerator =
                    mNoticeContext!!.noticeLogGenerator as NoticeLogGenerator
                // Each sub-manager below receives the same SDK thread; any that is null in the
                // context is skipped.
                logGenerator.updateState(sdkThread)
            }
        }
        // FrequencyController更新
        if (mNoticeContext != null) {
            if (mNoticeContext!!.frequencyController != null) {
                val freqController =
                    mNoticeContext!!.frequencyController as FrequencyController
                freqController.updateState(sdkThread)
            }
        }
        // NotificationManager更新
        if (mNoticeContext != null) {
            if (mNoticeContext!!.notificationProcManager != null) {
                val notificationManager =
                    mNoticeContext!!.notificationProcManager as NoticeNotificationManager
                notificationManager.updateState(sdkThread)
            }
        }
        // ResourceManager更新
        if (mNoticeContext != null) {
            if (mNoticeContext!!.noticeResourceManager != null) {
                val resourceManager =
                    mNoticeContext!!.noticeResourceManager as NoticeResourceManager
                resourceManager.updateState(sdkThread)
            }
        }

        // 機能状態の変化時のみ実行
        if (mNoticeContext != null) {
            if (mNoticeContext!!.noticeStateAccessor != null) {
                val noticeStateAccessor: PP3NNoticeStateAccessorIF =
                    mNoticeContext!!.noticeStateAccessor!!
                val stateChecker: NoticeStateChecker =
                    noticeStateAccessor as NoticeStateChecker
                val nowState = stateChecker.getNoticeState()
                // oldState starts false, so the first call that sees the feature enabled is
                // treated as a disabled-to-enabled change and fetches a token.
                if (!oldState && nowState) {
                    // 無効→有効
                    if (sdkThread.looper == null) {
                        return
                    }
                    val handler = Handler(sdkThread.looper!!)
                    // The token fetch runs on the SDK thread rather than the controller thread;
                    // updateDeviceToken's lock keeps it from overlapping the refresh task.
                    handler.post {
                        try {
                            Thread.currentThread().name
                            val sdkContext = mSdkContext
                            if (sdkContext != null) {
                                updateDeviceToken(sdkContext)
                            }
                        } catch (exception: Exception) {
                        }
                    }
                } else if (oldState && !nowState) {
                    // 有効→無効
                    if (sdkThread.looper == null) {
                        return
                    }
                    val handler = Handler(sdkThread.looper!!)
                    handler.post {
                        try {
                            // When the feature turns off, the stored device token is cleared on
                            // the SDK thread.
                            mSdkContext?.userDataManager?.setDeviceToken(null)
                        } catch (exception: Exception) {
                        }
                    }
                }
                // Recorded only after a change is handled, or when nothing changed, so each edge
                // triggers a token action once.
                oldState = nowState
            }
        }
    }

    /**
     * デバイストークン更新タスククラス
     */
    class UpdateDeviceTokenTask
    /**
     * コンストラクタ
     */(
        val sdkContext: PP3CSDKContextIF,
        val noticeContext: NoticeContext,
        val noticeController: PP3NNoticeController
    ) :
        PP3CBaseTask("PP3NNoticeController_UpdateDeviceTokenTask") {
        // Returns 0 when the feature is off or the interval has not elapsed, and 1 when a refresh
        // was attempted or an exception was swallowed.
        override fun doTask(context: Context): Int {
            try {
                // DebugLog デバイストークン更新タスク開始
                sdkContext.debugLogGenerator!!.generateDebugLog(
                    "debug", "デバイストークン更新タスク開始", null
                )
                // 通知機能停止中判定
                val noticeContext1 = noticeContext
                val stateAccessor: PP3NNoticeStateAccessorIF = noticeContext1.noticeStateAccessor!!
                val stateChecker: NoticeStateChecker = stateAccessor as NoticeStateChecker
                val State = stateChecker.getNoticeState()
                if (!State) {
                    // DebugLog デバイストークン更新タスク中断(ステータス)
                    sdkContext.debugLogGenerator!!.generateDebugLog(
                        "debug",
                        "デバイストークン更新タスク中断(ステータス)",
                        null
                    )
                    return 0
                }

                val now = NoticeTimeUtil.nowMillis()
                val lastUpdateTime = sdkContext.sharePreferenceAccessor!!.getLong(
                    "device_token_update_time", 0L
                )
                // Both times are in milliseconds; a last-update time of 0 means no refresh has
                // ever succeeded.
                val interval = now - lastUpdateTime

                // The interval is in seconds, read from remote config with 86400 as the default
                // and as the fallback for null.
                val updateInterval: Int = sdkContext.remoteConfigAccessor!!.getValue(
                    "debug.userlog_create_interval",
                    Int::class.java,
                    86400
                ) ?: 86400

                // Example with the default: last update 50,000,000 ms and now 100,000,000 gives an
                // interval of 50,000,000, below 86,400,000, so the run stops with 0. A clock set
                // earlier (now ≤ last) forces a refresh.
                if ((lastUpdateTime == 0L) || (now <= lastUpdateTime) || (interval >= updateInterval * 1000L)) {
                    //初回
                    //もしくは最後の更新日と現在が逆転している(端末時間を過去に変更)
                    //もしくは、更新間隔を経過した
                    if (noticeController.updateDeviceToken(sdkContext)) {
                        // The timestamp is saved only after a token was actually stored, so a
                        // failed fetch is retried on the next run instead of waiting a full
                        // interval.
                        sdkContext.sharePreferenceAccessor!!.putLong(
                            "device_token_update_time", now
                        )
                    }
                } else {
                    // DebugLog デバイストークン更新タスク中断(インターバル内)
                    sdkContext.debugLogGenerator!!.generateDebugLog(
                        "debug",
                        "デバイストークン更新タスク中断(インターバル内[" + interval + " < 86400])",
                        null
                    )
                    return 0
                }

                // DebugLog デバイストークン更新タスク終了
                sdkContext.debugLogGenerator!!.generateDebugLog(
                    "debug", "デバイストークン更新タスク終了", null
                )
            } catch (exception: Exception) {
            }

            return 1
        }
    }

    /**
     * Shared by the refresh task and updateState. The companion-level lock makes fetch-and-store
     * one step across threads and instances. It returns true only when a token was stored.
     */
    private fun updateDeviceToken(sdkContext: PP3CSDKContextIF): Boolean {
        synchronized(syncObj) {
            val deviceToken =
                DeviceTokenUtil.fetchDeviceToken(sdkContext.applicationContext, sdkContext)
            if ("device_token_error" == deviceToken) {
                return false
            } else {
                // A missing userDataManager throws here; both callers catch it.
                sdkContext.userDataManager!!.setDeviceToken(deviceToken)
                return true
            }
        }
    }

    companion object {
        /**
         * アクション(通知クリック)
         */
        const val ACTION_NOTICE_CLICK = "jp.co.evvetro.ppsdk.notice.action.PP_NOTICE_CLICK"

        /**
         * The same key is written as a literal in UpdateDeviceTokenTask.doTask.
         */
        const val DEVICE_TOKEN_UPDATE_TIME_KEY = "device_token_update_time"

        // デバイストークン更新のインターバル秒数
        const val DEVICE_TOKEN_UPDATE_INTERVAL = 24 * 60 * 60 //86400

        /**
         * Matches the name of the wait thread created in onNotificationClick.
         */
        const val NOTICE_CLICK_CHECK_WAIT = "PPSDK3N:NoticeController_ClickCheckWait"

        private const val NOTICE_CONTROLLER_THREAD_NAME = "PPSDK3N:NoticeController"

        /**
         * Created on the first getInstance call and kept for the life of the process.
         */
        private var instance: PP3NNoticeController? = null

        /**
         * 排他制御用ロック
         */
        private val syncObj = Any()

        //インスタンス生成
        fun getInstance(): PP3NNoticeController {
                // Created lazily; later calls return the same controller, whose fields depend on
                // init having run.
                if (instance == null) {
                    instance = PP3NNoticeController()
                }
                return instance!!
            }
    }


}
