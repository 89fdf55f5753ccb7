/*
 * Opens the notice event database at /ppsdk3/db/noticeEvent.ppdb under the files directory and
 * creates the notice_event table that NoticeEventDao reads and writes. As with the notice helper,
 * FACTORY.create makes the parent directory first and returns null if that fails. A downgrade
 * drops and recreates the table.
 */
package jp.co.evvetro.ppsdk.notice.storage.db.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class NoticeEventDbHelper(context: Context): BaseDbHelper(context, "/ppsdk3/db/noticeEvent.ppdb")  {

    constructor(context: Context, flags: Int) : this(context)

    companion object {

        @JvmField
        val FACTORY =
            NoticeEventDbHelperFactory()
    }

    class NoticeEventDbHelperFactory {
        @Synchronized
        fun create(context: Context): NoticeEventDbHelper? {
            return if (!BaseDbHelper.DbSupport.ensureParentDirectory(
                    "/ppsdk3/db/noticeEvent.ppdb",
                    context
                )
            ) { //ディレクトリの作成に失敗したらnullを返す。
                null
            } else NoticeEventDbHelper(
                context,
                BaseDbHelper.DEFAULT_FLAGS
            )
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // The _id column comes from primaryKeyColumn, whose trailing comma joins it to the created
        // column.
        db.execSQL(
            "CREATE TABLE notice_event ( " +
                    BaseDbHelper.DbSupport.primaryKeyColumn() + "created TEXT NOT NULL, " +
                    "notice_id INTEGER NOT NULL," +
                    "notice_action TEXT NOT NULL  " +
                    "); "
        )

        // created is indexed for the ordering in find and for the range tests on created in the
        // DAO's count and delete.
        db.execSQL("create index createdindex on notice_event ( created ); ")

        // NoticeIDindex is also used in the notice database, but that is a separate file, so the
        // two names do not clash.
        db.execSQL("create index NoticeIDindex on notice_event ( notice_id ); ")
    }

    /**
     * Dbのバージョンがダウングレードされた時にテーブルを削除する
     *
     * @param db 対象DB
     * @param oldVersion 旧バージョン・コード
     * @param newVersion 新バージョン・コード
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS notice_event")
        onCreate(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // 基本的にこのメソッドが実行されるのは、バージョンが上がったとき
    }
}
