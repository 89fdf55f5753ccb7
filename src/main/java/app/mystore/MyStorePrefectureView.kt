package app.mystore

import app.model.ItemPosition

/**
 * マイストア設定リストのデータモデル
 */
data class MyStorePrefectureView(
    val prefectureName: String = "", // 都道府県名
    var typeIndex: ItemPosition = ItemPosition.NORMAL, // アイテムの位置タイプ
    var isExpanded: Boolean = false, // 展開状態の有無
    val settingViews: ArrayList<MyStoreSettingView> = arrayListOf() // 店舗行データを保持
)
