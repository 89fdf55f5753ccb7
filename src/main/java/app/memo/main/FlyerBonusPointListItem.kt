package app.memo.main

import app.handler.DateFormatter
import app.model.ItemPosition

import jp.lantelix.MainApplication
import jp.lantelix.R

/**
 * ポイント一覧リスト一行分のモデルクラス
 * @property storeCode ストアコード
 * @property productCode 商品コード
 * @property productName 商品名
 * @property janCode JANコード
 * @property categoryCode カテゴリーコード
 * @property standard 規格
 * @property manufacturerName メーカー名
 * @property pointType ポイントタイプ
 * @property point ポイント
 * @property productImageUrl 商品画像URL
 * @property productSmallImageUrl 商品小画像URL
 * @property startDate 開始日
 * @property endDate 終了日
 * @property price 価格
 * @property taxPrice 税込価格
 * @property shelfAllocation 売場
 * @property taxType 課税区分
 * @property taxRate 税率
 * @property typeIndex タイプ
 * @property storeName ストア名
 */
data class FlyerBonusPointListItem(
    val storeCode: String = "",
    val productCode: String = "",
    val productName: String = "",
    val janCode: String = "",
    val categoryCode: String = "",
    val standard: String = "",
    val manufacturerName: String = "",
    val pointType: String = "",
    val point: String = "",
    val productImageUrl: String = "",
    val productSmallImageUrl: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val price: Int = 0,
    val taxPrice: Int = 0,
    val shelfAllocation: String = "",
    val taxType: Int = 0,
    val taxRate: Double = 0.0,
    val typeIndex: ItemPosition = ItemPosition.NORMAL,
    val storeName: String = "",
) {
    /**
     * 表示対象の日付が開始日、終了日、どちらも一致する場合は1つの日付を返却し
     * 一致しない場合は、開始日と終了日を返却する
     */
    fun getDateTimeText(): String {
        // An empty endDate, or one equal to startDate, gives a single-date text. Otherwise both
        // dates appear, start first. The single-date string resource must take one format argument
        // and the range resource two. Both dates pass through DateFormatter.formatMonthDay before
        // formatting.
        return if (endDate.isEmpty() || startDate == endDate) {
            String.format(MainApplication.getApplicationContext().getString(R.string.flyer_product_list_item_date_time_flyer_limited),
                DateFormatter.formatMonthDay(startDate))
        } else {
            String.format(MainApplication.getApplicationContext().getString(R.string.flyer_product_list_item_date_time_flyer),
                DateFormatter.formatMonthDay(startDate),
                DateFormatter.formatMonthDay(endDate)
            )
        }
    }
}
