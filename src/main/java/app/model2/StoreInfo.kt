package app.model2

/**
 * 店舗検索APIで得た店舗情報。
 */
data class StoreInfo(
    val storeCode: String = "",
    val storeName: String = "",
    val postalCode: String = "",
    val prefectureName: String = "",
    val cityName: String = "",
    val tel: String = "",
    val openingTime: String = "",
    val closingTime: String = "",
    val delishKitchenId: String = "",
    val parkingNum: String = ""
)
