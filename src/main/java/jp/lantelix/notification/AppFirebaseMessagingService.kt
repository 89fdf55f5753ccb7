package jp.lantelix.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import jp.co.evvetro.ppsdk.notice.PPNoticeManager

/**
 * firebase cloud messagingとのNoticeを行うサービス
 */
internal class AppFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Firebase Cloud Messaging メッセージがサーバーから削除されたときに呼び出されます。
     */
    override fun onDeletedMessages() {
        // SDKにメッセージ削除を通知する
        PPNoticeManager.onDeletedMessages(applicationContext)
    }

    /**
     * Firebase Cloud Messagingからメッセージを受信した時に呼び出されます。
     * @param remoteMessage 　通知メッセージ情報
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // SDKに通知を通知する
        PPNoticeManager.onMessageReceived(this, remoteMessage)
    }

    /**
     * Firebase Cloud Messaging:　アップストリームメッセージが正常に送信さった時に呼び出されます。
     * @param msgId メッセージの識別子
     */
    override fun onMessageSent(msgId: String) {
        // SDKにメッセージ送信が正常終了した通知を行う
        PPNoticeManager.onMessageSent(msgId, applicationContext)
    }

    /**
     * Firebase Cloud Messaging: 新しい登録のトークンが生成されたときに呼び出されます。
     * @param token プッシュ配信に使う識別子
     */
    override fun onNewToken(token: String) {
        // SDKに最新のPush　token値を通知する
        PPNoticeManager.onNewToken(applicationContext)
    }

    /**
     * Firebase Cloud Messaging: アップストリームメッセージの送信中にエラーが発生したときに呼び出されます。
     * @param msgId メッセージの識別子
     * @param e 　エラーの内容
     */
    override fun onSendError(msgId: String, e: Exception) {
        // SDKにプッシュ通知に送信エラーを通知する
        PPNoticeManager.onSendError(msgId, e, applicationContext)
    }
}
