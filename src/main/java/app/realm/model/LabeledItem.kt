package app.realm.model

import io.realm.RealmObject

/**
 * My店舗。最大3件まで端末に保存される。
 */
open class LabeledItem(
    var storeCode: String = "",
    var storeName: String = "",
    var delishKitchenId: String = ""
) : RealmObject()
