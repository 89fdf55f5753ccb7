/*
 * Holds one city entry: its name, row position type, expanded flag, and the mutable prefecture and
 * registered-store lists shown beneath it.
 */
package app.mystore

import app.model.ItemPosition

data class MyStoreCityView(
    val cityName: String = "",
    var typeIndex: ItemPosition = ItemPosition.NORMAL,
    var isExpanded: Boolean = false,
    val prefectureViews: MutableList<@JvmSuppressWildcards MyStorePrefectureView> = mutableListOf(),
    var myStoreRegisteredViews: MutableList<@JvmSuppressWildcards RegisteredStoreItem> = mutableListOf()
)
