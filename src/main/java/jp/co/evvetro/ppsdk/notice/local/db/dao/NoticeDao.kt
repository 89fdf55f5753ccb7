/*
 * Reads and writes rows of the notice table, each holding created, notice_id, notice_data,
 * notice_s3_file_path and last_update_time. Queries are built as SQL text on top of BaseDao's
 * SELECT and DELETE prefixes, run through rawQuery or a compiled statement, and copied column by
 * column into PP3NNoticeDBEntity or PP3NNoticeS3FilePathEntity objects, with every cursor closed
 * in finally. Both insert and update stamp created with the current UTC time, so created-ordered
 * reads return the least recently written notices first.
 */
package jp.co.evvetro.ppsdk.notice.local.db.dao

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeDBEntity
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeS3FilePathEntity

/** `notice` テーブル用 DAO。 */
class NoticeDao(db: SQLiteDatabase) : BaseDao(db, "notice") {

    /** 指定パスより後の S3 ファイルパスを昇順で取得する。 */
    fun queryS3FilePaths(lastNoticeS3FilePath: String?, count: Int): ArrayList<PP3NNoticeS3FilePathEntity>? {
        // This variable holds the path column name, which serves both as the paging filter and as
        // the sort key.
        val noticeIDIndex = "notice_s3_file_path"
        val lastUpdateIndex = "last_update_time"
        val sql = buildString {
            append(buildSelectAllSql())
            append(" WHERE ")
            append(noticeIDIndex)
            append(" > ")
            // sqlEscapeString quotes the value and doubles any embedded quotes; a null path
            // becomes an empty literal, so the first page starts at the beginning of the path
            // ordering. Rows whose path is NULL never satisfy the > comparison.
            append(DatabaseUtils.sqlEscapeString(lastNoticeS3FilePath ?: ""))
            append(" ORDER BY ")
            append(noticeIDIndex)
            append(" ASC ")
            append(" LIMIT ")
            // count becomes the LIMIT; in SQLite a negative limit means no upper bound.
            append(count)
            append(";")
        }

        val result = ArrayList<PP3NNoticeS3FilePathEntity>()
        val cursor = rawQuery(sql)
        try {
            // moveToFirst fails on an empty result, so no matching rows yields an empty list
            // rather than null.
            if (!cursor.moveToFirst()) {
                return result
            }

            val cursorCount = cursor.count
            if (cursorCount == 0) {
                return null
            }

            // The cursor already sits on the first row, and each pass reads the current row and
            // then advances, so every row is read once. Example: with paths a, b and c, last path
            // a and count 2, the result is b then c.
            for (i in 0 until cursorCount) {
                val data = PP3NNoticeS3FilePathEntity()
                data.noticeS3FilePath = cursor.getString(cursor.getColumnIndex(noticeIDIndex))
                data.lastUpdateTime = cursor.getString(cursor.getColumnIndex(lastUpdateIndex))
                result.add(data)
                cursor.moveToNext()
            }
            return result
        } finally {
            cursor.close()
        }
    }

    /** お知らせ取得(notice_id 指定)。 */
    fun findByNoticeId(noticeID: Int): PP3NNoticeDBEntity? {
        var result: PP3NNoticeDBEntity? = null
        val createdIndex = "created"
        val noticeIDIndex = "notice_id"
        val noticeDataIndex = "notice_data"
        val noticeS3FilePathIndex = "notice_s3_file_path"
        val lastUpdateTimeIndex = "last_update_time"

        val sql = buildString {
            append(buildSelectAllSql())
            append(" WHERE ")
            append(noticeIDIndex)
            append(" = ")
            // noticeID is an Int, so it goes into the SQL as a bare number.
            append(noticeID)
            append(";")
        }

        val cursor = rawQuery(sql)
        try {
            if (!cursor.moveToFirst()) {
                return result
            }
            val cursorCount = cursor.count
            if (cursorCount == 0) {
                return result
            }

            // Each row replaces result, so if several rows share the notice_id, the last one read
            // is returned; with no rows, result stays null.
            for (i in 0 until cursorCount) {
                result = PP3NNoticeDBEntity()
                result?.let {
                    it.created = cursor.getString(cursor.getColumnIndex(createdIndex))
                    it.noticeID = cursor.getInt(cursor.getColumnIndex(noticeIDIndex))
                    it.noticeData = cursor.getString(cursor.getColumnIndex(noticeDataIndex))
                    it.noticeS3FilePath = cursor.getString(cursor.getColumnIndex(noticeS3FilePathIndex))
                    it.lastUpdateTime = cursor.getString(cursor.getColumnIndex(lastUpdateTimeIndex))
                }
                cursor.moveToNext()
            }
        } finally {
            cursor.close()
        }
        return result
    }

