/*
 * Registered store row data; typeIndex defaults to NORMAL and stays mutable.
 */
package app.mystore

import app.model.ItemPosition

data class RegisteredStoreItem(
    val storeCode: String = "",
    val storeName: String = "",
    var typeIndex: ItemPosition = ItemPosition.NORMAL
)
