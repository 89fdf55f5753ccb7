package app.emoney.history

import android.view.ViewGroup

import app.base.BaseViewHolder

import jp.lantelix.R

/**
 * Emoney history Header View Holder
 */
class HeaderHistoryViewHolder(parent: ViewGroup) :
    BaseViewHolder<EmoneyHistoryView>(parent, R.layout.item_emoney_history_header)
