/*
 * Implements the notice storage interface over SQLite: counting, lookup by ID, oldest-first
 * listing, S3 path queries, upsert and delete by S3 path. Every operation wraps its work in an
 * anonymous DbRetryTask, so a locked database gets one more attempt. Each attempt takes a
 * process-wide lock, opens a fresh helper from the factory, runs a NoticeDao call and closes the
 * helper in finally. No connection survives between calls.
 */
package jp.co.evvetro.ppsdk.notice.local.db

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeDBAccessorIF
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeDBEntity
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeS3FilePathEntity
import jp.co.evvetro.ppsdk.notice.local.db.dao.NoticeDao
import jp.co.evvetro.ppsdk.notice.storage.db.helper.NoticeDbHelper

/**
 * 通知用DBクラス
 */
class NoticeDbAccessor(private val context: Context) : PP3NNoticeDBAccessorIF {

    companion object {
        /**
         * It lives in the companion, so all accessor instances share it and never run two database
         * operations at once within this process.
         */
        private val dbLock = Any()
    }

    /**
     * 保持している通知すべての件数を取得する
     *
     * @return 通知件数
     */
    override fun countNoticeData(): Int? {
        // A retry reruns this whole block, including taking the lock and creating a new helper.
        return object : DbRetryTask() {
            override fun execute(): Any? {
                synchronized(dbLock) {
                    var helper: SQLiteOpenHelper? = null
                    try {
                        helper = NoticeDbHelper.FACTORY.create(context)
                        // A missing helper yields null, which the safe cast below passes through
                        // as null.
                        if (helper == null) {
                            return null
                        }
                        return NoticeDao(helper.readableDatabase).countNotices()
                    } finally {
                        helper?.close()
                    }
                }
            }
        }.executeWithRetry() as? Int
    }

    /**
     * id指定でデータを取得する
     *
     * @param noticeID 通知ID
     * @return 一件の通知
     */
    override fun getNoticeDataByNoticeID(noticeID: Int): PP3NNoticeDBEntity? {
        return object : DbRetryTask() {
            override fun execute(): Any? {
                synchronized(dbLock) {
                    var helper: SQLiteOpenHelper? = null
                    try {
                        helper = NoticeDbHelper.FACTORY.create(context)
                        if (helper == null) {
                            return null
                        }
                        return NoticeDao(helper.readableDatabase).findByNoticeId(noticeID)
                    } finally {
                        helper?.close()
                    }
                }
            }
        }.executeWithRetry() as PP3NNoticeDBEntity?
    }

    /**
     * 通知のリストを取得する
     *
     * @return 通知
     */
    override fun getNoticeDataList(maxCount: Int): ArrayList<PP3NNoticeDBEntity>? {
        return object : DbRetryTask() {
            override fun execute(): Any? {
                synchronized(dbLock) {
                    var helper: SQLiteOpenHelper? = null
                    try {
                        helper = NoticeDbHelper.FACTORY.create(context)
                        if (helper == null) {
                            return null
                        }
                        // maxCount is passed unchanged to the DAO, which selects the oldest
                        // notices.
                        return NoticeDao(helper.readableDatabase).getOldestNotices(maxCount)
                    } finally {
                        helper?.close()
                    }
                }
            }
        }.executeWithRetry() as ArrayList<PP3NNoticeDBEntity>?
    }

    /**
     * S3ファイルパスのリストを取得する
     *
     * @return S3ファイルパスのリスト
     */
    override fun getNoticeS3FilePathDataList(filter: String?, count: Int): ArrayList<PP3NNoticeS3FilePathEntity>? {
        return object : DbRetryTask() {
            override fun execute(): Any? {
                synchronized(dbLock) {
                    var helper: SQLiteOpenHelper? = null
                    try {
                        helper = NoticeDbHelper.FACTORY.create(context)
                        if (helper == null) {
                            return null
                        }
                        return NoticeDao(helper.readableDatabase).queryS3FilePaths(filter, count)
                    } finally {
                        helper?.close()
                    }
                }
            }
        }.executeWithRetry() as ArrayList<PP3NNoticeS3FilePathEntity>?
    }

    /**
     * 通知を登録する
     *
     * @param noticeData 通知データ
     * @return 登録結果（失敗時は-1）
     */
    override fun registerNoticeData(noticeData: PP3NNoticeDBEntity): Int? {
        // Inserts the notice, or updates it if one with the same noticeID already exists.
        return object : DbRetryTask() {
            override fun execute(): Any? {
                synchronized(dbLock) {
                    var helper: SQLiteOpenHelper? = null
                    try {
                        helper = NoticeDbHelper.FACTORY.create(context)
                        if (helper == null) {
                            return -1
                        }
                        val db = helper.writableDatabase
                        // The existence check and the write share one transaction, so a concurrent
                        // writer cannot slip between them.
                        db.beginTransaction()
                        try {
                            val result: Int
                            // 存在しているかチェック
                            if (NoticeDao(db).findByNoticeId(noticeData.noticeID) != null) {
                                val updateID = NoticeDao(db).updateNotice(noticeData)
                                if (updateID == null) {
                                    // Returning here skips setTransactionSuccessful, so
                                    // endTransaction in the finally rolls back. The same applies
                                    // to the insert path.
                                    return -1
                                }
                                result = updateID
                            } else {
                                val insertID = NoticeDao(db).insertNotice(noticeData)
                                if (insertID == null) {
                                    return -1
                                }
                                result = insertID
                            }
                            // Marked successful only after the update or insert gave a non-null
                            // ID, so only then is the write committed.
                            db.setTransactionSuccessful()
                            return result
                        } finally {
                            // The inner finally ends the transaction before the outer finally
                            // closes the helper.
                            db.endTransaction()
                        }
                    } finally {
                        helper?.close()
                    }
                }
            }
        }.executeWithRetry() as? Int ?: -1
    }

    /**
     * S3ファイルパスを指定しデータを削除する
     *
     * @param noticeS3FilePath S3ファイルパス
     * @return 削除の成否
     */
    override fun deleteNoticeDataByNoticeS3FilePath(noticeS3FilePath: String): Boolean {
        return object : DbRetryTask() {
            override fun execute(): Any? {
                synchronized(dbLock) {
                    var helper: SQLiteOpenHelper? = null
                    try {
                        helper = NoticeDbHelper.FACTORY.create(context)
                        if (helper == null) {
                            return false
                        }
                        val db = helper.writableDatabase
                        // The DAO's return value is ignored, so true means only that the delete
                        // call did not throw.
                        NoticeDao(db).deleteByS3FilePath(noticeS3FilePath)
                    } finally {
                        helper?.close()
                    }
                    // Reached only after the helper is closed. Note that the earlier null-helper
                    // branch returns false from inside the try.
                    return true
                }
            }
        }.executeWithRetry() as? Boolean ?: false
    }

}
