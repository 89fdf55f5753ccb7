/*
 * When a listing page has isTruncated true, nextContinuationToken is sent with the next
 * ListObjectsV2 request to fetch the following page.
 */
package jp.co.evvetro.ppsdk.core.interfaces

/**
 * ダウンロードするS3オブジェクト
 *
 * @property url S3のキー
 * @property s3FileLastModified S3の LastModified
 */
class PP3CS3Obj(val url: String, val s3FileLastModified: String)

/**
 * S3 ListObjectsV2 の結果 (1ページ分)
 */
class PP3CListObjectsV2Output(
    val s3Data: ArrayList<S3Data>,
    val isTruncated: Boolean,
    val nextContinuationToken: String?
) {
    class S3Data(val s3Key: String, val fileLastModified: String)
}
