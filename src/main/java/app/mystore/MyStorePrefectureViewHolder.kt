/*
 * Holder for a prefecture row. onClickItem receives the row's adapter position when the row starts
 * to expand, and viewType is the default type zero.
 */
package app.mystore

import android.view.ViewGroup
import app.model2.MyStore
import app.base.BaseViewHolder
import jp.lantelix.R

class MyStorePrefectureViewHolder(
    parent: ViewGroup,
    val onClickAddMyStore: (MyStore) -> Unit,
    val onClickViewFlyer: (String, String) -> Unit,
    val onClickItem: (Int) -> Unit // Lambda to handle item clicks
) : BaseViewHolder<MyStorePrefectureView>(parent, R.layout.item_my_store_setting_prefecture) {
    companion object {
        const val viewType = 0
    }
}
