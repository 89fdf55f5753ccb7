package app.memo.main

import android.view.ViewGroup

import app.base.BaseViewHolder

import jp.lantelix.R

/**
 * ポイント一覧リスト一行分の表示Cell.
 */
class BonusPointViewHolder(
    parent: ViewGroup,
    val onClickMemo: (String) -> Unit
) : BaseViewHolder<FlyerBonusPointListItem>(parent, R.layout.item_flyer_bonus_point)
