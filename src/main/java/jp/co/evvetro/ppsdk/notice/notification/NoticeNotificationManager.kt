/*
 * Decides whether to show, record or block each notice that arrives either as a local trigger
 * event or as a remote message, and writes an impression log or a block log for the outcome. Local
 * events enter through the listener registered in init and run handleLocalNotification. That
 * method checks the stored notice's permission, publish window, segment, POI and group conditions,
 * then the app-wide and per-notice frequency limits. Remote messages enter through
 * onRemotePushNotification. Both paths ask the host app through an ordered broadcast, wait on a
 * NoticeClickReceiver latch for the result, and then call showLocalNotification, logNoticeImp or
 * logNoticeBlock. Both handlers do nothing until updateState has copied an enabled state into
 * noticeEnabled.
 */
package jp.co.evvetro.ppsdk.notice.notification

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.RemoteMessage

import java.util.Date
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CountDownLatch

import jp.co.evvetro.ppsdk.core.interfaces.PP3CLibraryRelayDataEntity
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NConditionsResult
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NFrequencyCheckResult
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeContextIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeDBEntity
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeEventDBEntity
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNotificationProcManagerIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NPermissionResult
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NPublishDateResult
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NUserInfoEntity
import jp.co.evvetro.ppsdk.notice.util.DeviceTokenUtil
import jp.co.evvetro.ppsdk.notice.util.NoticeJsonUtil
import jp.co.evvetro.ppsdk.notice.util.NoticeTimeUtil

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

import org.json.JSONArray
import org.json.JSONObject

/**
 * NoticeNotificationManagerクラス
 * 　プッシュ通知制御管理クラス
 *
 * @param sdkContext SDKコンテキスト
 * @param noticeContext Noticeコンテキスト
 * */
