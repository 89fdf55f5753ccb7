/*
 * Adds one row to the log database per call, opening and closing the helper inside a class-wide
 * lock so that writes from any instance run one at a time. A return of -1 means the database could
 * not be opened.
 */
package jp.co.evvetro.ppsdk.core.l3.logdb

import android.content.Context
import jp.co.evvetro.ppsdk.core.l3.logdb.dao.LogDao
import jp.co.evvetro.ppsdk.core.l3.logdb.helper.LogDbHelper

/**
 * ログDB (/ppsdk3/db/log.ppdb)
 */
internal class LogDbAccessor(private val context: Context) {

    /** @return 登録した行のID (失敗時は -1) */
    fun insertLog(logType: String, log: String, immediate: Boolean): Long {
        synchronized(LOCK) {
            val helper = LogDbHelper.FACTORY.create(context) ?: return -1L
            try {
                return LogDao(helper.writableDatabase).insertLog(logType, log, immediate)
            } finally {
                helper.close()
            }
        }
    }

    companion object {
        private val LOCK = Any()
    }
}
