/*
 * Builds one JSON document per notice outcome and adds it to the log database through a
 * LogDbAccessor, as type notice_imp, notice_block or notice_click. Imp and block logs share a base
 * built by log from target, delivery and both frequency results, and the block log adds the notice
 * and each check result. A failed insert is only reported through the debug log and is never
 * thrown.
 */
package jp.co.evvetro.ppsdk.notice.l2.noticelog

import android.content.Intent
import android.os.HandlerThread
import jp.co.evvetro.ppsdk.core.interfaces.PP3CSDKContextIF
import jp.co.evvetro.ppsdk.core.l3.logdb.LogDbAccessor
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NConditionsResult
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NFrequencyCheckResult
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeContextIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeLogGeneratorIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NPermissionResult
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NPublishDateResult
import org.json.JSONObject

/**
 * 通知ログ (imp / block / click) をログDBに記録する
 */
@ExperimentalUnsignedTypes
class NoticeLogGenerator(
    private val sdkContext: PP3CSDKContextIF,
    private val noticeContext: PP3NNoticeContextIF
) : PP3NNoticeLogGeneratorIF {
    /**
     * One accessor per generator; LogDbAccessor's lock is class-wide, so writes from several
     * generators still run one at a time.
     */
    private val logDb = LogDbAccessor(sdkContext.applicationContext)

    override fun createNoticeImpLog(
        target: JSONObject, appFrequency: PP3NFrequencyCheckResult?, noticeFrequency: PP3NFrequencyCheckResult?,
        deliveryResult: JSONObject, dataNotice: JSONObject
    ) {
        write("notice_imp", log(target, appFrequency, noticeFrequency, deliveryResult).put("notice", dataNotice))
    }

    override fun createNoticeBlockLog(
        target: JSONObject, appFrequency: PP3NFrequencyCheckResult?, noticeFrequency: PP3NFrequencyCheckResult?,
        deliveryResult: JSONObject, dataNotice: JSONObject?, permission: PP3NPermissionResult?,
        publishDate: PP3NPublishDateResult?, conditions: PP3NConditionsResult?, errorCause: String?
    ) {
        // Check results are stored as their toString text, such as
        // "PP3NPermissionResult(notification=true, channel=null)". JSONObject.put with a null
        // value removes the key, so an absent result leaves out the field rather than writing JSON
        // null.
        write(
            "notice_block", log(target, appFrequency, noticeFrequency, deliveryResult)
                .put("notice", dataNotice)
                .put("permission", permission?.toString())
                .put("publish_date", publishDate?.toString())
                .put("conditions", conditions?.toString())
                .put("cause", errorCause)
        )
    }

    /** 通知タップのログ (opened: URLを開いた) */
    fun createNoticeClickLog(intent: Intent, opened: Boolean) {
        // Missing int extras default to -1, and missing string extras are null, which put drops
        // from the object.
        val delivery = JSONObject()
            .put("kind", intent.getStringExtra("trigger_kind"))
            .put("id", intent.getIntExtra("trigger_id", -1))
            .put("tag_id", intent.getIntExtra("trigger_tag_id", -1))
            .put("event", intent.getStringExtra("trigger_event"))
        write(
            "notice_click", JSONObject()
                .put("target", JSONObject().put("id", intent.getStringExtra("notification_id")))
                .put("delivery", delivery)
                .put("open_url", opened)
        )
    }

    /** 状態による処理は無い */
    fun updateState(sdkThread: HandlerThread) {}

    /**
     * Frequency results are stored as toString text too, such as
     * "PP3NFrequencyCheckResult(checkResult=true, frequency=null, count=null)" when there is no
     * app-wide limit.
     */
    private fun log(
        target: JSONObject, appFrequency: PP3NFrequencyCheckResult?, noticeFrequency: PP3NFrequencyCheckResult?,
        deliveryResult: JSONObject
    ): JSONObject = JSONObject()
        .put("target", target)
        .put("delivery", deliveryResult)
        .put("app_frequency", appFrequency?.toString())
        .put("notice_frequency", noticeFrequency?.toString())

    private fun write(type: String, log: JSONObject) {
        // immediate is always false here. A negative row ID, such as the -1 that LogDbAccessor
        // returns when its database can't be opened, is logged and the entry is otherwise dropped.
        if (logDb.insertLog(type, log.toString(), false) < 0) {
            sdkContext.debugLogGenerator.generateDebugLog("error", "ログ記録失敗[$type]", null)
        }
    }
}
