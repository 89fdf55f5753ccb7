/*
 * Stores and reads location fixes in the location_data table through the BaseTableDao helpers.
 * insertLocation maps each entity field to a column, and insertValues then stamps created and
 * inserts the row. getOldestLocations reads rows back in created order, and the _id values it
 * returns are the keys that deleteByIds takes. Two nested DAOs share the same base:
 * LocationDataStringDao reads one text column of location_data, and TnLocationDao reads the
 * tn_location table into the same entity type.
 */
package jp.co.evvetro.ppsdk.core.l3.logdb.dao

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.evvetro.ppsdk.core.interfaces.PP3CLocationDBEntity
import kotlin.math.roundToLong

internal class LocationDao(
    db: SQLiteDatabase
): BaseTableDao(
    db,
    "location_data"
)
{
    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails.
     */
    fun insertLocation(locationData: PP3CLocationDBEntity): Long{
        val values = ContentValues()

        @SuppressLint("SimpleDateFormat")
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // insertValues later overwrites this key with its own timestamp in the same format and
        // time zone.
        values.put("created", dateFormat.format(Date()))

        values.put("lat", locationData.lat)
        values.put("lon", locationData.lon)
        values.put("hor_ac", locationData.horAc)
        values.put("course", locationData.course)
        values.put("alt", locationData.alt)
        values.put("spd", locationData.spd)
        values.put("location_time", locationData.locationTime)
        values.put("coarse", locationData.coarse)
        values.put("fine", locationData.fine)

        // The wifi and accuracy columns are written as the entity holds them, and
        // getOldestLocations reads them back only when the stored value is not null.
        values.put("wifi_bssid", locationData.bssid)
        values.put("wifi_level", locationData.level)
        values.put("wifi_ssid", locationData.ssid)
        values.put("wifi_time", locationData.wifiTime)
        values.put("wifi_frequency", locationData.frequency)
        values.put("wifi_supplicant_state", locationData.supplicantState)

        values.put("source", locationData.source)
        values.put("course_ac", locationData.courseAc)
        values.put("alt_ac", locationData.altAc)
        values.put("spd_ac", locationData.spdAc)
        values.put("mock", locationData.mock)

        return insertValues(values)
    }

    /**
     * Builds, for example with size 50, "SELECT * FROM location_data ORDER BY created ASC LIMIT
     * 50;" and maps each row to an entity. It returns an empty list when the table has no rows.
     * The Range suppression silences the lint warning that getColumnIndex may return -1.
     */
    @SuppressLint("Range")
    fun getOldestLocations(size: Int): ArrayList<PP3CLocationDBEntity>? {
        val sb = StringBuilder("${getSelectAllSql()}")
        sb.append(" ORDER BY created ASC")
        sb.append(" LIMIT $size")
        sb.append(";")

        val result = ArrayList<PP3CLocationDBEntity>()

        // use closes the cursor on every exit, including the early return inside the block.
        rawQuery(sb.toString()).use { cursor ->
            if(!cursor.moveToFirst()){
                return result
            }

            val recordCount : Int = cursor.count
            if(recordCount == 0){
                return null
            }

            // Each pass reads the current row and then advances, so the loop visits exactly
            // cursor.count rows starting from the first.
            for(i in 0 until recordCount){
                val locationDBEntity = PP3CLocationDBEntity()

                locationDBEntity.id = cursor.getLong(cursor.getColumnIndex("_id"))
                locationDBEntity.created = cursor.getString(cursor.getColumnIndex("created"))
                locationDBEntity.source = cursor.getString(cursor.getColumnIndex("source"))

                locationDBEntity.lat = cursor.getDouble(cursor.getColumnIndex("lat"))
                locationDBEntity.lon = cursor.getDouble(cursor.getColumnIndex("lon"))
                locationDBEntity.horAc = cursor.getFloat(cursor.getColumnIndex("hor_ac"))
                locationDBEntity.course = cursor.getFloat(cursor.getColumnIndex("course"))
                locationDBEntity.alt = cursor.getDouble(cursor.getColumnIndex("alt"))
                locationDBEntity.spd = cursor.getFloat(cursor.getColumnIndex("spd"))
                locationDBEntity.locationTime = cursor.getLong(cursor.getColumnIndex("location_time"))
                // Flags are stored as integers, and any value above zero reads back as true.
                locationDBEntity.coarse = cursor.getInt(cursor.getColumnIndex("coarse")) > 0
                locationDBEntity.fine = cursor.getInt(cursor.getColumnIndex("fine")) > 0
                locationDBEntity.mock = cursor.getInt(cursor.getColumnIndex("mock")) > 0

                // When a nullable column holds null, the entity keeps whatever default its
                // constructor gave that field.
                if(!cursor.isNull(cursor.getColumnIndex("course_ac"))) {
                    locationDBEntity.courseAc =
                        cursor.getFloat(cursor.getColumnIndex("course_ac"))
                }
                if(!cursor.isNull(cursor.getColumnIndex("alt_ac"))) {
                    locationDBEntity.altAc =
                        cursor.getFloat(cursor.getColumnIndex("alt_ac"))
                }
                if(!cursor.isNull(cursor.getColumnIndex("spd_ac"))) {
                    locationDBEntity.spdAc =
                        cursor.getFloat(cursor.getColumnIndex("spd_ac"))
                }

                if(!cursor.isNull(cursor.getColumnIndex("wifi_bssid"))) {
                    locationDBEntity.bssid =
                        cursor.getString(cursor.getColumnIndex("wifi_bssid"))
                }
                if(!cursor.isNull(cursor.getColumnIndex("wifi_level"))) {
                    locationDBEntity.level =
                        cursor.getInt(cursor.getColumnIndex("wifi_level"))
                }
                if(!cursor.isNull(cursor.getColumnIndex("wifi_ssid"))) {
                    locationDBEntity.ssid =
                        cursor.getString(cursor.getColumnIndex("wifi_ssid"))
                }
                if(!cursor.isNull(cursor.getColumnIndex("wifi_time"))) {
                    locationDBEntity.wifiTime =
                        cursor.getLong(cursor.getColumnIndex("wifi_time"))
                }
                if(!cursor.isNull(cursor.getColumnIndex("wifi_frequency"))) {
                    locationDBEntity.frequency =
                        cursor.getInt(cursor.getColumnIndex("wifi_frequency"))
                }
                if(!cursor.isNull(cursor.getColumnIndex("wifi_supplicant_state"))) {
                    locationDBEntity.supplicantState =
                        cursor.getString(cursor.getColumnIndex("wifi_supplicant_state"))
                }

                result.add(locationDBEntity)
                cursor.moveToNext()
            }
        }
        return result
    }

    /**
     * Joins the ids into one IN list, so [3, 7] becomes "DELETE FROM location_data WHERE _id IN(3,
     * 7);". The ids are Long values appended as digits, so no quoting is needed.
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
            // The statement is closed in finally even if execute throws, so the compiled statement
            // does not stay open.
            statement = getDatabase().compileStatement(sql)
            statement?.execute()
        } finally {
            statement?.close()
        }
    }

    /**
     * Counts rows by running a full SELECT and taking cursor.count, and returns 0 when the cursor
     * cannot move to a first row.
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

    /**
     * Reads the raw location data strings stored in this table.
     * This class only supports reading, no write functions.
     */
    internal class LocationDataStringDao(
        db: SQLiteDatabase
    ): BaseTableDao(db, "location_data"){

        /**
         * Returns up to limit values of the _loc_data column, newest first by _created. It returns
         * an empty list when no rows come back.
         */
        @SuppressLint("Range")
        fun getRecentLocationData(limit: Int): ArrayList<String> {
            val sb = StringBuilder("${getSelectAllSql()}")
            sb.append(" ORDER BY _created DESC")
            sb.append(" LIMIT $limit")
            sb.append(";")

            val result = ArrayList<String>()

            rawQuery(sb.toString()).use { cursor ->
                if (!cursor.moveToFirst()) {
                    return result
                }

                val recordCount: Int = cursor.count
                if (recordCount == 0) {
                    return result
                }

                for (i in 0 until recordCount) {
                    result.add(cursor.getString(cursor.getColumnIndex("_loc_data")))
                    cursor.moveToNext()
                }
            }
            return result
        }
    }

    /**
     * Reads the tn_location table, whose columns (latitude, longitude, accuracy, created) differ
     * from location_data, and converts each row into a PP3CLocationDBEntity.
     */
    internal class TnLocationDao(
        db: SQLiteDatabase
    ): BaseTableDao(db, "tn_location"){
        /**
         * Returns up to limit rows, newest created first, and fills only source, lat, lon, horAc
         * and locationTime on each entity.
         */
        @SuppressLint("Range")
        fun getRecentTnLocations(limit: Int): ArrayList<PP3CLocationDBEntity> {
            val sb = StringBuilder("${getSelectAllSql()}")
            sb.append(" ORDER BY created DESC")
            sb.append(" LIMIT $limit")
            sb.append(";")

            val result = ArrayList<PP3CLocationDBEntity>()

            rawQuery(sb.toString()).use { cursor ->
                if (!cursor.moveToFirst()) {
                    return result
                }

                val recordCount: Int = cursor.count
                if (recordCount == 0) {
                    return result
                }

                for (i in 0 until recordCount) {
                    val locationDBEntity = PP3CLocationDBEntity()

                    // Every entity built from tn_location gets the fixed source tag "vl".
                    locationDBEntity.source = "vl"
                    // Rounds to seven decimal places: 35.12345678 × 10000000 = 351234567.8, which
                    // rounds to 351234568, and dividing by 10000000 gives 35.1234568.
                    locationDBEntity.lat = ((cursor.getDouble(cursor.getColumnIndex("latitude")) * 10000000.0).roundToLong()).toDouble() / 10000000.0
                    locationDBEntity.lon = ((cursor.getDouble(cursor.getColumnIndex("longitude")) * 10000000.0).roundToLong()).toDouble() / 10000000.0
                    // Rounds accuracy to two decimals as a Float: 12.347 × 100 = 1234.7, which
                    // rounds to 1235, and dividing by 100 gives 12.35.
                    locationDBEntity.horAc = ((cursor.getDouble(cursor.getColumnIndex("accuracy")).toFloat() * 100.0f).roundToLong()).toFloat() / 100.0f
                    // The created column of tn_location is read as a Long here, not as the
                    // formatted string used in location_data.
                    locationDBEntity.locationTime = cursor.getLong(cursor.getColumnIndex("created"))

                    result.add(locationDBEntity)
                    cursor.moveToNext()
                }
            }
            return result
        }
    }
}
