package app.flyer.pricelist

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

/**
 * ビューホルダ:上端
 *
 * @param	parent	親ビュー
 * @param	onClickSelectStore	店舗選択ボタン押下時処理
 */
internal class HeaderViewHolder(
    parent: ViewGroup,
    val onClickSelectStore: () -> Unit
) : BaseViewHolder<FlyerLimitedPriceListItem>(parent, R.layout.item_flyer_header)
