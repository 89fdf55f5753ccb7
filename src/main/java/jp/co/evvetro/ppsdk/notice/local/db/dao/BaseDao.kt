/*
 * Supplies the shared SQL helpers that table DAOs build on: a UTC timestamp generator, an update
 * keyed on notice_id, a plain insert, raw queries, and unconditioned SELECT and DELETE prefixes
 * that subclasses extend with WHERE, ORDER BY and LIMIT clauses.
 */
package jp.co.evvetro.ppsdk.notice.local.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** ローカル DB に SQL を発行する DAO の基底。 */
abstract class BaseDao(
    val db: SQLiteDatabase,
    val dbTableName: String
) {

    object Timestamp {
        /** 現在時刻を "yyyy/MM/dd HH:mm:ss.SSS" (UTC) 形式で取得する。 */
        fun currentTimestamp(): String? {
            val format = "yyyy/MM/dd HH:mm:ss.SSS"
            if (TextUtils.isEmpty(format)) return null
            val formatter = SimpleDateFormat(format, Locale.US)
            // Fixed-width, zero-padded UTC text sorts as a string in time order, which
            // created-based ordering relies on.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            return formatter.format(Date())
        }
    }

    fun update(values: ContentValues, whereArgs: Array<String>): Int {
        // Any created value the caller put is replaced, so created records the time of the latest
        // update.
        values.put("created", Timestamp.currentTimestamp())
        return db.update(
            dbTableName,
            values,
            "notice_id = ?",
            whereArgs
        )
    }

    fun insert(values: ContentValues): Long {
        // SQLiteDatabase.insert returns the new row ID, or -1 on error.
        return db.insert(dbTableName, null, values)
    }

    fun rawQuery(query: String): Cursor {
        // The caller owns the returned cursor and must close it.
        return db.rawQuery(query, null)
    }

    fun buildDeleteSql(): String {
        // Without an appended WHERE clause, this deletes every row of the table.
        return "DELETE FROM $dbTableName"
    }

    fun buildSelectAllSql(): String {
        return "SELECT * FROM $dbTableName"
    }
}
