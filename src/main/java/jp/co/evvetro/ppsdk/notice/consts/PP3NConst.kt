/*
 * Gathers the fixed values the notice module shares: intent extra keys and action names for
 * launches from beacon-triggered notifications, the notification channel ID, callback method IDs,
 * a device-token error message, the notification permission name, and the paths, table names and
 * versions of two databases. Because every member is a const val in an internal object, the values
 * are fixed strings or ints, usable only inside this module, and the same value is seen wherever a
 * key is written and read.
 */
package jp.co.evvetro.ppsdk.notice.consts

/**
 * PP3N用 定数クラス
 *
 */
internal object PP3NConst {

    /** ************************************
     * Intent Key
     ************************************* */

    /** PP SDK3が配信したP0通知かの可否を表すFlg - 本アプリが送信したPPのPushか否かの判定用 */
    const val PP_INTENT_PP3_FLG = "pp3_notification_flg"

    /** Beacon発報でのApp起動用 */
    const val PP_INTENT_NOTIFICATION_PUSH_START = "jp.evvetro.ppsdk3.android.notice.pushStart"

    /** 通知で利用するChannelID*/
    const val PP_NOTIFICATION_CHANNEL_ID = "jp.evvetro.ppsdk3.android.notice.ChannelId"

    /** Beacon発報でのApp起動に付与するプッシュ保存情報 */
    const val PP_INTENT_NOTIFICATION_DATA = "notification_data"

    /** Beacon発報でのApp起動に付与する通知タイトル */
    const val PP_INTENT_NOTIFICATION_TITLE = "notification_title"

    /** Beacon発報でのApp起動に付与する通知メッセージ */
    const val PP_INTENT_NOTIFICATION_MESSAGE = "notification_message"

    /** Beacon発報でのApp起動に付与するURL */
    const val PP_INTENT_NOTIFICATION_URL = "notification_url"

    /** Beacon発報でのApp起動に付与する通知ID */
    const val PP_INTENT_NOTIFICATION_ID = "notification_id"

    /** Beacon発報でのApp起動に付与するプッシュアクションID */
    const val PP_INTENT_NOTIFICATION_ACTION_ID = "jp.evvetro.ppsdk3.android.notice.notification_action_id"

    /** Beacon発報でのApp起動に付与するチャネル */
    const val PP_INTENT_NOTIFICATION_CHANNEL = "notification_ch"

    /** Beacon発報でのApp起動に付与するTriggerKind */
    const val PP_INTENT_NOTIFICATION_TRIGGER_KIND = "trigger_kind"

    /** Beacon発報でのApp起動に付与するTriggerId */
    const val PP_INTENT_NOTIFICATION_TRIGGER_ID = "trigger_id"

    /** Beacon発報でのApp起動に付与するTagId */
    const val PP_INTENT_NOTIFICATION_TRIGGER_TAG_ID = "trigger_tag_id"

    /** Beacon発報でのApp起動に付与するTriggerEvent */
    const val PP_INTENT_NOTIFICATION_TRIGGER_EVENT = "trigger_event"

    /** Beacon発報でのApp起動完了 */
    const val PP_INTENT_NOTIFICATION_PUSH_END = "jp.evvetro.ppsdk3.android.notice.pushEnd"

    /**
     * Key name kept beside the two callback method IDs below; whatever writes and reads this key
     * must use the same string.
     */
    const val PP_CHECK_MESSAGE_TYPE_KEY = "messageType"

    /** プッシュ受信時に呼び出すメソッドのID */
    const val PP_CHECK_WILL_PUSH = "onNotificationWillPush"

    /** プッシュタップ時に呼び出すメソッドのID */
    const val PP_CHECK_DID_TAP = "onNotificationDidTap"

    /**
     * Fixed integer shared through this constant so every use sees one value.
     */
    const val PP_NOTIFICATION_OVER_FLOW = 777777


    /************************
     * デバイストークンのエラー
     ************************/
    const val PP_DEVICE_TOKEN_ERROR_MSG = "device_token_error"

    /************************
     * 権限
     ************************/
    /** 通知権限の付与について */
    const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"


    /************************
     * DB
     ************************/

    const val DATABASE_NAME_NOTICE = "/ppsdk3/db/notice.ppdb"

    /**
     * Table inside the notice database file.
     */
    const val DATABASE_TABLE_NAME_NOTICE = "notice"

    /**
     * Version of the notice database, kept apart from the notice-event version.
     */
    const val NOTICE_DATABASE_VERSION = 1

    /**
     * Separate file in the same ppsdk3/db directory as the notice database.
     */
    const val DATABASE_NAME_NOTICE_EVENT = "/ppsdk3/db/noticeEvent.ppdb"

    /**
     * Table inside the notice-event database file.
     */
    const val DATABASE_TABLE_NAME_NOTICE_EVENT = "notice_event"

    /**
     * Version of the notice-event database; it can change without touching the notice database
     * version.
     */
    const val NOTICE_EVENT_DATABASE_VERSION = 1
}
