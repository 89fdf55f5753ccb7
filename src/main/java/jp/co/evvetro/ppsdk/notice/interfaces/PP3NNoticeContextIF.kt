/*
 * Declares the notice library's shared context, the contracts of the stores, checks and loggers
 * reached through it, and the result types they pass between them. Implementations reach each
 * other through the context rather than directly; for example, FrequencyController reads
 * appFrequencyAccessor and noticeEventDBAccessor from it. Frequency results move from
 * PP3NFrequencyControllerIF into PP3NNoticeLogGeneratorIF, which records them in imp and block
 * logs.
 */
package jp.co.evvetro.ppsdk.notice.interfaces

import android.os.HandlerThread
import java.util.Date
import org.json.JSONObject

/**
 * 通知ライブラリのコンテキスト
 */
interface PP3NNoticeContextIF {
    val noticeStateAccessor: PP3NNoticeStateAccessorIF
    val appFrequencyAccessor: PP3NAppFrequencyAccessorIF
    val noticeDBAccessor: PP3NNoticeDBAccessorIF
    val noticeEventDBAccessor: PP3NNoticeEventDBAccessorIF
    val noticeUserInfoAccessor: PP3NNoticeUserInfoAccessorIF
    val noticeLogGenerator: PP3NNoticeLogGeneratorIF
    val frequencyController: PP3NFrequencyControllerIF
    val notificationProcManager: PP3NNotificationProcManagerIF
    val noticeResourceManager: PP3NNoticeResourceManagerIF
}

/** notice テーブルのアクセス */
interface PP3NNoticeDBAccessorIF {
    fun countNoticeData(): Int?
    fun getNoticeDataByNoticeID(noticeID: Int): PP3NNoticeDBEntity?
    fun getNoticeDataList(maxCount: Int): ArrayList<PP3NNoticeDBEntity>?
    fun getNoticeS3FilePathDataList(filter: String?, count: Int): ArrayList<PP3NNoticeS3FilePathEntity>?
    fun registerNoticeData(noticeData: PP3NNoticeDBEntity): Int?
    fun deleteNoticeDataByNoticeS3FilePath(noticeS3FilePath: String): Boolean
}

/** notice_event テーブルのアクセス */
interface PP3NNoticeEventDBAccessorIF {
    fun registerNoticeEventData(noticeEventData: PP3NNoticeEventDBEntity): Long
    fun getLastNoticeEventData(noticeId: Int?, isConfirmed: String?, campaignName: String?): PP3NNoticeEventDBEntity?
    fun countNoticeEventData(noticeId: Int?, isConfirmed: String?, campaignName: String?): Int?
    fun deleteNoticeEventDataByNoticeIDList(noticeIDList: ArrayList<Int>): Boolean
    fun deleteNoticeEventDataBeforeTime(time: String): Boolean
}

/** アプリ全体のフリークエンシー設定 (S3 の appfrequency.json.gz) */
interface PP3NAppFrequencyAccessorIF {
    /**
     * The JSON text of the app-wide limit; FrequencyController parses count and seconds from it
     * and treats null as no limit.
     */
    val appFrequency: String?
    val appFrequencyTime: Long?
    fun setAppFrequency(json: String, time: Long): Boolean
}

/** フリークエンシー制限の判定 */
interface PP3NFrequencyControllerIF {
    fun checkAppFrequency(noticeId: Int, now: Date): PP3NFrequencyCheckResult
    /**
     * frequency must hold integer count and seconds, as in {"count":3,"seconds":86400};
     * FrequencyController's getLong and getInt throw when either is missing.
     */
    fun checkNoticeFrequency(noticeId: Int, frequency: JSONObject, now: Date): PP3NFrequencyCheckResult
}

/** 条件判定用のユーザ情報 */
interface PP3NNoticeUserInfoAccessorIF {
    val userInfo: PP3NUserInfoEntity?
    fun setUserInfo(json: String): Boolean
}

/** 通知の imp / block ログ */
interface PP3NNoticeLogGeneratorIF {
    /**
     * NoticeLogGenerator implements this and stores each call as one notice_imp or notice_block
     * row in the log database.
     */
    fun createNoticeImpLog(
        target: JSONObject, appFrequency: PP3NFrequencyCheckResult?, noticeFrequency: PP3NFrequencyCheckResult?,
        deliveryResult: JSONObject, dataNotice: JSONObject
    )

    /**
     * Unlike the imp log, dataNotice may be null here, and each further check result and
     * errorCause is optional.
     */
    fun createNoticeBlockLog(
        target: JSONObject, appFrequency: PP3NFrequencyCheckResult?, noticeFrequency: PP3NFrequencyCheckResult?,
        deliveryResult: JSONObject, dataNotice: JSONObject?, permission: PP3NPermissionResult?,
        publishDate: PP3NPublishDateResult?, conditions: PP3NConditionsResult?, errorCause: String?
    )
}

/** お知らせリソースの同期 */
interface PP3NNoticeResourceManagerIF {
    fun updateState(sdkThread: HandlerThread)
}

/**
 * フリークエンシー判定の結果
 *
 * @property checkResult 通知してよい場合 true
 * @property frequency 判定に使った制限 ({"count": 回数, "seconds": 期間秒})
 * @property count 期間内の imp 件数
 */
data class PP3NFrequencyCheckResult(
    val checkResult: Boolean,
    val frequency: JSONObject? = null,
    val count: Int? = null
)

/**
 * 権限の判定結果
 *
 * @property notification 通知権限 (OS の通知設定)
 * @property channel 通知チャンネルの有効状態
 */
data class PP3NPermissionResult(
    val notification: Boolean?,
    val channel: Boolean? = null
)

/**
 * 条件判定用のユーザ情報 (POI のジオエリアタグIDとメンバーグループID)
 */
class PP3NUserInfoEntity {
    var home: ArrayList<String>? = null
    var work: ArrayList<String>? = null
    var other: ArrayList<String>? = null
    var memberGroupId: ArrayList<String>? = null
}
