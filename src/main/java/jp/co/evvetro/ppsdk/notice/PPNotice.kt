/*
 * Mutable value object handed to the host app for one notification; every field is optional and
 * starts as null.
 */
package jp.co.evvetro.ppsdk.notice

import java.util.Date

/**
 * アプリに渡す通知情報
 *
 * (注意)
 * SDKを利用するアプリが使用するクラスです
 */
class PPNotice {
    var id: String? = null
    var title: String? = null
    var message: String? = null
    var data: String? = null
    var url: String? = null
    /** 配信期間の開始 (ローカル通知のみ) */
    var pushStart: Date? = null
    /** 配信期間の終了 (ローカル通知のみ) */
    var pushEnd: Date? = null
}
