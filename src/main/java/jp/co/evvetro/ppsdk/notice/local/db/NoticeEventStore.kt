/*
 * Implements the notice event accessor interface over a local SQLite database by wrapping every
 * operation in an anonymous DbRetryTask. Each execute() takes the shared LOCK, gets a helper from
 * NoticeEventDbHelper.FACTORY, builds a NoticeEventDao on its readable or writable database, runs
 * one DAO call and closes the helper in a finally block. The value execute() returns comes back
 * through executeWithRetry() and is cast to the method's return type, with a fallback value when
 * the cast does not match.
 */
package jp.co.evvetro.ppsdk.notice.local.db

import android.content.Context
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeEventDBAccessorIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeEventDBEntity
import jp.co.evvetro.ppsdk.notice.local.db.dao.NoticeEventDao
import jp.co.evvetro.ppsdk.notice.storage.db.helper.NoticeEventDbHelper

/** お知らせイベント用ストア。DB アクセスは LOCK で排他する。 */
class NoticeEventStore(
    context: Context
) : PP3NNoticeEventDBAccessorIF {

    /**
     * Held for the store's lifetime and passed to the helper factory on every call, so each
     * operation opens and closes its own helper.
     */
    val context: Context = context

    companion object {
        /**
         * LOCK lives in the companion object, so it is one monitor shared by all NoticeEventStore
         * instances, and inserts, reads and deletes from any instance run one at a time.
         */
        val LOCK = Any()
    }

    /**
     * お知らせイベントデータ登録
     * @param noticeEventData お知らせイベントデータ
     * @return 成功:登録結果 失敗:-1
     */
    override fun registerNoticeEventData(noticeEventData: PP3NNoticeEventDBEntity): Long {
        return object : DbRetryTask() {
            override fun execute(): Any? {
                return synchronized(LOCK) {
                    // synchronized is inline, so this return leaves execute() directly with -1L
                    // when the factory yields no helper; the outer safe cast then keeps -1L.
                    val helper = NoticeEventDbHelper.FACTORY.create(context) ?: return -1L
                    try {
                        val dao = NoticeEventDao(helper.writableDatabase)
                        return dao.insert(noticeEventData)
                    } finally {
                        // Closing in finally releases the helper even when the DAO call throws,
                        // and it happens before the lock is released.
                        helper.close()
                    }
                }
            }
        }.executeWithRetry() as? Long ?: -1L
    }

    /**
     * お知らせイベントに対する最終イベントデータ取得
     * @param noticeId お知らせID
     * @return お知らせイベントに対する最終イベントデータ
     */
    override fun getLastNoticeEventData(noticeId: Int?, isConfirmed: String?, campaignName: String?): PP3NNoticeEventDBEntity? {
        return object : DbRetryTask() {
            override fun execute(): Any? {
                return synchronized(LOCK) {
                    // A missing helper returns null from execute(), which the safe cast turns into
                    // a null result, the same as finding no matching row.
                    val helper = NoticeEventDbHelper.FACTORY.create(context) ?: return null
                    try {
                        // The arguments are passed through as given, so a null noticeId,
                        // isConfirmed or campaignName reaches the DAO unchanged.
                        val dao = NoticeEventDao(helper.readableDatabase)
                        return dao.find(noticeId, isConfirmed, campaignName)
                    } finally {
                        helper.close()
                    }
                }
            }
        }.executeWithRetry() as? PP3NNoticeEventDBEntity
    }

    /**
     * お知らせイベントデータ件数取得
     * @param noticeId お知らせID
     * @return 条件に該当するデータ件数
     */
    override fun countNoticeEventData(noticeId: Int?, isConfirmed: String?, campaignName: String?): Int? {
        return object : DbRetryTask() {
            override fun execute(): Any? {
                return synchronized(LOCK) {
                    // With no helper the count comes back as null rather than 0, so callers can
                    // tell an unavailable database apart from a zero count.
                    val helper = NoticeEventDbHelper.FACTORY.create(context) ?: return null
                    try {
                        val dao = NoticeEventDao(helper.readableDatabase)
                        return dao.count(noticeId, isConfirmed, campaignName)
                    } finally {
                        helper.close()
                    }
                }
            }
        }.executeWithRetry() as? Int
    }

    /**
     * お知らせイベントデータ削除
     * @param noticeIDList お知らせID
     * @return 成功:true 失敗:false
     */
    override fun deleteNoticeEventDataByNoticeIDList(noticeIDList: ArrayList<Int>): Boolean {
        return object : DbRetryTask() {
            override fun execute(): Any? {
                return synchronized(LOCK) {
                    val helper = NoticeEventDbHelper.FACTORY.create(context) ?: return false
                    try {
                        val dao = NoticeEventDao(helper.writableDatabase)
                        // The DAO's return value is not inspected; success is reported whenever
                        // this call returns without throwing.
                        dao.deleteByIds(noticeIDList)
                    } finally {
                        helper.close()
                    }
                    // Reached only after a normal finally; an exception from the DAO skips this,
                    // and executeWithRetry() decides the outcome.
                    return true
                }
            }
        }.executeWithRetry() as? Boolean ?: false
    }

    /**
     * お知らせイベントデータ削除(一定時間以前のデータを削除)
     * @param time 日時
     * @return 成功:true 失敗:false
     */
    override fun deleteNoticeEventDataBeforeTime(time: String): Boolean {
        return object : DbRetryTask() {
            override fun execute(): Any? {
                return synchronized(LOCK) {
                    val helper = NoticeEventDbHelper.FACTORY.create(context) ?: return false
                    try {
                        val dao = NoticeEventDao(helper.writableDatabase)
                        // As with the ID-list delete, only the absence of an exception makes this
                        // call count as a success.
                        dao.deleteCreatedBefore(time)
                    } finally {
                        helper.close()
                    }
                    return true
                }
            }
        }.executeWithRetry() as? Boolean ?: false
    }
}
