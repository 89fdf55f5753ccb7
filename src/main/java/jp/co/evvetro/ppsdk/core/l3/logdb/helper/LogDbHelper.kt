/*
 * Manages the SQLite database that holds generic log records in one table, log_data, with a type,
 * a payload, an immediate marker and a creation time, all stored as text. The schema is at version
 * 1 with no migrations, and a newer file found on disk is wiped and rebuilt. Instances come from
 * FACTORY, which makes sure the target directory exists first.
 */
package jp.co.evvetro.ppsdk.core.l3.logdb.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase

internal class LogDbHelper : LogDbHelperBase {
    constructor(context: Context, flags: Int) : this(context)
    constructor(context: Context) : super(context, "/ppsdk3/db/log.ppdb", 1)

    override fun onCreate(db: SQLiteDatabase) {
        val CREATE_LOG_TABLE = "CREATE TABLE log_data ( " +
                LogDbHelperBase.LogDbSqlUtils.getIdColumnDefinition() +
                "log_type TEXT NOT NULL, log TEXT NOT NULL, immediate TEXT NOT NULL, created TEXT NOT NULL " +
                "); "
        db.execSQL(CREATE_LOG_TABLE)
        db.execSQL("create index immediateindex on log_data ( immediate ); ")
        db.execSQL("create index createdindex on log_data ( created ); ")
    }

    /**
     * Dropping the table discards all stored logs before the version 1 schema is rebuilt.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        val sql = "DROP TABLE IF EXISTS log_data"
        db.execSQL(sql)
        onCreate(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    class LogDbHelperFactory {

        @Synchronized
        fun create(context: Context): LogDbHelper? {
            val filePath = "/ppsdk3/db/log.ppdb"
            val `val` = LogDbHelperBase.DEFAULT_FLAGS
            // Returns null if the directory cannot be created, so callers must check before
            // opening the database.
            return if (LogDbHelperBase.LogDbSqlUtils.ensureDirectoryExists(context, filePath)) {
                LogDbHelper(context, 0)
            } else null
        }
    }

    companion object {
        val FACTORY = LogDbHelperFactory()
    }
}
