package app.memo.main

import android.view.ViewGroup

import app.base.BaseViewHolder

import jp.lantelix.R

/**
 * ヘッダ部分(ストア名・ストア選択ボタン)を表示するCell
 */
class HeaderViewHolder(
    parent: ViewGroup,
    val onClickSelectStore: () -> Unit
) : BaseViewHolder<FlyerBonusPointListItem>(parent, R.layout.item_flyer_header)
