package jp.co.evvetro.ppsdk.notice.interfaces

import android.content.pm.PackageManager
import android.os.HandlerThread

import org.json.JSONException

import com.google.firebase.messaging.RemoteMessage

/**
 * P0通知関連のル－プ処理を実行する内部インタフェース　（P0通知ON時処理＆State更新）
 */
interface PP3NNotificationProcManagerIF {

    /**
     * リモート通知への応答用
     */
    @Throws(PackageManager.NameNotFoundException::class, InterruptedException::class, JSONException::class)
    fun onRemotePushNotification(message: RemoteMessage)

    /**
     * State処理用
     * @param sdkThread: HandlerThread PP SDKThread
     * @return Unit
     */
    fun updateState(sdkThread: HandlerThread)
}
