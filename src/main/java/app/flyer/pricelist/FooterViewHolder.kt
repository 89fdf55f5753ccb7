package app.flyer.pricelist

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import jp.lantelix.R

/**
 * ビューホルダ:下端
 *
 * @param	parent	親ビュー
 */
internal class FooterViewHolder(parent: RecyclerView) :
    BaseViewHolder<FlyerLimitedPriceListItem>(parent, R.layout.item_flyer_footer)
