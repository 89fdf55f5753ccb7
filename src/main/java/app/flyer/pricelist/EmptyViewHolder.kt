package app.flyer.pricelist

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

/**
 * ビューホルダ:空
 *
 * @param	parent	親ビュー
 */
internal class EmptyViewHolder(parent: ViewGroup) :
    BaseViewHolder<FlyerLimitedPriceListItem>(parent, R.layout.item_flyer_empty)
