package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * イベントカレンダーレスポンスクラスです。
 * @param storeCode 店舗コード
 * @param eventDatetime イベントカレンダーの日付情報
 * @param importantDayFlg 重要日フラグ
 * @param event1 イベント1コメント
 * @param color1 イベント枠色1
 * @param event2 イベント2コメント
 * @param color2 イベント枠色2
 * @param event3 イベント3コメント
 * @param color3 イベント枠色3
 * @param event4 イベント4コメント
 * @param color4 イベント枠色4
 * @param event5 イベント5コメント
 * @param color5 イベント枠色5
 * @param eveningMarketHoldingFlg 夕市開催フラグ
 */
@JsonClass(generateAdapter = true)
data class EventCalendarResponse(
    @Json(name = "store_code")
    val storeCode: String,
    @Json(name = "event_datetime")
    val eventDatetime: String,
    @Json(name = "important_day_flg")
    val importantDayFlg: Int,
    val event1: String?,
    val color1: String?,
    val event2: String?,
    val color2: String?,
    val event3: String?,
    val color3: String?,
    val event4: String?,
    val color4: String?,
    val event5: String?,
    val color5: String?,
    @Json(name = "evening_market_holding_flg")
    val eveningMarketHoldingFlg: Int
)
