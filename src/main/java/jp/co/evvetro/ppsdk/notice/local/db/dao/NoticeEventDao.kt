/*
 * Reads and writes notice event rows in the notice_event table through the BaseDao helpers,
 * building each SQL statement as a string. count and find share one optional filter on notice_id,
 * notice_action and a lower bound on created. insert stamps a UTC time when none is given, and the
 * delete methods remove rows by age or by notice_id. created is compared as text, so callers must
 * pass times in the same yyyy/MM/dd HH:mm:ss.SSS form that insert writes, which keeps string order
 * equal to time order.
 */
package jp.co.evvetro.ppsdk.notice.local.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.evvetro.ppsdk.notice.interfaces.PP3NNoticeEventDBEntity

class NoticeEventDao(db: SQLiteDatabase) : BaseDao(db, "notice_event"){

    /**
     * Returns how many rows match the filter by running the select from buildSelectAllSql and
     * reading the cursor's row count, and returns 0 when nothing matches. Each non-null argument
     * adds one condition and a null one is skipped, so passing all nulls counts every row.
     */
    fun count(noticeID: Int?, noticeAction: String?, created: String?): Int? {
        val sbFilter = StringBuilder(buildSelectAllSql())
        if (noticeID != null || noticeAction != null || created != null) {
            sbFilter.append(" WHERE ")
            if (null != noticeID) {
                sbFilter.append("notice_id = ")
                sbFilter.append(noticeID)
                // An AND is written only when a later condition follows, so noticeID 5 with
                // created set gives notice_id = 5 AND created >= the quoted time, with no trailing
                // AND.
                if (null != noticeAction || null != created) {
                    sbFilter.append(" AND ")
                }
            }

            if (null != noticeAction) {
                sbFilter.append("notice_action = ")
                // sqlEscapeString quotes and escapes the text values before they go into the SQL;
                // notice_id is an Int and is appended as it is.
                sbFilter.append(DatabaseUtils.sqlEscapeString(noticeAction))
                if (null != created) {
                    sbFilter.append(" AND ")
                }
            }

            if (null != created) {
                sbFilter.append("created >= ")
                sbFilter.append(DatabaseUtils.sqlEscapeString(created))
            }
        }
        sbFilter.append(";")

        val cursor: Cursor = this.rawQuery(sbFilter.toString())
        try {
            if (!cursor.moveToFirst()) {
                return 0
            }

            return cursor.count // 読み取り対象のレコード件数
        } finally {
            cursor.close()
        }
    }


    /**
     * Writes one row and returns the result of BaseDao.insert. A null created is replaced by the
     * current UTC time in a fixed-width, zero-padded pattern, so the text comparisons on created
     * in this class follow time order.
     */
    fun insert(noticeEventData: PP3NNoticeEventDBEntity): Long {
        val initialValues = ContentValues()
        if (null == noticeEventData.created) {
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            initialValues.put("created", sdf.format(Date()))
        } else {
            initialValues.put("created", noticeEventData.created)
        }
        initialValues.put("notice_id", noticeEventData.noticeID)
        initialValues.put("notice_action", noticeEventData.noticeAction)
        return this.insert(initialValues)
    }

    /**
     * Returns the newest row that matches the same filter as count, or null when none match.
     * Ordering by created descending with LIMIT 1 keeps only the latest row, so the loop below
     * fills ent at most once.
     */
    fun find(noticeID: Int?, noticeAction: String?, created: String?): PP3NNoticeEventDBEntity? {
        val sbFilter = StringBuilder(buildSelectAllSql())

        if (noticeID != null || noticeAction != null || created != null) {
            sbFilter.append(" WHERE ")
            if (null != noticeID) {
                sbFilter.append("notice_id = ")
                sbFilter.append(noticeID)
                if (null != noticeAction || null != created) {
                    sbFilter.append(" AND ")
                }
            }

            if (null != noticeAction) {
                sbFilter.append("notice_action = ")
                sbFilter.append(DatabaseUtils.sqlEscapeString(noticeAction))
                if (null != created) {
                    sbFilter.append(" AND ")
                }
            }

            if (null != created) {
                sbFilter.append("created >= ")
                sbFilter.append(DatabaseUtils.sqlEscapeString(created))
            }
        }
        sbFilter.append(" ORDER BY created DESC ")

        sbFilter.append(" LIMIT 1")
        sbFilter.append(";")

        val cursor: Cursor = this.rawQuery(sbFilter.toString())
        var ent: PP3NNoticeEventDBEntity? = null
        try {
            if (cursor.moveToFirst()) {
                val cnt = cursor.count
                if (cnt == 0) {
                    return null ///読み取り対象のレコードなし
                }

                for (i in 0 until cnt) {
                    ent = PP3NNoticeEventDBEntity()
                    // Columns are looked up by name, so they must match the notice_event schema in
                    // NoticeEventDbHelper.
                    ent.id =
                        cursor.getLong(cursor.getColumnIndex("_id"))
                    ent.created =
                        cursor.getString(cursor.getColumnIndex("created"))
                    ent.noticeID =
                        cursor.getInt(cursor.getColumnIndex("notice_id"))
                    ent.noticeAction =
                        cursor.getString(cursor.getColumnIndex("notice_action"))
                    cursor.moveToNext()
                }
            } else {
                return null ///読み取り対象のレコードなし
            }
        } finally {
            cursor.close()
        }

        return ent
    }

    /**
     *
     * created日時で削除
     */
    fun deleteCreatedBefore(time: String) {
        val sbFilter = StringBuilder(buildDeleteSql())

        // Only strictly older rows are deleted; a row whose created equals time is kept.
        sbFilter.append(" WHERE created < ")
        sbFilter.append(DatabaseUtils.sqlEscapeString(time))
        sbFilter.append(";")

        // use closes the compiled statement even when execute throws.
        val stmt = this.db.compileStatement(sbFilter.toString())
        stmt.use {
            it.execute()
        }
    }

    /**
     *
     * notice_id指定で削除
     */
    fun deleteByIds(noticeIDList: ArrayList<Int>) {
        val sbFilter = StringBuilder(buildDeleteSql())
        val noticeIDs = StringBuilder()
        sbFilter.append(" WHERE notice_id IN(")

        // Joins the ids with commas, so a list holding 3 and 7 gives WHERE notice_id IN(3, 7);.
        for (id in noticeIDList) {
            if (noticeIDs.isNotEmpty()) {
                noticeIDs.append(", ")
            }
            noticeIDs.append(id)
        }

        sbFilter.append(noticeIDs)

        sbFilter.append(");")

        val stmt = this.db.compileStatement(sbFilter.toString())
        stmt.use {
            it.execute()
        }
    }
}
