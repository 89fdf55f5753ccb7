/*
 * Row holders for the notice table: a full row carrying the notice JSON, and a lighter pair of S3
 * path and last-modified time, the same two values a ListObjectsV2 entry has.
 */
package jp.co.evvetro.ppsdk.notice.interfaces

/**
 * notice テーブルの1行 (S3 から同期したお知らせファイル1件)
 */
class PP3NNoticeDBEntity {
    var created: String? = null
    var noticeID: Int = 0
    /** お知らせのJSON文字列 */
    var noticeData: String = ""
    var noticeS3FilePath: String = ""
    /** S3 の LastModified */
    var lastUpdateTime: String = ""
}

/**
 * notice テーブルの S3 ファイルパスと更新日時
 */
class PP3NNoticeS3FilePathEntity {
    var noticeS3FilePath: String = ""
    var lastUpdateTime: String = ""
}