@ExperimentalUnsignedTypes
class NoticeNotificationManager(
    private val sdkContext: PP3CSDKContextIF,
    private val noticeContext: PP3NNoticeContextIF) : PP3NNotificationProcManagerIF {
    /** NOTICE（Notice機能）の稼働状態 */
    private var noticeEnabled = false

    /**
     * Runs once when the manager is built. Every later notice event given to this lambda goes to
     * handleLocalNotification with this instance. Any exception is swallowed here, including
     * JSONException from a missing required key in the stored notice data, so a malformed notice
     * ends processing without a block log.
     */
    init {
        //通知イベントリスナーを登録
        sdkContext.detectNoticeManager.setEvent(PP3CLibraryRelayDataEntity.EventType.notice) {
            try{
                handleLocalNotification(this@NoticeNotificationManager, it)
            } catch (ec: Exception) {
                //例外は握り潰す
            }
        }
    }

    /**
     * handleLocalNotification lives here and takes the manager as a parameter, so it reads the
     * manager's private fields and calls its private log and display methods through that
     * reference.
     */
    companion object {
        /**
         * 通知イベント（ローカル通知）の処理メソッド
         * */
        private fun handleLocalNotification(
            manager: NoticeNotificationManager,
            entity: PP3CLibraryRelayDataEntity
        ) {
            // Runs the stages in a fixed order: enabled flag, relay entity, stored record,
            // permission, publish window, segment, POI, group, app frequency, notice frequency,
            // app callback, then display by type. The successful path returns from inside the
            // checks block. A failing stage fills the block-log variables and leaves the block, so
            // execution falls through to the single logNoticeBlock call at the end.
            manager.sdkContext.debugLogGenerator.generateDebugLog(
                "debug", "ローカル通知処理開始", null
            )
            //Notice状態チェック
            val isEnable: Boolean = manager.noticeEnabled
            // noticeEnabled starts false and only updateState changes it, so events that arrive
            // before the first updateState are dropped here without any block log.
            if (!isEnable) {
                manager.sdkContext.debugLogGenerator.generateDebugLog(
                    "debug", "ローカル通知処理中断(ステータス)", null
                )
                return
            }
            // A missing noticeDataEntity, or a notice ID with no stored record in the next
            // statement, also returns silently and sends no block log.
            val noticeEntity: PP3CLibraryRelayDataEntity.NoticeDataEntity =
                entity.noticeDataEntity ?: return
            //ブロックログ用の情報
            var noticeLogInfo: NoticeLogInfo? = null
            // Each failing stage sets only its own result field plus cancelMsg, so the block log
            // names the cause. For example, a segment mismatch sets segmentJson and cancelMsg and
            // leaves permissionResult, publishDateResult, poiJson and groupJson null.
            var permissionResult: PP3NPermissionResult? = null
            var publishDateResult: PP3NPublishDateResult? = null
            var appFreqResult: PP3NFrequencyCheckResult? = null
            var noticeFreqResult: PP3NFrequencyCheckResult? = null
            var cancelMsg: String? = null
            var segmentJson: JSONArray? = null
            var poiJson: JSONArray? = null
            var groupJson: JSONArray? = null
            //通知データ取得
            val noticeDBEntity: PP3NNoticeDBEntity =
                manager.noticeContext.noticeDBAccessor.getNoticeDataByNoticeID(noticeEntity.notificationId)
                    ?: return
            //判定に失敗した場合はブロックログ送信へ抜ける
            run checks@{
                //データベースから取得した通知データ(JSON文字列)
                val noticeAppData: JSONObject =
                    JSONObject(noticeDBEntity.noticeData)
                //通知バーの場合は通知権限を確認
                if (noticeAppData.getString("type") == "notification_bar") {
                    // Only the type "notification_bar" needs the system permission; other types
                    // skip this check. Because it runs before the publish window, a notice that is
                    // both denied and expired is logged as a permission failure.
                    val permissionManager: NotificationManagerCompat =
                        NotificationManagerCompat.from(manager.sdkContext.applicationContext)
                    if (!permissionManager.areNotificationsEnabled()) {
                        // From here on, each failure copies the relay entity's notification ID and
                        // trigger kind, ID, tag ID and event into noticeLogInfo, and that object
                        // becomes the target and trigger data of the block log.
                        noticeLogInfo = NoticeLogInfo(
                            noticeEntity.notificationId,
                            noticeEntity.triggerKind.toString(),
                            noticeEntity.triggerId,
                            noticeEntity.triggerTagId,
                            noticeEntity.triggerEvent
                        )
                        permissionResult =
                            PP3NPermissionResult(false)
                        cancelMsg = "通知設定OFF/通知権限拒否"
                        return@checks
                    }
                }
                //配信期間判定
                val publishStart: String = noticeAppData.getString("publish_start")
                // publish_start and publish_end must both be present, because getString throws
                // when either is missing and the exception is swallowed in init.
                val publishEnd: String = noticeAppData.getString("publish_end")
                // getTimeUntil turns each publish time into a single number, and the window test
                // below only compares these two numbers with 59000 and 0.
                val dateStart: Long = NoticeTimeUtil.getTimeUntil(publishStart)
                val dateEnd: Long = NoticeTimeUtil.getTimeUntil(publishEnd)
                // The window passes when the start value is at most 59000 and the end value is
                // above 0. For example, start 30000 and end 3600000 pass, while start 60000 fails
                // however large the end is. A failure goes to the last else branch, which records
                // the publish times and the current time.
                if (dateStart <= 59000 && dateEnd > 0) {
                    //配信条件判定
                    if (noticeAppData.has("conditions")) {
                        // The conditions object is optional. When it is absent, the segment, POI
                        // and group checks are all skipped, and a "segments", "poi" or "group" key
                        // that is missing skips only that check.
                        val conditionsArray: JSONObject = noticeAppData.getJSONObject("conditions")
                        //セグメント条件判定
                        if (conditionsArray.has("segments")) {
                            val segmentsArray: JSONArray = conditionsArray.getJSONArray("segments")
                            // Holds one parsed TriggerConditionMap per element of the segments
                            // array, in array order.
                            val tmpArray: MutableList<TriggerConditionMap> = mutableListOf()
                            try {
                                // An exception while parsing ends this loop and is swallowed, so
                                // tmpArray keeps only the groups that were added before the bad
                                // element. If none were added, the notice passes the segment
                                // check.
                                for (i in 0 until segmentsArray.length()) {
                                    //例: {"andor":"OR","sk_299":["101"],"sk_10001":["10002"]}
                                    val itemJson: JSONObject = segmentsArray.getJSONObject(i)
                                    val item: TriggerConditionMap = TriggerConditionMap()
                                    // keys() also returns "andor", which is stored in
                                    // conditionType instead of in the map. So the map's entries,
                                    // and map.keys.size, count only segment keys.
                                    val arrKeys: Iterator<String> = itemJson.keys()
                                    while (arrKeys.hasNext()) {
                                        val key: String = arrKeys.next()
                                        if (key == "andor") {
                                            item.conditionType = itemJson.getString("andor")
                                        } else {
                                            //"sk_"を除いた値をセグメントIDとして扱う
                                            val segmentKey = key.replace(
                                                "sk_", ""
                                            )
                                            // getJSONArray throws when the value under a segment
                                            // key is not an array, which ends parsing through the
                                            // catch below.
                                            if (itemJson.has(key)) {
                                                val itemStr: JSONArray = itemJson.getJSONArray(key)
                                                // replace removes every "sk_" in the key, so
                                                // "sk_299" is stored as "299" together with its
                                                // allowed values, for example ["101"].
                                                item[segmentKey] = NoticeJsonUtil.toStringArray(itemStr)
                                            }
                                        }
                                    }
                                    tmpArray.add(item)
                                }
                            } catch (e: Exception) {
                            }
                            //条件が無い場合は一致扱い
                            if (tmpArray.size != 0) {
                                // Groups are combined with OR, so checkSegment becomes true as
                                // soon as any one group passes, and the remaining groups are not
                                // checked.
                                var checkSegment = false
                                // When userSegmentAll is null, every lookup below gives null, so
                                // AND groups fail and OR groups never match.
                                val tmpSegment = manager.sdkContext.userDataManager.userSegmentAll
                                //条件グループを順番に判定
                                for (map in tmpArray) {
                                    // isUnmatch ends an AND group early, and matchCount counts the
                                    // AND keys that matched.
                                    var isUnmatch = false
                                    var matchCount = 0
                                    for ((key, value) in map) {
                                        //ユーザのセグメント値が条件値のいずれかと一致するか
                                        val obj: String? = tmpSegment?.get(key)
                                        var exactMatch = false
                                        // Each key passes when the user's value equals any one of
                                        // its allowed values. An empty list of allowed values
                                        // never sets exactMatch.
                                        for (segData in value) {
                                            // For an OR group, a missing user value matches
                                            // nothing and the check moves on to the next key.
                                            if (obj == null) {
                                                //AND条件でセグメント値が無い場合は不一致
                                                if (map.isAndCondition()) {
                                                    isUnmatch = true
                                                    break
                                                }
                                            } else if (obj == segData) {
                                                exactMatch = true
                                                break
                                            }
                                        }
                                        // An AND group with a missing user value stops checking at
                                        // once, and the next group is tried.
                                        if (isUnmatch) {
                                            break
                                        }
                                        if (exactMatch) {
                                            // Example AND group {"299":["101"],"10001":["10002"]}
                                            // with user values 299="101" and 10001="10002": the
                                            // first key makes matchCount 1, the second makes it 2,
                                            // which equals the key count, so the group passes. If
                                            // user value 10001 were "5", the count would stay at 1
                                            // and the group would fail.
                                            if (map.isAndCondition()) {
                                                matchCount++
                                                if (map.isAndCondition() &&
                                                    matchCount == map.keys.size) {
                                                    checkSegment = true
                                                    break
                                                }
                                            } else {
                                                // In an OR group, the first key whose user value
                                                // matches an allowed value passes the whole group.
                                                checkSegment = true
                                                break
                                            }
                                        }
                                    }
                                    if (checkSegment) break
                                }
                                // No group passed. The whole segments array is kept so that
                                // logNoticeBlock can report it next to the user's current
                                // segments.
                                if (!checkSegment) {
                                    noticeLogInfo = NoticeLogInfo(
                                        noticeEntity.notificationId,
                                        noticeEntity.triggerKind.toString(),
                                        noticeEntity.triggerId,
                                        noticeEntity.triggerTagId,
                                        noticeEntity.triggerEvent
                                    )
                                    segmentJson = segmentsArray
                                    cancelMsg = "セグメント条件不一致"
                                    return@checks
                                }
                            }
                        }
                        //POI条件判定
                        if (conditionsArray.has("poi")) {
                            // Each POI entry lists place kinds under "POI" and one area tag under
                            // "geoareatag_id". Entries are combined with OR.
                            val poiArray: JSONArray = conditionsArray.getJSONArray("poi")
                            var arrExist = false
                            // An empty array counts as a match without reading user info.
                            if (poiArray.length() == 0) {
                                //条件指定無しのため一致扱い
                                arrExist = true
                            } else {
                                // A null userInfo, or one with no home, work or other list, leaves
                                // arrExist false, so the POI check fails.
                                val userInfo: PP3NUserInfoEntity? =
                                    manager.noticeContext.noticeUserInfoAccessor.userInfo
                                //ユーザ情報が無い場合は不一致
                                if (userInfo != null &&
                                    (userInfo.home != null || userInfo.work != null || userInfo.other != null)) {
                                    // getJSONObject and getJSONArray throw when an entry is
                                    // malformed, and the exception is caught only in init.
                                    for (i in 0 until poiArray.length()) {
                                        val objJson = poiArray.getJSONObject(i)
                                        val objArray: JSONArray = objJson.getJSONArray("POI")
                                        val strArray = NoticeJsonUtil.toStringArray(objArray)
                                        // Example: the entry
                                        // {"POI":["HOME","WORK"],"geoareatag_id":"t1"} matches
                                        // when the user's home list or work list contains "t1".
                                        // "OTHER" is not checked for this entry because it is not
                                        // listed.
                                        val checkTagId = objJson.getString("geoareatag_id")
                                        //"HOME","WORK","OTHER"のいずれかにgeoareatag_idが含まれるか
                                        var isTagContains = false
                                        // The break inside each kind only leaves this loop over
                                        // kinds. The outer entry loop stops through the
                                        // isTagContains check after it.
                                        for (s in strArray) {
                                            if (s == "HOME") {
                                                if (userInfo.home != null) {
                                                    for (tId in userInfo.home!!) {
                                                        if (tId == checkTagId) {
                                                            isTagContains = true
                                                            break
                                                        }
                                                    }
                                                    if (isTagContains) break
                                                }
                                            }
                                            if (s == "WORK") {
                                                if (userInfo.work != null) {
                                                    for (tId in userInfo.work!!) {
                                                        if (tId == checkTagId) {
                                                            isTagContains = true
                                                            break
                                                        }
                                                    }
                                                    if (isTagContains) break
                                                }
                                            }
                                            if (s == "OTHER") {
                                                if (userInfo.other != null) {
                                                    for (tId in userInfo.other!!) {
                                                        if (tId == checkTagId) {
                                                            isTagContains = true
                                                            break
                                                        }
                                                    }
                                                    if (isTagContains) {
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                        //1つでもgeoareatag_idが一致すれば該当
                                        if (isTagContains) {
                                            // One matching entry is enough for the whole POI
                                            // condition.
                                            arrExist = true
                                            break
                                        }
                                    }
                                }
                            }
                            // No entry matched. The POI array is kept for the block log, which
                            // pairs it with the user's current info.
                            if (!arrExist) {
                                noticeLogInfo = NoticeLogInfo(
                                    noticeEntity.notificationId,
                                    noticeEntity.triggerKind.toString(),
                                    noticeEntity.triggerId,
                                    noticeEntity.triggerTagId,
                                    noticeEntity.triggerEvent
                                )
                                poiJson = poiArray
                                cancelMsg = "POI条件不一致"
                                return@checks
                            }
                        }
                        //グループ条件判定
                        if (conditionsArray.has("group")) {
                            // The group array holds inner arrays of group IDs. Inner arrays are
                            // combined with OR, and the IDs inside one inner array are combined
                            // with AND.
                            val groupArray: JSONArray = conditionsArray.getJSONArray("group")
                            var arrExist = false
                            // An empty outer array counts as a match.
                            if (groupArray.length() == 0) {
                                //条件指定無しのため一致扱い
                                arrExist = true
                            } else {
                                val userInfo: PP3NUserInfoEntity? =
                                    manager.noticeContext.noticeUserInfoAccessor.userInfo
                                //ユーザ情報が無い場合は不一致
                                if (userInfo != null && userInfo.memberGroupId != null) {
                                    for (i in 0 until groupArray.length()) {
                                        // toStringArray is applied to element i, so every element
                                        // must be a JSON array or getJSONArray throws.
                                        val groupCollect = NoticeJsonUtil.toStringArray(groupArray.getJSONArray(i))
                                        // Example: inner ["g1","g2"] with user groups
                                        // ["g2","g1","g3"]: "g1" makes the count 1, "g2" makes it
                                        // 2, which equals the size, so it matches. An empty inner
                                        // array never matches, because the count check is inside
                                        // the loop over its IDs.
                                        var conditionCheckCount = 0
                                        for (s in groupCollect) {
                                            for (gId in userInfo.memberGroupId!!) {
                                                if (s == gId) {
                                                    // The break stops after the first equal user group,
                                                    // so each required ID adds at most one to the count.
                                                    conditionCheckCount++
                                                    break
                                                }
                                            }
                                            //グループ内の全IDを所属していれば一致
                                            if (conditionCheckCount == groupCollect.size) {
                                                // The required count is reached, so this inner array
                                                // and the whole group condition pass.
                                                arrExist = true
                                                break
                                            }
                                        }
                                        if (arrExist) break
                                    }
                                }
                            }
                            // No inner array passed, or the user info or memberGroupId was null.
                            if (!arrExist) {
                                noticeLogInfo = NoticeLogInfo(
                                    noticeEntity.notificationId,
                                    noticeEntity.triggerKind.toString(),
                                    noticeEntity.triggerId,
                                    noticeEntity.triggerTagId,
                                    noticeEntity.triggerEvent
                                )
                                groupJson = groupArray
                                cancelMsg = "グループ条件不一致"
                                return@checks
                            }
                        }
                    }
                    //アプリ全体頻度制限
                    val nowDate = Date()
                    // The same nowDate is passed to both frequency checks, so both limits judge
                    // the same moment.
                    appFreqResult = manager.noticeContext.frequencyController.checkAppFrequency(
                        noticeEntity.notificationId, nowDate
                    )
                    // A failing app-wide check goes to the else branch further down and keeps
                    // appFreqResult for the block log.
                    if (appFreqResult.checkResult) {
                        //通知単位頻度制限
                        if (noticeAppData.has("frequency")) {
                            val freqLimitJson: JSONObject = noticeAppData.getJSONObject("frequency")
                            // The per-notice limit runs only when the notice defines a "frequency"
                            // object, and it uses the stored record's noticeID together with that
                            // object.
                            noticeFreqResult = manager.noticeContext.frequencyController.checkNoticeFrequency(
                                noticeDBEntity.noticeID, freqLimitJson, nowDate
                            )
                            if (!noticeFreqResult.checkResult) {
                                noticeLogInfo = NoticeLogInfo(
                                    noticeEntity.notificationId,
                                    noticeEntity.triggerKind.toString(),
                                    noticeEntity.triggerId,
                                    noticeEntity.triggerTagId,
                                    noticeEntity.triggerEvent
                                )
                                cancelMsg = "通知フリークエンシー制限"
                                // Clearing appFreqResult here means the block log for a per-notice
                                // limit carries only noticeFreqResult.
                                appFreqResult = null
                                return@checks
                            }
                        }

                        //アプリへonNotificationWillPushを通知
                        val noticeIntent = Intent("jp.evvetro.ppsdk3.android.notice.message")
                        // optString gives "" for a missing title, message, data or url, so the
                        // broadcast itself never fails on those keys.
                        noticeIntent.putExtra("messageType", "onNotificationWillPush")
                        noticeIntent.putExtra("notification_id", noticeEntity.notificationId.toString())
                        noticeIntent.putExtra(
                            "notification_title", noticeAppData.optString("title", "")
                        )
                        noticeIntent.putExtra(
                            "notification_message", noticeAppData.optString("message", "")
                        )
                        noticeIntent.putExtra(
                            "notification_data", noticeAppData.optString("data", "")
                        )
                        noticeIntent.putExtra(
                            "notification_url", noticeAppData.optString("url", "")
                        )
                        noticeIntent.putExtra(
                            "notification_ch",
                            "jp.evvetro.ppsdk3.android.notice.ChannelId"
                        )
                        // The publish window strings are sent as well, so the app can see the
                        // period of a local notice.
                        noticeIntent.putExtra("jp.evvetro.ppsdk3.android.notice.pushStart", publishStart)
                        noticeIntent.putExtra("jp.evvetro.ppsdk3.android.notice.pushEnd", publishEnd)
                        // setPackage keeps the ordered broadcast inside the host app's own
                        // receivers.
                        noticeIntent.setPackage(manager.sdkContext.applicationContext.packageName)

                        //アプリの応答を別スレッドで受け取り、同期で待つ
                        val clickReceiver = NoticeClickReceiver(manager.sdkContext)
                        // onReceive of clickReceiver runs on this thread's looper, not on the
                        // thread blocked in await below, so countDown can happen while the caller
                        // waits.
                        val ht = HandlerThread("PPSDK3N:NoticeController_ClickCheckWait")
                        ht.start()
                        val rh = Handler(ht.looper)
                        // The broadcast starts with the result code RESULT_FIRST_USER. App
                        // receivers may change it, and clickReceiver, as the final receiver, reads
                        // the code that is left at the end.
                        manager.sdkContext.applicationContext.sendOrderedBroadcast(
                            noticeIntent, null, clickReceiver, rh, Activity.RESULT_FIRST_USER, null, null
                        )
                        // Blocks until clickReceiver.onReceive has counted the latch down once.
                        clickReceiver.latch.await()
                        // Stops the helper thread after the callback, so each local notice creates
                        // and ends its own thread.
                        ht.quit()
                        //アプリがRESULT_OKを返した場合はキャンセル
                        val onNotificationWillPushResponse: Boolean = !clickReceiver.isSucceeded
                        //通知イベント記録用データ
                        val noticeEventInputData = PP3NNoticeEventDBEntity()
                        // This "imp" event is registered only on the paths that count as an
                        // impression. App cancellation and a switched-off channel write only a
                        // block log.
                        noticeEventInputData.noticeID = noticeEntity.notificationId
                        noticeEventInputData.noticeAction = "imp"
                        // The type decides the path. "data" is recorded and logged whatever the
                        // app returned, "notification_bar" may be displayed, and any other type is
                        // recorded and logged without a notification.
                        if (noticeAppData.getString("type") != "data") {
                            if (onNotificationWillPushResponse) {
                                // For a type other than "notification_bar", an accepted callback
                                // counts as an impression even though no notification is posted.
                                if (noticeAppData.getString("type") != "notification_bar") {
                                    manager.noticeContext.noticeEventDBAccessor.registerNoticeEventData(noticeEventInputData)
                                    manager.logNoticeImp(
                                        NoticeLogInfo(
                                            noticeEntity.notificationId,
                                            noticeEntity.triggerKind.toString(),
                                            noticeEntity.triggerId,
                                            noticeEntity.triggerTagId,
                                            noticeEntity.triggerEvent
                                        ),
                                        appFreqResult, noticeFreqResult, onNotificationWillPushResponse
                                    )
                                } else {
                                    // Unlike the optString calls above, getString requires title,
                                    // message and url for a "notification_bar" notice, so a
                                    // missing one throws before anything is shown.
                                    val notificationMap = HashMap<String, String>()
                                    notificationMap["title"] = noticeAppData.getString("title")
                                    notificationMap["message"] = noticeAppData.getString("message")
                                    notificationMap["url"] = noticeAppData.getString("url")
                                    // API levels below 26 have no channel to check, so the
                                    // notification is shown whenever the app accepted it.
                                    if (Build.VERSION.SDK_INT < 26) {
                                        //通知チャンネルが無いので無条件に通知表示
                                        manager.showLocalNotification(
                                            noticeDBEntity.noticeID.toString(), notificationMap, noticeEntity, false
                                        )
                                        manager.noticeContext.noticeEventDBAccessor.registerNoticeEventData(noticeEventInputData)
                                        manager.logNoticeImp(
                                            NoticeLogInfo(
                                                noticeEntity.notificationId,
                                                noticeEntity.triggerKind.toString(),
                                                noticeEntity.triggerId,
                                                noticeEntity.triggerTagId,
                                                noticeEntity.triggerEvent
                                            ),
                                            appFreqResult, noticeFreqResult, onNotificationWillPushResponse
                                        )
                                    } else {
                                        // On API 26 and later, the SDK's channel ID is looked up
                                        // before showing.
                                        val channelManager = NotificationManagerCompat.from(manager.sdkContext.applicationContext)
                                        val channel: NotificationChannel? =
                                            channelManager.getNotificationChannel("jp.evvetro.ppsdk3.android.notice.ChannelId")
                                        // A missing channel is treated the same as an enabled one,
                                        // and only IMPORTANCE_NONE stops the display.
                                        if (channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE) {
                                            //通知チャンネルOFF以外のときのみ通知表示
                                            manager.showLocalNotification(
                                                noticeDBEntity.noticeID.toString(), notificationMap, noticeEntity, false
                                            )
                                            manager.noticeContext.noticeEventDBAccessor.registerNoticeEventData(noticeEventInputData)
                                            manager.logNoticeImp(
                                                NoticeLogInfo(
                                                    noticeEntity.notificationId,
                                                    noticeEntity.triggerKind.toString(),
                                                    noticeEntity.triggerId,
                                                    noticeEntity.triggerTagId,
                                                    noticeEntity.triggerEvent
                                                ),
                                                appFreqResult, noticeFreqResult, onNotificationWillPushResponse
                                            )
                                        } else {
                                            // A switched-off channel is logged through
                                            // PP3NPermissionResult(null, false), and the final
                                            // true adds the channel and icon details to the log.
                                            manager.logNoticeBlock(
                                                NoticeLogInfo(
                                                    noticeEntity.notificationId,
                                                    noticeEntity.triggerKind.toString(),
                                                    noticeEntity.triggerId,
                                                    noticeEntity.triggerTagId,
                                                    noticeEntity.triggerEvent
                                                ),
                                                null,
                                                null,
                                                onNotificationWillPushResponse,
                                                PP3NPermissionResult(null, false),
                                                null,
                                                null,
                                                null,
                                                null,
                                                "PPSDK通知チャンネルOFF",
                                                true
                                            )
                                        }
                                    }
                                }
                            } else {
                                //アプリによる通知キャンセル
                                manager.logNoticeBlock(
                                    NoticeLogInfo(
                                        noticeEntity.notificationId,
                                        noticeEntity.triggerKind.toString(),
                                        noticeEntity.triggerId,
                                        noticeEntity.triggerTagId,
                                        noticeEntity.triggerEvent
                                    ),
                                    null,
                                    null,
                                    onNotificationWillPushResponse,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    "アプリ戻り値FALSE",
                                    true
                                )
                            }
                        } else {
                            //データ通知は表示せずに記録のみ
                            manager.noticeContext.noticeEventDBAccessor.registerNoticeEventData(noticeEventInputData)
                            // The continue value in this log carries the app's answer, even though
                            // a data notice is recorded whether or not the app cancelled it.
                            manager.logNoticeImp(
                                NoticeLogInfo(
                                    noticeEntity.notificationId,
                                    noticeEntity.triggerKind.toString(),
                                    noticeEntity.triggerId,
                                    noticeEntity.triggerTagId,
                                    noticeEntity.triggerEvent
                                ),
                                appFreqResult, noticeFreqResult, onNotificationWillPushResponse
                            )
                        }
                        // Reached after any of the outcomes above, all of which have already
                        // written their own log.
                        manager.sdkContext.debugLogGenerator.generateDebugLog(
                            "debug", "ローカル通知処理終了", null
                        )
                        // Returning here keeps the shared block log at the end of the method from
                        // also being sent.
                        return
                    } else {
                        // The app-wide frequency limit failed, and appFreqResult keeps its failing
                        // result for the log.
                        noticeLogInfo = NoticeLogInfo(
                            noticeEntity.notificationId,
                            noticeEntity.triggerKind.toString(),
                            noticeEntity.triggerId,
                            noticeEntity.triggerTagId,
                            noticeEntity.triggerEvent
                        )
                        cancelMsg = "APPフリークエンシー制限"
                    }
                } else {
                    // The publish window failed, and no condition or frequency check has run.
                    noticeLogInfo = NoticeLogInfo(
                        noticeEntity.notificationId,
                        noticeEntity.triggerKind.toString(),
                        noticeEntity.triggerId,
                        noticeEntity.triggerTagId,
                        noticeEntity.triggerEvent
                    )
                    // Records both publish times together with the current time, so the log shows
                    // why the window test failed.
                    publishDateResult = PP3NPublishDateResult(
                        publishStart, publishEnd, NoticeTimeUtil.getCurrentTime()
                    )
                    cancelMsg = "通知掲載期間外"
                }
            }
            // Only a failed stage sets noticeLogInfo. The elvis ends the method when none did and
            // gives the non-null value that the block-log call needs.
            noticeLogInfo = noticeLogInfo ?: return
            //ブロックログ送信
            manager.logNoticeBlock(
                noticeLogInfo, appFreqResult, noticeFreqResult, false, permissionResult, publishDateResult,
                segmentJson, poiJson, groupJson, cancelMsg, false
            )
        }
    }

    /**
     * プッシュ通知受信時イベントリスナー
     * @param message receive message
     */
    override fun onRemotePushNotification(message: RemoteMessage) {
        // Handles one incoming remote message. "serverPush" asks the app and then shows or blocks
        // the notice, "insidePush" turns the message into a geo trigger event, and any other
        // request_type only writes the start and end debug logs. The method has no catch of its
        // own, so exceptions reach the caller.
        sdkContext.debugLogGenerator.generateDebugLog(
            "debug", "リモート通知処理開始", null
        )
        //Notice状態チェック
        val isEnable = noticeEnabled
        // As with local events, nothing is processed or logged until updateState has set
        // noticeEnabled to true.
        if (!isEnable) {
            sdkContext.debugLogGenerator.generateDebugLog(
                "debug", "リモート通知処理中断(ステータス)", null
            )
            return
        }
        val data: Map<String, String> = message.data
        // requestType can be null, and the nullable equals then returns false for both branches,
        // so a message without request_type is ignored.
        val requestType: String? = data["request_type"]
        if (requestType.equals("serverPush")) {
            // A serverPush without pp2_asns_notice_id returns here without a block log or the end
            // debug log.
            val noticeId = data["pp2_asns_notice_id"] ?: return
            //権限チェック
            val permissionManager: NotificationManagerCompat = NotificationManagerCompat.from(sdkContext.applicationContext)
            // Integer.valueOf requires the notice ID to be a decimal integer string. This block
            // log passes false as the last argument, so it has no channel or icon details.
            if (!permissionManager.areNotificationsEnabled()) {
                logNoticeBlock(
                    NoticeLogInfo(Integer.valueOf(noticeId)),
                    null, null, false,
                    PP3NPermissionResult(false), null, null, null, null,
                    "通知設定OFF/通知権限拒否", false
                )
                return
            }

            /**クリックチェック用レシーバ*/
            val clickReceiver: NoticeClickReceiver = NoticeClickReceiver(sdkContext)

            //アプリへonNotificationWillPushを通知
            val noticeIntent = Intent("jp.evvetro.ppsdk3.android.notice.message")
            // Unlike the local path, title, message and url come straight from the message data
            // and may be null when missing.
            noticeIntent.putExtra("messageType", "onNotificationWillPush")
            // The notice ID is sent as the raw string from the message.
            noticeIntent.putExtra("notification_id", noticeId)
            noticeIntent.putExtra(
                "notification_title", data["title"]
            )
            noticeIntent.putExtra(
                "notification_message", data["message"]
            )
            noticeIntent.putExtra("notification_url", data["url"])
            noticeIntent.putExtra(
                "notification_ch",
                "jp.evvetro.ppsdk3.android.notice.ChannelId"
            )
            // Remote notices always report trigger_kind "time", which matches the one-argument
            // NoticeLogInfo constructor used in these logs.
            noticeIntent.putExtra("trigger_kind", "time")
            // Limits the ordered broadcast to the host app's receivers.
            noticeIntent.setPackage(sdkContext.applicationContext.packageName)

            //アプリの応答を別スレッドで受け取り、同期で待つ
            val ht = HandlerThread("PPSDK3N:NoticeController_ClickCheckWait")
            // Same callback wait as the local path: the receiver runs on this thread while the
            // calling thread blocks on the latch.
            ht.start()
            val rh = Handler(ht.looper)
            // The starting result code is RESULT_FIRST_USER. isSucceeded becomes true only if an
            // app receiver changes it to RESULT_OK, which cancels the notice.
            sdkContext.applicationContext.sendOrderedBroadcast(
                noticeIntent, null, clickReceiver, rh, Activity.RESULT_FIRST_USER, null, null
            )
            // Waits until clickReceiver has received the final result.
            clickReceiver.latch.await()
            ht.quit()

            //アプリがRESULT_OKを返した場合はキャンセル
            val onNotificationWillPushResponse: Boolean = !clickReceiver.isSucceeded

            // True means the app let the notice proceed. False leads to the "アプリ戻り値FALSE" block
            // log.
            if (onNotificationWillPushResponse) {
                if (android.os.Build.VERSION.SDK_INT
                    < 26
                ) {
                    //通知チャンネルが無いので無条件に通知表示
                    showLocalNotification(noticeId, data, null, true)
                    // No frequency results exist for remote notices, so both are passed as null.
                    logNoticeImp(
                        NoticeLogInfo(Integer.valueOf(noticeId)),
                        null, null, onNotificationWillPushResponse
                    )
                } else {
                    val channelManager: NotificationManagerCompat =
                        NotificationManagerCompat.from(sdkContext.applicationContext)
                    val channel: NotificationChannel? =
                        channelManager.getNotificationChannel("jp.evvetro.ppsdk3.android.notice.ChannelId")
                    // A missing channel is treated as enabled, and only IMPORTANCE_NONE blocks the
                    // notice.
                    if (channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE) {
                        //通知チャンネルOFF以外のときのみ通知表示
                        showLocalNotification(noticeId, data, null, true)
                        logNoticeImp(
                            NoticeLogInfo(Integer.valueOf(noticeId)),
                            null, null, onNotificationWillPushResponse
                        )
                    } else {
                        // The channel-off block log passes true as the last argument, so it
                        // carries the channel and icon details.
                        logNoticeBlock(
                            NoticeLogInfo(Integer.valueOf(noticeId)),
                            null, null, onNotificationWillPushResponse,
                            PP3NPermissionResult(null, false),
                            null, null, null, null,
                            "PPSDK通知チャンネルOFF", true
                        )
                    }
                }
            } else {
                //アプリによる通知キャンセル
                logNoticeBlock(
                    NoticeLogInfo(Integer.valueOf(noticeId)),
                    null, null, onNotificationWillPushResponse,
                    null, null, null, null, null,
                    "アプリ戻り値FALSE", true
                )
            }
        } else if (requestType.equals("insidePush")) {
            // An insidePush without pp2_asns_inside_push_id is ignored, apart from the end debug
            // log.
            val inInsidePushId = data["pp2_asns_inside_push_id"]
            if (inInsidePushId != null) {
                // toInt requires the inside push ID to be numeric. The relay entity carries only
                // that ID inside a DetectDataEntity.
                val relayData = PP3CLibraryRelayDataEntity()
                relayData.detectDataEntity = PP3CLibraryRelayDataEntity.DetectDataEntity(
                    inInsidePushId.toInt()
                )
                //27秒のタイムアウト付きでgeoイベントを発火
                runBlocking {
                    // runBlocking keeps the calling thread waiting until triggerEvent finishes or
                    // 27000 ms pass. Only TimeoutCancellationException is caught, so other
                    // exceptions from triggerEvent reach the caller.
                    try {
                        withTimeout(27000L) {
                            sdkContext.detectNoticeManager.triggerEvent(
                                PP3CLibraryRelayDataEntity.EventType.geo,
                                relayData
                            )
                        }
                    } catch (e: TimeoutCancellationException) {
                        Unit
                    }
                }
            }
        }
        // Reached for every request type, but not after the early returns of the serverPush
        // branch.
        sdkContext.debugLogGenerator.generateDebugLog(
            "debug", "リモート通知処理終了", null
        )
    }

    //プッシュ通知をメッセージより生成する
    private fun showLocalNotification(
        noticeId: String,
        map: Map<String,String>,
        entity: PP3CLibraryRelayDataEntity.NoticeDataEntity?,
        isRemoteControl1: Boolean
    ) {
        // Builds the tap intent, wraps it in a PendingIntent, builds and posts the notification,
        // and then checks that it is among the active notifications. noticeId must parse as an
        // integer, because it is used as the request code, as the notification ID base and for the
        // database lookup.
        val dataIntent: Intent
        // From API 31 the tap goes to an activity that must handle this action inside the app's
        // package. Below 31, it is an explicit broadcast to PP3NNoticeOpenReceiver.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            dataIntent = Intent("jp.co.evvetro.ppsdk.notice.action.PP_NOTICE_CLICK")
            dataIntent.setPackage(sdkContext.applicationContext.packageName)
        } else {
            dataIntent = Intent(sdkContext.applicationContext, PP3NNoticeOpenReceiver::class.java)
        }
        // Every tap intent built here carries pp3_notification_flg true together with the notice
        // ID, URL, title and message from the map.
        dataIntent.putExtra("pp3_notification_flg", true)
        dataIntent.putExtra("notification_id", noticeId)
        dataIntent.putExtra("notification_url", map["url"])
        dataIntent.putExtra("notification_title", map["title"])
        dataIntent.putExtra("notification_message", map["message"])
        // A new random action ID is attached to each posted notification, so taps of separate
        // postings can be told apart.
        dataIntent.putExtra(
            "jp.evvetro.ppsdk3.android.notice.notification_action_id",
            UUID.randomUUID().toString()
        )
        //トリガー情報が無い場合は時間通知として扱う
        var triggerExtraKey = "trigger_kind"
        val triggerExtraValue: String
        // With a relay entity, trigger_kind holds the entity's kind name, trigger_id and
        // trigger_tag_id are added, and the event name goes under trigger_event. Without one, as
        // on the remote path, only trigger_kind "time" is added.
        if (entity != null) {
            dataIntent.putExtra("trigger_kind", entity.triggerKind.name)
            dataIntent.putExtra("trigger_id", entity.triggerId)
            dataIntent.putExtra("trigger_tag_id", entity.triggerTagId)
            triggerExtraValue = entity.triggerEvent.name
            // The key switch below writes the event name under trigger_event instead of
            // overwriting the trigger_kind set just above.
            triggerExtraKey = "trigger_event"
        } else {
            triggerExtraValue = "time"
        }
        dataIntent.putExtra(triggerExtraKey, triggerExtraValue)
        //ローカル通知の場合はクリック時のログ用に配信期間を追加
        if (!isRemoteControl1) {
            // Local notices read their stored record again so that the tap intent carries the
            // publish period. If the record is gone, those two extras are left out.
            val noticeDBEntity: PP3NNoticeDBEntity? =
                noticeContext.noticeDBAccessor.getNoticeDataByNoticeID(noticeId.toInt())
            if (noticeDBEntity!= null) {
                val noticeAppData: JSONObject
                noticeAppData = JSONObject(noticeDBEntity.noticeData)
                val pubStart: String = noticeAppData.getString("publish_start")
                val pubEnd: String = noticeAppData.getString("publish_end")
                dataIntent.putExtra("jp.evvetro.ppsdk3.android.notice.pushStart", pubStart)
                dataIntent.putExtra("jp.evvetro.ppsdk3.android.notice.pushEnd", pubEnd)
            }
        }
        //31以上はActivity、未満はBroadcastを使用
        val contentIntent: PendingIntent
        // The notice ID is the request code, so different notices get separate PendingIntents.
        contentIntent = if (android.os.Build.VERSION.SDK_INT >= 31) {
            // FLAG_IMMUTABLE is added only on the API 31 branch, and both branches use
            // FLAG_ONE_SHOT.
            PendingIntent.getActivity(
                sdkContext.applicationContext,
                noticeId.toInt(),
                dataIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                sdkContext.applicationContext,
                noticeId.toInt(),
                dataIntent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }
        // DeviceTokenUtil prepares the channel before the builder uses the same channel ID.
        DeviceTokenUtil.prepareNotificationChannel(sdkContext)

        // Only the resource ID is used for display. The entry name from the same call is used only
        // in the logs.
        val iconId: Int = getNoticeIconInfo().second
        val channelId = "jp.evvetro.ppsdk3.android.notice.ChannelId"
        val notificationBuilder = NotificationCompat.Builder(
            sdkContext.applicationContext,
            channelId
        )
        notificationBuilder.setTicker(
            map["title"]
        )
        notificationBuilder.setContentTitle(map["title"])
        notificationBuilder.setContentText(map["message"])
        // Requests the default sound and vibration. On API 26 and later the channel settings also
        // apply.
        notificationBuilder.setDefaults(
            Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
        )
        notificationBuilder.setContentIntent(contentIntent)
        notificationBuilder.setSmallIcon(iconId)
        // Auto-cancel removes the notification when it is tapped.
        notificationBuilder.setAutoCancel(true)
        // setChannelId only matters on API 26 and later, where channels exist.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            notificationBuilder.setChannelId(channelId)
        }
        val notification: Notification = notificationBuilder.build()
        val notificationManager: NotificationManager =
            sdkContext.applicationContext.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

        //通知IDはnoticeIdに777777を足した値
        if (iconId != 0) {
            // Example: noticeId "12" posts under the ID 777789. An icon ID of 0 skips notify
            // entirely.
            notificationManager.notify(noticeId.toInt() + 777777, notification)
        }
        //表示中の通知から生成されたか確認
        var isGenerate = false
        // Checks the active notifications for the same ID. A skipped notify, or a notification
        // that the system did not keep, is reported only as a debug log.
        for (sbn in notificationManager.activeNotifications) {
            if (sbn.id == noticeId.toInt() + 777777) {
                isGenerate = true
                break
            }
        }
        if (!isGenerate) {
            sdkContext.debugLogGenerator.generateDebugLog(
                "debug",
                "通知非生成[noticeId = " + noticeId + ", iconID = " + iconId + "]",
                null
            )
        }
    }

    /**
     * 通知アイコンのリソース名とIDを取得する
     * 設定アイコンが取得できない場合はアプリアイコンを使用する
     */
    private fun getNoticeIconInfo(): Pair<String, Int> {
        // Returns the resource entry name and ID of the configured notice icon. If the configured
        // ID cannot be resolved, it returns an empty name and the app's own icon ID.
        val context = sdkContext.applicationContext
        val fixedIconIdStr: String
        var customIconId = 0
        val pm = sdkContext.applicationContext.packageManager
        var hasCustomIcon = false
        // Both noticeIcon and getResourceEntryName run inside the try, so a failure in either
        // falls back to the app icon.
        fixedIconIdStr = try {
            customIconId = sdkContext.appSettingAccessor.noticeIcon
            // getResourceEntryName throws Resources.NotFoundException, which is a
            // RuntimeException, for an ID that does not exist, including 0. hasCustomIcon then
            // stays false.
            val entryName = sdkContext.applicationContext.resources.getResourceEntryName(customIconId)
            hasCustomIcon = true
            entryName
        } catch (e: RuntimeException) {
            // リソースが無い場合
            ""
        }
        // customIconId stays 0 if noticeIcon itself threw, but the fallback below replaces it in
        // that case.
        var usedIconId = customIconId
        if (!hasCustomIcon) {
            // The app icon comes from this package's own PackageInfo, so the name is "" while the
            // ID is the app icon's.
            val ai = pm.getPackageInfo(context.packageName, 0).applicationInfo
            usedIconId = ai!!.icon
        }
        return Pair(fixedIconIdStr, usedIconId)
    }

    /**
     * プッシュ通知処理のIMPログ送信専用メソッド
     * */
    private fun logNoticeImp(
        noticeLogInfo: NoticeLogInfo,
        appFreqResult: PP3NFrequencyCheckResult?,
        noticeFreqResult: PP3NFrequencyCheckResult?,
        noticePushResult: Boolean
    ) {
        //対象通知
        val target = JSONObject()
        // Builds the three JSON parts of the impression log: target, trigger data and display
        // data.
        target.put("id", noticeLogInfo.noticeId)

        //トリガー情報
        val deliveryResult = JSONObject()
        // Example: NoticeLogInfo(5) gives target {"id":5} and delivery {"kind":"time"}, because
        // the optional id, tag_id and event keys are added only when they are non-null.
        deliveryResult.put("kind", noticeLogInfo.triggerKind)
        val triggerId: Int? = noticeLogInfo.triggerId
        if (triggerId != null) {
            deliveryResult.put("id", triggerId.toInt())
        }
        val tagId: Int? = noticeLogInfo.triggerTagId
        if (tagId != null) {
            deliveryResult.put("tag_id", tagId.toInt())
        }
        val evntCode = noticeLogInfo.triggerEvent
        if (evntCode != null) {
            deliveryResult.put("event", evntCode)
        }

        //dataNotice（通知処理）
        val dataNotice = JSONObject()
        // continue carries the app callback result, which is always true on the impression paths
        // except for a "data" notice that the app cancelled.
        dataNotice.put("continue", noticePushResult)
        dataNotice.put("channel_id", "jp.evvetro.ppsdk3.android.notice.ChannelId")
        dataNotice.put("channel_label", DeviceTokenUtil.getChannelLabel(sdkContext))
        // getNoticeIconInfo runs again here, so the logged icon name is the one resolved at log
        // time.
        dataNotice.put("icon", getNoticeIconInfo().first)
        noticeContext.noticeLogGenerator.createNoticeImpLog(
            target,
            appFreqResult,
            noticeFreqResult,
            deliveryResult,
            dataNotice
        )
    }

    /**
     * プッシュ通知処理の各キャンセル時ログ送信専用メソッド
     * */
    private fun logNoticeBlock(
        noticeLogInfo: NoticeLogInfo,
        appFreqResult: PP3NFrequencyCheckResult?,
        noticeFreqResult: PP3NFrequencyCheckResult?,
        noticePushResult: Boolean,
        permissionResult: PP3NPermissionResult?,
        publishDateResult: PP3NPublishDateResult?,
        segmentJson: JSONArray?,
        poiJson: JSONArray?,
        groupJson: JSONArray?,
        errorCause: String?,
        isLocalNotice: Boolean
    ) {
        //対象通知
        val target = JSONObject()
        // The target and trigger parts are built the same way as in logNoticeImp.
        target.put("id", noticeLogInfo.noticeId)

        //トリガー情報
        val deliveryResult = JSONObject()
        deliveryResult.put("kind", noticeLogInfo.triggerKind)
        val triggerId: Int? = noticeLogInfo.triggerId
        if (triggerId != null) {
            deliveryResult.put("id", triggerId.toInt())
        }
        val tagId: Int? = noticeLogInfo.triggerTagId
        if (tagId != null) {
            deliveryResult.put("tag_id", tagId.toInt())
        }
        val evntCode = noticeLogInfo.triggerEvent
        if (evntCode != null) {
            deliveryResult.put("event", evntCode)
        }

        //dataNotice（通知処理）
        var dataNotice: JSONObject? = null
        // The display part is sent only when the caller passes true, which the shown callers do
        // for failures after the app callback: app cancellation and a switched-off channel.
        if (isLocalNotice) {
            dataNotice = JSONObject()
            dataNotice.put("continue", noticePushResult)
            dataNotice.put("channel_id", "jp.evvetro.ppsdk3.android.notice.ChannelId")
            dataNotice.put("channel_label", DeviceTokenUtil.getChannelLabel(sdkContext))
            dataNotice.put("icon", getNoticeIconInfo().first)
        }

        //配信条件の判定結果
        var userInfo: PP3NConditionsResult? = null
        // Condition results are attached only when a segment, POI or group check failed. Each part
        // pairs the failing JSON array with the user's current data read at log time.
        if (segmentJson == null && poiJson == null && groupJson == null) {
            userInfo = null
        } else {
            var userSegment: PP3NConditionsResult.PP3NConditionSegmentData? = null
            if(segmentJson != null){
                userSegment = PP3NConditionsResult.PP3NConditionSegmentData(
                    segmentJson, sdkContext.userDataManager.userSegmentAll)
            }
            var userPoi: PP3NConditionsResult.PP3NConditionPoiData? = null
            if(poiJson != null){
                userPoi = PP3NConditionsResult.PP3NConditionPoiData(
                    poiJson, noticeContext.noticeUserInfoAccessor.userInfo)
            }
            var userGroup: PP3NConditionsResult.PP3NConditionGroupData? = null
            if(groupJson != null){
                userGroup = PP3NConditionsResult.PP3NConditionGroupData(
                    groupJson, noticeContext.noticeUserInfoAccessor.userInfo)
            }
            // Parts whose JSON was not given stay null inside PP3NConditionsResult. On the shown
            // paths, at most one of the three is set.
            userInfo = PP3NConditionsResult(userSegment, userPoi , userGroup)
        }
        // Hands every part to the log generator. Arguments the caller did not set arrive as null.
        noticeContext.noticeLogGenerator.createNoticeBlockLog(
            target,
            appFreqResult,
            noticeFreqResult,
            deliveryResult,
            dataNotice,
            permissionResult,
            publishDateResult,
            userInfo,
            errorCause
        )
    }

    /**
     * 状態変更
     * @param sdkThread HandlerThread
     */
    override fun updateState(sdkThread: HandlerThread) {
        //Notice稼働状態を取得
        noticeEnabled = noticeContext.noticeStateAccessor.noticeState
    }

    /**
     * receiver for click checking(send to application)
     */
    class NoticeClickReceiver(private val sdkContext: PP3CSDKContextIF) : BroadcastReceiver() {
        /**
         * Set only in onReceive, and only for RESULT_OK. The callers read it after the latch
         * opens.
         */
        var isSucceeded = false
            private set
        /**
         * A count of one means a single onReceive call releases the thread that waits in await.
         */
        val latch = CountDownLatch(1)
        /**
         * Runs as the final receiver of the ordered broadcast, on the Handler passed to
         * sendOrderedBroadcast, and sees the result code left by the app's receivers.
         */
        override fun onReceive(context: Context, intent: Intent) {
            /*
                         アプリ側でプッシュキャンセルをした場合などの処理
                         */
            sdkContext.debugLogGenerator.generateDebugLog(
                "debug", "プッシュ前コールバック(アプリ→通知Lib)", null
            )
            // Any code other than RESULT_OK, including the starting RESULT_FIRST_USER when no app
            // receiver changed it, leaves isSucceeded false, so the notice proceeds.
            if (resultCode == Activity.RESULT_OK) {
                isSucceeded = true
            }
            // Counting down last means isSucceeded is already set when the waiting thread
            // continues.
            latch.countDown()
        }
    }

    /* プッシュ通知ログ収集用 */
    class NoticeLogInfo {
        /**
         * noticeId is fixed at construction, while the trigger fields are vars that both
         * constructors fill in.
         */
        val noticeId: Int

        var triggerKind: String
        var triggerId: Int?
        var triggerTagId: Int?
        var triggerEvent: PP3CLibraryRelayDataEntity.TriggerEventType?

        constructor(noticeId: Int) {
            // The ID-only form is used for remote notices and sets the kind to "time" with no
            // trigger ID, tag ID or event.
            this.noticeId = noticeId
            this.triggerKind = "time"
            this.triggerId = null
            this.triggerTagId = null
            triggerEvent = null
        }

        /**
         * The full form copies the relay entity's trigger data, with triggerKind already turned
         * into a string by the caller.
         */
        constructor(
            noticeId: Int,
            triggerKind: String,
            triggerId: Int?,
            triggerTagId: Int?,
            triggerEvent: PP3CLibraryRelayDataEntity.TriggerEventType?
        ) {
            this.noticeId = noticeId
            this.triggerKind = triggerKind
            this.triggerId = triggerId
            this.triggerTagId = triggerTagId
            this.triggerEvent = triggerEvent
        }

        /**
         * Combines all five fields with the multiplier 31, and a null field adds 0. This keeps it
         * consistent with equals below, which compares the same five fields.
         */
        override fun hashCode(): Int {
            var result = noticeId.hashCode()
            result = 31 * result + triggerKind.hashCode()
            result = 31 * result + (triggerId?.hashCode() ?: 0)
            result = 31 * result + (triggerTagId?.hashCode() ?: 0)
            result = 31 * result + (triggerEvent?.hashCode() ?: 0)
            return result
        }

        /**
         * Two instances are equal when the ID, kind, trigger ID, tag ID and event are all equal,
         * and nulls are equal only to nulls.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoticeLogInfo) return false

            if (noticeId != other.noticeId) return false
            if (triggerKind != other.triggerKind) return false
            if (triggerId != other.triggerId) return false
            if (triggerTagId != other.triggerTagId) return false
            if (triggerEvent != other.triggerEvent) return false

            return true
        }

        /**
         * Lists all five fields, with nulls printed as "null".
         */
        override fun toString(): String {
            return "NoticeLogInfo(" +
                    "noticeId=$noticeId, " +
                    "triggerKind=$triggerKind, " +
                    "triggerId=$triggerId, " +
                    "triggerTagId=$triggerTagId, " +
                    "triggerEvent=$triggerEvent)"
        }
    }
}
