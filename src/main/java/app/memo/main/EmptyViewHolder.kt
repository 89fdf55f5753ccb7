package app.memo.main

import android.view.ViewGroup

import app.base.BaseViewHolder

import jp.lantelix.R

/**
 * アイテム空の時のCellを提供するTableCell.
 */

class EmptyViewHolder(
    parent: ViewGroup,
) : BaseViewHolder<FlyerBonusPointListItem>(parent, R.layout.item_flyer_empty)
