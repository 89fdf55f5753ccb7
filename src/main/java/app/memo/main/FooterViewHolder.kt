package app.memo.main

import android.view.ViewGroup

import app.base.BaseViewHolder

import jp.lantelix.R

/**
 * ポイント一覧リストのフッター部表示Cell
 */
class FooterViewHolder(
    parent: ViewGroup,
) : BaseViewHolder<FlyerBonusPointListItem>(parent, R.layout.item_flyer_footer)
