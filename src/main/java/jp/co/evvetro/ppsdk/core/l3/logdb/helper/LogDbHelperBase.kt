/*
 * Shared base for the log database helpers. It turns each database name into a full path under the
 * app's files directory and supplies SQL and filesystem helpers.
 */
package jp.co.evvetro.ppsdk.core.l3.logdb.helper

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

internal abstract class LogDbHelperBase : SQLiteOpenHelper {
    constructor(context: Context, dbName : String, version: Int) : super(context, context.filesDir.toString()+dbName, null, version)

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }

    internal object LogDbSqlUtils {
        @JvmStatic
        fun getIdColumnDefinition(): String {
            // The trailing comma and space let callers append further columns directly after it.
            return "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
        }

        @JvmStatic
        fun ensureDirectoryExists(context: Context, filePath: String): Boolean {
            val file = File(context.filesDir.toString() + filePath)
            val folder = file.parentFile
            // Returns the result of mkdirs only when the folder is missing, so an existing folder
            // counts as success.
            if (!folder.exists()) {
                return folder.mkdirs()
            }
            return true
        }
    }
}
