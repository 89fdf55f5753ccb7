/*
 * Holds one database handle and one table name, and gives subclasses shared SQL for that table.
 * insertValues stamps each row's created column with the current UTC time before inserting it, and
 * the two SQL builders return whole-table DELETE and SELECT text that subclasses extend with
 * WHERE, ORDER BY and LIMIT clauses.
 */
package jp.co.evvetro.ppsdk.core.l3.logdb.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal abstract class BaseTableDao(
    db: SQLiteDatabase,
    dbTableName: String
) {
    private val database: SQLiteDatabase = db
    private val tableName: String = dbTableName

    fun getDatabase(): SQLiteDatabase{
        return database
    }

    fun insertValues(values: ContentValues): Long {
        // Replaces any created value the caller already set; the fixed-width UTC format makes
        // string order match time order.
        values.put("created", TimestampFormatter.currentTimestamp())
        return database.insert(tableName, null, values)
    }

    fun rawQuery(query: String): Cursor {
        return database.rawQuery(query, null)
    }

    fun getDeleteSql(): String {
        return "DELETE FROM $tableName"
    }

    fun getSelectAllSql(): String{
        return "SELECT * FROM $tableName"
    }

    internal object TimestampFormatter {

        fun currentTimestamp(): String? {
            val dateformat = "yyyy/MM/dd HH:mm:ss.SSS"
            if (TextUtils.isEmpty(dateformat)) return null
            val sdf = SimpleDateFormat(dateformat, Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(Date())
        }
    }
}
