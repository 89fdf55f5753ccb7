package app.flyer.pricelist

import android.view.ViewGroup
import app.base.BaseViewHolder
import jp.lantelix.R

/**
 * ビューホルダ:下端
 *
 * @param	parent	親ビュー
 */
internal class FooterViewHolder(parent: ViewGroup) :
    BaseViewHolder<FlyerLimitedPriceListItem>(parent, R.layout.item_flyer_footer)
