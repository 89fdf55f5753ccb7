/*
 * The shared toolkit each SDK library receives in initLibrary: storage, settings, state, network,
 * resource and task access, and the event relay. PP3CSDKController implements it and passes
 * itself. A library adds the permissions it needs to the list given to
 * requestLibraryPermissionDialog. It reacts to service changes in updateState, which hands it the
 * SDK's handler thread.
 */
package jp.co.evvetro.ppsdk.core.interfaces

import android.content.Context
import android.os.HandlerThread
import jp.co.evvetro.ppsdk.core.l2.DetectNoticeManager
import jp.co.evvetro.ppsdk.core.l2.s3resourcemanager.S3ResourceManager
import jp.co.evvetro.ppsdk.core.l3.PP3CAppSettingAccessor
import jp.co.evvetro.ppsdk.core.l3.PP3CSharePreferenceAccessor
import jp.co.evvetro.ppsdk.core.l3.PP3CUserDataManager
import jp.co.evvetro.ppsdk.core.l3.s3access.S3ResourceAccessor
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeContextIF
import org.json.JSONObject

/**
 * SDKコンテキスト: 各ライブラリが使うSDK共通の部品
 */
interface PP3CSDKContextIF {
    val applicationContext: Context
    val debugLogGenerator: PP3CDebugLogGeneratorIF
    val sharePreferenceAccessor: PP3CSharePreferenceAccessor
    /** アプリ設定 (サーバーのアプリ設定ファイルとアプリのリソース) */
    val appSettingAccessor: PP3CAppSettingAccessor
    /** リモートコンフィグ (アプリ設定ファイルの remote_config) */
    val remoteConfigAccessor: PP3CAppSettingAccessor
    val ppsdkStateAccessor: PP3CPPSdkStateAccessorIF
    val userDataManager: PP3CUserDataManager
    val taskManager: PP3CTaskManagerIF
    val networkAccessor: PP3CNetworkAccessorIF
    val s3ResourceAccessor: S3ResourceAccessor
    val s3ResourceManager: S3ResourceManager
    val detectNoticeManager: DetectNoticeManager
    fun setNoticeContext(noticeContext: PP3NNoticeContextIF?)
}

/** SDKの動作状態 */
enum class PP3CPPSdkState { LOADING, WORK, REMOTE_STOP, STOP }

/** デバッグログ */
interface PP3CDebugLogGeneratorIF {
    fun generateDebugLog(level: String, message: String, data: JSONObject?)
}

/** SDKに組み込まれるライブラリ (通知など) */
interface PP3CLibraryIF {
    /**
     * The controller calls this once per library during its own construction, before its first
     * updateState.
     */
    fun initLibrary(sdkContext: PP3CSDKContextIF)
    fun requestLibraryPermissionDialog(permitList: ArrayList<String>)
    fun updateState(sdkThread: HandlerThread)
}

/** タスクマネージャー */
interface PP3CTaskManagerIF {
    /**
     * foreground chooses the queue; the controller starts the foreground and background queues'
     * workers separately.
     */
    fun addTask(task: PP3CBaseTask, foreground: Boolean)
    fun updateState(sdkThread: HandlerThread)
}

/**
 * タスクキューで実行するタスク
 *
 * @property mTaskId タスクID (同じIDのタスクは置き換えられる)
 */
abstract class PP3CBaseTask(val mTaskId: String) {
    /** 先に終わっているべきタスクのID */
    val mPreTasks = ArrayList<String>()
    /** 未終了の先行タスク数 */
    var mPreTaskNum = 0
    /** キューが停止された */
    var mGetWorkState = false

    /** @return 実行結果 */
    abstract fun doTask(context: Context): Int
}
