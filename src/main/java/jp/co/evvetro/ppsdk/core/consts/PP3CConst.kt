package jp.co.evvetro.ppsdk.core.consts

/**
 * PP3C用 定数クラス
 */
object PP3CConst {
    /** SDKサーバー (ユーザ情報・デバイストークン) */
    const val apiDomain = "api.ppsdk3.example"

    /** お知らせファイルなどのサーバーリソース (S3) */
    const val s3Domain = "s3.ppsdk3.example"

    /** 利用者情報の開示ページ */
    const val userInformationDisclosureDomain = "disclosure.ppsdk3.example"

    /** serviceStart での権限リクエストのリクエストコード */
    const val PERMISSION_REQUEST_CODE = 3001
}
