package app.model2

/**
 * 店舗一覧(shops.json)の店舗。端末には Realm の app.realm.model.Store として保存される。
 */
data class Store2(
    val storeCode: String = "",
    val storeName: String = "",
    val address: String? = null,
    val openTime: String? = null,
    val closeTime: Double = 0.0,
    val location: Double = 0.0,
    val payableBelc: Boolean = false
)
