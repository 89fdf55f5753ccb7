package jp.co.evvetro.ppsdk.notice.interfaces

/**
 * 配信期間のjson解析結果
 *
 * @property startDate 配信期間開始日時
 * @property endDate 配信期間終了日時
 * @property currentDate 現在の時刻
 */
data class PP3NPublishDateResult(
    val startDate: String,
    val endDate: String,
    val currentDate: String
)
