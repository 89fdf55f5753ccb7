/*
 * Moves location records from two older database files into the current location database, then
 * deletes each older file once its rows are copied. All work runs under one class-wide lock and
 * opens and closes every helper inside the call, so migrate calls from any instance run one at a
 * time.
 */
package jp.co.evvetro.ppsdk.core.l3.logdb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.io.File
import jp.co.evvetro.ppsdk.core.interfaces.PP3CLocationDBEntity
import jp.co.evvetro.ppsdk.core.l3.logdb.dao.LocationDao
import jp.co.evvetro.ppsdk.core.l3.logdb.helper.LocationDbHelper
import org.json.JSONObject

/**
 * 位置情報DB (/ppsdk3/db/location.ppdb)
 */
internal class LocationDbAccessor(private val context: Context) {

    /**
     * DBを用意し、旧SDK (/ppsdk2) と旧ロガー (/db/profilepassportlogger) の位置情報があれば
     * 新しい順に最大 MIGRATE_LIMIT 件を移して旧ファイルを消す
     */
    fun migrate() {
        synchronized(LOCK) {
            // If the current database can't be created, nothing is migrated and both older files
            // stay.
            val helper = LocationDbHelper.FACTORY.create(context) ?: return
            try {
                val dao = LocationDao(helper.writableDatabase)
                LocationDbHelper.FACTORY.createLegacy(context)?.let { legacy ->
                    val rows = try {
                        // The older database is closed in the finally before any insert, whether
                        // the read succeeded or threw.
                        LocationDao.LocationDataStringDao(legacy.readableDatabase).getRecentLocationData(MIGRATE_LIMIT)
                    } finally {
                        legacy.close()
                    }
                    // Rows whose JSON can't be read are dropped by mapNotNull without stopping the
                    // migration, and the older file is still deleted afterwards.
                    rows.mapNotNull { fromLegacyString(it) }.forEach { dao.insertLocation(it) }
                    SQLiteDatabase.deleteDatabase(File(context.filesDir.toString() + "/ppsdk2/db/location.ppdb"))
                }
                LocationDbHelper.FACTORY.createPpLogger(context)?.let { legacy ->
                    val rows = try {
                        LocationDao.TnLocationDao(legacy.readableDatabase).getRecentTnLocations(MIGRATE_LIMIT)
                    } finally {
                        legacy.close()
                    }
                    // These rows are inserted as returned, with no conversion step.
                    rows.forEach { dao.insertLocation(it) }
                    SQLiteDatabase.deleteDatabase(
                        File(context.filesDir.toString() + "/db/profilepassportlogger/pplogger_location.ppdb")
                    )
                }
            } catch (e: Exception) {
                // 移行できない旧データは残す
            } finally {
                // The current helper is closed on every path, including after an exception left an
                // older file in place.
                helper.close()
            }
        }
    }

    /** 旧SDKの位置情報文字列 (location_data の列名をキーとするJSON)。読めなければ null */
    private fun fromLegacyString(data: String): PP3CLocationDBEntity? {
        return try {
            val json = JSONObject(data)
            PP3CLocationDBEntity().apply {
                // lat and lon are required: getDouble throws when either is missing or not
                // numeric, and the catch turns that into null.
                lat = json.getDouble("lat")
                lon = json.getDouble("lon")
                // Optional fields default to zero and source to "location", so
                // {"lat":35.0,"lon":139.0} gives an entity at that point with every other field
                // zero.
                horAc = json.optDouble("hor_ac", 0.0).toFloat()
                course = json.optDouble("course", 0.0).toFloat()
                alt = json.optDouble("alt", 0.0)
                spd = json.optDouble("spd", 0.0).toFloat()
                locationTime = json.optLong("location_time")
                source = json.optString("source", "location")
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val LOCK = Any()
        /**
         * The row cap handed to each older source's reader, so with both sources present up to
         * 2000 rows can be inserted.
         */
        private const val MIGRATE_LIMIT = 1000
    }
}
