/*
 * Base for the SDK's database helpers: it opens a version 1 database at the files directory path
 * plus the given name. DbSupport supplies the shared primary key column and creates the parent
 * directory before a helper is built.
 */
package jp.co.evvetro.ppsdk.notice.storage.db.helper

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

abstract class BaseDbHelper (
    context: Context,
    dbName: String
) : SQLiteOpenHelper(
    context,
    context.filesDir.toString() + dbName,
    null,
    1
) {
    object DbSupport {
        fun primaryKeyColumn(): String = "_id INTEGER PRIMARY KEY AUTOINCREMENT, "

        /**
         * Returns true when the folder already exists or mkdirs creates it, and false otherwise.
         */
        fun ensureParentDirectory(dbName: String, context: Context): Boolean {
            val dir = File(context.filesDir.toString() + dbName).parentFile!!

            return if (!dir.exists()) {
                dir.mkdirs() != false
            } else {
                true
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
