package app.flyer.pricelist

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

/**
 * ビューホルダ:限定価格
 *
 * @param	parent	親ビュー
 * @param	onClickAddMemo	メモ追加ボタン押下時処理
 */
internal class LimitedPriceViewHolder(
    parent: ViewGroup,
    val onClickAddMemo: (String) -> Unit,
) : BaseViewHolder<FlyerLimitedPriceListItem>(parent, R.layout.item_flyer_limited_price)
