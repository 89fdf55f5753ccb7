/*
 * Defines the SQLite schema and version handling for a location log database stored under the
 * app's files directory, and gives access to two older location database files. LocationDbHelper
 * creates or migrates the location_data table, while the two nested helpers leave any existing
 * schema untouched. Callers get helpers through the shared FACTORY. Its create method first makes
 * sure the parent directory exists. The two older helpers are returned only when their file is
 * already present, so opening them never creates an empty database.
 */
package jp.co.evvetro.ppsdk.core.l3.logdb.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.io.File

internal class LocationDbHelper : LogDbHelperBase {
    /**
     * The flags argument is not passed on; both constructors open the same file at schema version
     * 3.
     */
    constructor(context: Context, flags: Int) : this(context)
    constructor(context: Context) : super(context, "/ppsdk3/db/location.ppdb", 3)

    override fun onCreate(db: SQLiteDatabase) {
        // This column list must match what onUpgrade builds from versions 1 and 2, so a new column
        // needs both an entry here and an upgrade step.
        val CREATE_TABLE = "CREATE TABLE location_data ( " +
                LogDbHelperBase.LogDbSqlUtils.getIdColumnDefinition() +
                "created TEXT NOT NULL, lat REAL NOT NULL, lon REAL NOT NULL, hor_ac REAL NOT NULL, course REAL NOT NULL, course_ac REAL, alt REAL NOT NULL, alt_ac REAL, spd REAL NOT NULL, spd_ac REAL, location_time TEXT NOT NULL, " +
                "coarse INTEGER, fine INTEGER, mock INTEGER NOT NULL DEFAULT '0', " +
                "wifi_bssid TEXT, wifi_level INTEGER, wifi_ssid TEXT, wifi_time TEXT, " +
                "wifi_frequency INTEGER, wifi_supplicant_state TEXT, " +
                "source TEXT NOT NULL " +
                "); "
        db.execSQL(CREATE_TABLE)
        db.execSQL("create index createdindex on location_data ( created ); ")
    }

    /**
     * Dropping and recreating the table discards every stored row whenever the file on disk has a
     * version newer than 3.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val sql = "DROP TABLE IF EXISTS location_data"
        db.execSQL(sql)
        onCreate(db)
    }

    /**
     * The blocks are cumulative. Upgrading from 1 to 3 runs both, since 1 == oldVersion and 2 >=
     * 1, while upgrading from 2 to 3 runs only the second. Rows that already exist get source
     * 'location', coarse and fine set to 1, and mock set to 0.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (1 == oldVersion && 2 <= newVersion) {
            db.execSQL("ALTER TABLE location_data ADD COLUMN source TEXT NOT NULL DEFAULT 'location';")
            db.execSQL("ALTER TABLE location_data ADD COLUMN coarse INTEGER DEFAULT '1';")
            db.execSQL("ALTER TABLE location_data ADD COLUMN fine INTEGER DEFAULT '1';")
        }
        if (2 >= oldVersion && 3 <= newVersion) {
            db.execSQL("ALTER TABLE location_data ADD COLUMN course_ac REAL;")
            db.execSQL("ALTER TABLE location_data ADD COLUMN alt_ac REAL;")
            db.execSQL("ALTER TABLE location_data ADD COLUMN spd_ac REAL;")
            db.execSQL("ALTER TABLE location_data ADD COLUMN mock INTEGER NOT NULL DEFAULT '0';")
        }
    }

    /**
     * Opens an existing file at the older path. The empty callbacks mean no table is created or
     * altered, so reads depend on whatever schema the file already holds.
     */
    internal class LegacyLocationDbHelper(context: Context) : LogDbHelperBase(context, "/ppsdk2/db/location.ppdb", 3) {
        override fun onCreate(database: SQLiteDatabase) {
            // do nothing
        }

        override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // do nothing
        }
    }
    internal class PpLoggerLocationDbHelper(context: Context) : LogDbHelperBase(
        context, "/db/profilepassportlogger/pplogger_location.ppdb", 3) {
        override fun onCreate(database: SQLiteDatabase) {
            // do nothing
        }

        override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // do nothing
        }
    }

    internal class LocationDbHelperFactory  {

        /**
         * Returns null when the parent directory is missing and cannot be made, so callers must
         * handle a null helper.
         */
        @Synchronized
        fun create(context: Context): LocationDbHelper? {
            val filePath = "/ppsdk3/db/location.ppdb"
            val `val` = LogDbHelperBase.DEFAULT_FLAGS
            return if (LogDbHelperBase.LogDbSqlUtils.ensureDirectoryExists(context, filePath)) {
                LocationDbHelper(context, 0)
            } else null
        }

        @Synchronized
        fun createLegacy(context: Context): LegacyLocationDbHelper? {
            // checks if file exists
            val f = File(context.filesDir.toString() +  "/ppsdk2/db/location.ppdb")
            // Returning null when the path is missing or is a directory keeps SQLiteOpenHelper
            // from creating a new empty file there.
            return if (!f.exists() || !f.isFile) {
                null
            } else LegacyLocationDbHelper(context)

        }

        @Synchronized
        fun createPpLogger(context: Context): PpLoggerLocationDbHelper? {
            // checks if file exists
            val f = File(context.filesDir.toString() + "/db/profilepassportlogger/pplogger_location.ppdb")
            return if (!f.exists() || !f.isFile) {
                null
            } else PpLoggerLocationDbHelper(context)

        }
    }

    companion object {
        val FACTORY = LocationDbHelperFactory()
    }
}