    /** お知らせ登録(挿入)。 */
    fun insertNotice(noticeData: PP3NNoticeDBEntity): Int? {
        val values = ContentValues()
        val format = "yyyy/MM/dd HH:mm:ss.SSS"
        val formatter = SimpleDateFormat(format, Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")

        // The format matches BaseDao.Timestamp, so rows written by insert and by update compare
        // consistently on created.
        values.put("created", formatter.format(Date()))
        values.put("notice_id", noticeData.noticeID)
        values.put("notice_data", noticeData.noticeData)
        values.put("notice_s3_file_path", noticeData.noticeS3FilePath)
        values.put("last_update_time", noticeData.lastUpdateTime)
        val id = insert(values)
        // Any non-negative row ID counts as success and returns the entity's noticeID, not the row
        // ID; -1 from insert gives null.
        if (-1L < id) {
            return noticeData.noticeID
        }
        return null
    }

    /** お知らせ更新。 */
    fun updateNotice(noticeData: PP3NNoticeDBEntity): Int? {
        val values = ContentValues()
        val format = "yyyy/MM/dd HH:mm:ss.SSS"
        val formatter = SimpleDateFormat(format, Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")

        // BaseDao.update overwrites this value by stamping created itself.
        values.put("created", formatter.format(Date()))
        values.put("notice_id", noticeData.noticeID)
        values.put("notice_data", noticeData.noticeData)
        values.put("notice_s3_file_path", noticeData.noticeS3FilePath)
        values.put("last_update_time", noticeData.lastUpdateTime)
        // The noticeID string is the only argument for BaseDao.update's notice_id = ? clause, so
        // every row with that ID is rewritten.
        val id = update(values, arrayOf("${noticeData.noticeID}"))
        // update returns the number of rows changed; when this check passes, the entity's noticeID
        // is returned instead of that count.
        if (-1 < id) {
            return noticeData.noticeID
        }
        return null
    }

    /** お知らせの並び取得（created の古い順）。 */
    fun getOldestNotices(count: Int): ArrayList<PP3NNoticeDBEntity>? {
        val createdIndex = "created"
        val noticeIDIndex = "notice_id"
        val noticeDataIndex = "notice_data"
        val noticeS3FilePathIndex = "notice_s3_file_path"
        val lastUpdateTimeIndex = "last_update_time"
        val sql = buildString {
            append(buildSelectAllSql())
            append(" ORDER BY ")
            // created holds fixed-width UTC timestamp strings, so ascending order puts the oldest
            // notices first, and count caps how many come back.
            append(createdIndex)
            append(" ASC ")
            append(" LIMIT ")
            append(count)
            append(";")
        }

        val result = ArrayList<PP3NNoticeDBEntity>()
        val cursor = rawQuery(sql)
        try {
            // An empty table gives an empty list.
            if (!cursor.moveToFirst()) {
                return result
            }

            val cursorCount = cursor.count
            if (cursorCount == 0) {
                return null
            }

            for (i in 0 until cursorCount) {
                val data = PP3NNoticeDBEntity()
                data.created = cursor.getString(cursor.getColumnIndex(createdIndex))
                data.noticeID = cursor.getInt(cursor.getColumnIndex(noticeIDIndex))
                data.noticeData = cursor.getString(cursor.getColumnIndex(noticeDataIndex))
                data.noticeS3FilePath = cursor.getString(cursor.getColumnIndex(noticeS3FilePathIndex))
                data.lastUpdateTime = cursor.getString(cursor.getColumnIndex(lastUpdateTimeIndex))
                result.add(data)
                cursor.moveToNext()
            }
            return result
        } finally {
            cursor.close()
        }
    }

    /** お知らせ削除(S3 ファイルパス指定)。 */
    fun deleteByS3FilePath(noticeS3FilePath: String) {
        val noticeS3FilePathIndex = "notice_s3_file_path"

        val sql = buildString {
            append(buildDeleteSql())
            append(" WHERE ")
            append(noticeS3FilePathIndex)
            append(" = ")
            // The path is quoted by sqlEscapeString, and every row with an equal path is removed.
            append(DatabaseUtils.sqlEscapeString(noticeS3FilePath))
            append(";")
        }

        var statement: SQLiteStatement? = null
        try {
            // compileStatement with execute runs the DELETE without a cursor; the finally block
            // closes the statement even if execution throws.
            statement = db.compileStatement(sql)
            statement?.execute()
        } finally {
            statement?.close()
        }
    }

    /** お知らせの件数取得。 */
    fun countNotices(): Int {
        val sql = buildString {
            append(buildSelectAllSql())
            append(";")
        }
        val cursor = rawQuery(sql)
        try {
            // Every row is selected only so the cursor can count it; an empty table makes
            // moveToFirst fail and returns 0.
            if (cursor.moveToFirst()) {
                return cursor.count
            }
            return 0
        } finally {
            cursor.close()
        }
    }
}
