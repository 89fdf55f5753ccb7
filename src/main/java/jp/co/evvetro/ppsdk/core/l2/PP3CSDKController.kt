/*
 * Singleton that implements the SDK context itself and wires every shared part at construction,
 * each part receiving this controller. Construction posts a location database migration to the SDK
 * thread, initialises the libraries and runs a first updateState. The service flag is read from
 * and written to the preference accessor on every access and is never cached. It decides both the
 * reported state and whether updateState fetches resources and starts the task workers. Storage
 * and network work is posted to the single SDK thread, so it runs in order and off the caller's
 * thread.
 */
package jp.co.evvetro.ppsdk.core.l2

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import jp.co.evvetro.ppsdk.core.interfaces.PP3CDebugLogGeneratorIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CLibraryIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CNetworkAccessorIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CPPSdkState
import jp.co.evvetro.ppsdk.core.interfaces.PP3CPPSdkStateAccessorIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.co.evvetro.ppsdk.core.interfaces.PP3CTaskManagerIF
import jp.co.evvetro.ppsdk.core.l2.s3resourcemanager.ResourceCleaner
import jp.co.evvetro.ppsdk.core.l2.s3resourcemanager.S3ResourceManager
import jp.co.evvetro.ppsdk.core.l2.taskmanager.TaskManager
import jp.co.evvetro.ppsdk.core.l3.PP3CAppSettingAccessor
import jp.co.evvetro.ppsdk.core.l3.PP3CSharePreferenceAccessor
import jp.co.evvetro.ppsdk.core.l3.PP3CUserDataManager
import jp.co.evvetro.ppsdk.core.l3.logdb.LocationDbAccessor
import jp.co.evvetro.ppsdk.core.l3.s3access.S3ResourceAccessor
import jp.co.evvetro.ppsdk.core.network.PP3CNetworkAccessor
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeContextIF
import jp.co.evvetro.ppsdk.notice.l2.PP3NNoticeLibrary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

/**
 * SDK制御クラス: SDKコンテキストを持ち、サービスの開始・停止と状態更新をSDKスレッドで行う
 */
class PP3CSDKController private constructor(context: Context) : PP3CSDKContextIF {
    /**
     * Only the application context is kept, so the singleton never holds on to the Activity it was
     * given.
     */
    override val applicationContext: Context = context.applicationContext
    override val sharePreferenceAccessor = PP3CSharePreferenceAccessor(applicationContext)
    override val appSettingAccessor = PP3CAppSettingAccessor(applicationContext, sharePreferenceAccessor)
    override val remoteConfigAccessor: PP3CAppSettingAccessor get() = appSettingAccessor
    override val debugLogGenerator = object : PP3CDebugLogGeneratorIF {
        override fun generateDebugLog(level: String, message: String, data: JSONObject?) {
            // Only the level "error" maps to Log.ERROR; every other level logs at DEBUG, and
            // non-null data is appended after a space.
            Log.println(if (level == "error") Log.ERROR else Log.DEBUG, "PPSDK", if (data == null) message else "$message $data")
        }
    }
    /**
     * Never reports LOADING or REMOTE_STOP; it derives WORK or STOP from the flag on each call.
     */
    override val ppsdkStateAccessor =
        PP3CPPSdkStateAccessorIF { if (serviceFlag) PP3CPPSdkState.WORK else PP3CPPSdkState.STOP }
    /**
     * Property initialisers run in declaration order, and the init block comes after all of them.
     * So libraries, sdkHandler and taskScope already exist when init runs; moving init higher
     * would break that.
     */
    override val userDataManager = PP3CUserDataManager(this)
    override val networkAccessor: PP3CNetworkAccessorIF = PP3CNetworkAccessor(this)
    override val s3ResourceAccessor = S3ResourceAccessor(this)
    override val s3ResourceManager = S3ResourceManager(this)
    override val detectNoticeManager = DetectNoticeManager()
    private val mTaskManager = TaskManager(this)
    override val taskManager: PP3CTaskManagerIF get() = mTaskManager

    val mSdkContext: PP3CSDKContextIF get() = this
    private var noticeContext: PP3NNoticeContextIF? = null
    /**
     * The thread is started here so that its looper exists for the Handler on the next line.
     */
    private val sdkThread = HandlerThread("PPSDK3C:SDKThread").apply { start() }
    private val sdkHandler = Handler(sdkThread.looper)
    private val taskScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Only the notice library is registered, so permission requests and library state updates go
     * to it alone.
     */
    private val libraries: List<PP3CLibraryIF> = listOf(PP3NNoticeLibrary)

    /** サービスフラグ: serviceStart で立ち、serviceStop で消える */
    var serviceFlag: Boolean
        get() = sharePreferenceAccessor.getString("service_flag", null) == "true"
        set(value) = sharePreferenceAccessor.putString("service_flag", value.toString())

    init {
        // Posted rather than run inline, so the migration runs on the SDK thread ahead of anything
        // posted later.
        sdkHandler.post { LocationDbAccessor(applicationContext).migrate() }
        libraries.forEach { it.initLibrary(this) }
        updateState()
    }

    override fun setNoticeContext(noticeContext: PP3NNoticeContextIF?) {
        this.noticeContext = noticeContext
    }

    /** serviceStart のパラメータから、各ライブラリがリクエストする権限 (ジオライブラリは無いので位置情報は無し) */
    fun requestLibraryPermissions(params: Map<String, String>): ArrayList<String> {
        val permitList = ArrayList<String>()
        // Permissions depend only on the push key; if it is absent or not "true", the list stays
        // empty and serviceStart requests nothing.
        if (params["isRequestPushPermit"] == "true") {
            libraries.forEach { it.requestLibraryPermissionDialog(permitList) }
        }
        return permitList
    }

    /** サービス停止: フラグを消し、状態を更新し、取得したアプリ設定を破棄する */
    fun serviceStop() {
        // The flag is cleared before updateState, so that call skips the resource fetch and the
        // worker start.
        serviceFlag = false
        updateState()
        // Posting puts the cleanup behind any resource fetch already queued on the SDK thread, so
        // such a fetch cannot restore the setting afterwards.
        sdkHandler.post { ResourceCleaner.release(ResourceCleaner(this)) }
    }

    /**
     * 状態を更新する: 各ライブラリとタスクマネージャーの状態をすぐ更新し (通知の受付はここで決まる)、
     * 稼働中なら SDKスレッドでサーバーリソースを取得してタスクキューを実行する
     */
    @Synchronized
    fun updateState() {
        // A failure in a library or the task manager is logged and not rethrown, and the flag
        // check below still runs.
        try {
            libraries.forEach { it.updateState(sdkThread) }
            mTaskManager.updateState(sdkThread)
        } catch (e: Exception) {
            debugLogGenerator.generateDebugLog("error", "状態更新失敗[$e]", null)
        }
        if (serviceFlag) {
            // The fetch and the worker start run in one posted block; the workers start even when
            // updateResources returns false.
            sdkHandler.post {
                s3ResourceManager.updateResources()
                mTaskManager.getForegroundQueue().startWorkers(applicationContext, taskScope, 0)
                mTaskManager.getBackgroundQueue().startWorkers(applicationContext, taskScope, 1)
            }
        }
    }

    companion object {
        private var instance: PP3CSDKController? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PP3CSDKController =
            instance ?: PP3CSDKController(context).also { instance = it }
    }
}
