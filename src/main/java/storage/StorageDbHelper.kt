/*
 * Opens the "RKStorage" SQLite database at version 1 without creating or upgrading any tables,
 * since onCreate and onUpgrade are empty.
 */
package storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class StorageDbHelper(context: Context)
    : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override
    fun onCreate(db: SQLiteDatabase) {
    }

    override
    fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    override
    fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The default implementation throws SQLiteException, so opening a file with a higher
        // version fails.
        super.onDowngrade(db, oldVersion, newVersion)
    }

    companion object {
        private const val DATABASE_NAME = "RKStorage"
        private const val DATABASE_VERSION = 1
    }
}
