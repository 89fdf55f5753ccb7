package app.mystore

import app.model.ItemPosition

/**
 * マイストア設定画面のリスト表示データクラス.
 */
data class MyStoreSettingView(
    val storeCode: String = "",
    val storeName: String = "",
    val address1: String = "",
    val address2: String = "",
    val address3: String = "",
    val phoneNumber: String = "",
    val businessOpen: String = "",
    val businessClose: String = "",
    val delishKitchenId: String = "",
    val parkingNum: String = "",
    val latitude: Int = 0,
    val longitude: Int = 0,
    val belcpayAvailable: Boolean = false,
    val typeIndex : ItemPosition = ItemPosition.NORMAL,
    val isExpanded : Boolean = false,
    val isRegisteredMyStore : Boolean = false
)
