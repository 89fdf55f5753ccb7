/*
 * Stores typed log entries in the log_data table and reads them back in pages, newest first.
 * insertLog writes a row through insertValues, which sets created. queryLogs builds a SELECT from
 * optional filters, where lastId pages backwards by _id. deleteByIds and deleteBefore remove rows
 * by key or by age, and count returns the number of rows in the table.
 */
package jp.co.evvetro.ppsdk.core.l3.logdb.dao

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.evvetro.ppsdk.core.interfaces.PP3CLogDBEntity

internal class LogDao(
    db: SQLiteDatabase
): BaseTableDao(
    db,
    "log_data"
)
{
    /**
     * ContentValues stores the Boolean immediate as 1 or 0, which queryLogs reads back with == 1.
     * insertValues replaces the created value set here.
     */
    fun insertLog(logType: String, logData: String, immediate: Boolean): Long{
        val values = ContentValues()

        @SuppressLint("SimpleDateFormat")
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val createdAt = dateFormat.format(Date())

        values.put("log_type", logType)
        values.put("log", logData)
        values.put("immediate", immediate)
        values.put("created", createdAt)

        return insertValues(values)
    }

    /**
     * Each non-null argument adds one condition joined by AND. For example, logType "a", immediate
     * true and lastId null give "SELECT * FROM log_data WHERE log_type = 'a' AND immediate = 1
     * ORDER BY created desc LIMIT size;". With all three filters null, no WHERE clause is added.
     */
    @SuppressLint("Range")
    fun queryLogs(
        logType: String?,
        immediate: Boolean?,
        lastId: Long?,
        size: Int
    ): ArrayList<PP3CLogDBEntity>?{
        val sb = StringBuilder("${getSelectAllSql()}")
        // Each filter appends " AND " only when a later filter is also present, so the clause
        // never ends with a dangling AND.
        if(logType != null || immediate != null || lastId != null){
            sb.append(" WHERE ")

            // Log type filter
            if(logType != null){
                // sqlEscapeString wraps the text in single quotes and doubles any quote inside it.
                sb.append("log_type = ").append(DatabaseUtils.sqlEscapeString(logType))
                if((lastId != null) ||(immediate != null)) {
                    sb.append(" AND ")
                }
            }

            // last id filter
            if(lastId != null){
                // Passing the smallest _id of the previous page fetches the rows before it.
                sb.append("_id < ").append(lastId)
                if(immediate != null) {
                    sb.append(" AND ")
                }
            }

            // immediate logs filter
            if(immediate != null){
                sb.append("immediate = ")
                if(immediate) sb.append(1)
                else sb.append(0)
            }
        }

        sb.append(" ORDER BY created desc")
        sb.append(" LIMIT ").append(size)
        sb.append(";")

        val result = ArrayList<PP3CLogDBEntity>()

        rawQuery(sb.toString()).use { cursor ->
            if(!cursor.moveToFirst()){
                return result
            }

            val recordCount : Int = cursor.count
            if(recordCount == 0){
                return null
            }

            for(i in 0 until recordCount){
                val logId = cursor.getLong(cursor.getColumnIndex("_id"))
                val logType = cursor.getString(cursor.getColumnIndex("log_type"))
                val log = cursor.getString(cursor.getColumnIndex("log"))
                val immediate = cursor.getInt(cursor.getColumnIndex("immediate")) == 1
                val createdAt = cursor.getString(cursor.getColumnIndex("created"))

                result.add(
                    PP3CLogDBEntity(
                        logId,
                        logType,
                        log,
                        immediate,
                        createdAt
                    )
                )
                cursor.moveToNext()
            }
        }
        return result
    }

    /**
     * Uses the same IN-list construction as LocationDao.deleteByIds, applied to the log_data
     * table.
     */
    fun deleteByIds(idList: ArrayList<Long>): Unit {
        val sb = StringBuilder("${getDeleteSql()}")
        val ids = StringBuilder()
        for (id in idList) {
            if (ids.isNotEmpty()) {
                ids.append(", ")
            }
            ids.append(id)
        }
        sb.append(" WHERE _id IN(").append(ids).append(");")

        var statement: SQLiteStatement? = null
        val sql: String = sb.toString()
        try {
            statement = getDatabase().compileStatement(sql)
            statement?.execute()
        } finally {
            statement?.close()
        }
    }

    /**
     * Deletes the logs created before [time].
     */
    fun deleteBefore(time: String) {
        // Compares created as text, so time must use the same "yyyy/MM/dd HH:mm:ss.SSS" UTC form
        // for the comparison to follow time order.
        val sql: String = "${getDeleteSql()} WHERE created < ${DatabaseUtils.sqlEscapeString(time)};"

        var statement: SQLiteStatement? = null
        try {
            statement = getDatabase().compileStatement(sql)
            statement?.execute()
        } finally {
            statement?.close()
        }
    }

    /**
     * Counts every row in log_data by cursor size, returning 0 when the table is empty.
     */
    fun count(): Int {
        val sb = StringBuilder("${getSelectAllSql()}")
        sb.append(";")

        rawQuery(sb.toString()).use { cursor ->
            return if(!cursor.moveToFirst()) {
                0
            } else {
                cursor.count
            }
        }
    }
}
