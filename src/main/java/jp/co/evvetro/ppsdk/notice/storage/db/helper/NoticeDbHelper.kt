/*
 * Opens the notice database at /ppsdk3/db/notice.ppdb under the files directory and defines its
 * notice table, keyed by notice_id. Callers go through FACTORY.create, which makes the parent
 * directory first and returns null if that fails. A downgrade drops and recreates the table, so
 * its rows are lost.
 */
package jp.co.evvetro.ppsdk.notice.storage.db.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class NoticeDbHelper(context: Context): BaseDbHelper(context, "/ppsdk3/db/notice.ppdb") {

    constructor(context: Context, flags: Int) : this(context)

    companion object {

        @JvmField
        val FACTORY =
            NoticeDbHelperFactory()
    }

    class NoticeDbHelperFactory {
        /**
         * Synchronized on the factory instance, so calls made through the shared FACTORY run the
         * directory check and construction one at a time.
         */
        @Synchronized
        fun create(context: Context): NoticeDbHelper? {
            return if (!BaseDbHelper.DbSupport.ensureParentDirectory(
                    "/ppsdk3/db/notice.ppdb",
                    context
                )
            ) { //ディレクトリの作成に失敗したらnullを返す。
                null
            } else NoticeDbHelper(
                context,
                BaseDbHelper.DEFAULT_FLAGS
            )
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE notice ( " +
                    "created TEXT NOT NULL, " +
                    "notice_id INTEGER PRIMARY KEY UNIQUE NOT NULL," +
                    "notice_data TEXT NOT NULL, " +
                    "notice_s3_file_path TEXT NOT NULL, "+
                    "last_update_time TEXT  NOT NULL  " +
                    "); "
        )

        db.execSQL("create index NoticeIDindex on notice ( notice_id ); ")

        db.execSQL("create index NoticeS3FilePathindex on notice ( notice_s3_file_path ); ")
    }

    /**
     * Dbのバージョンがダウングレードされた時にテーブルを削除する
     *
     * @param db 対象DB
     * @param oldVersion 旧バージョン・コード
     * @param newVersion 新バージョン・コード
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS notice")
        onCreate(db)
    }

    /**
     * BaseDbHelper fixes the version at 1, so this runs only if that number is raised.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // 基本的にこのメソッドが実行されるのは、バージョンが上がったとき
    }
}
