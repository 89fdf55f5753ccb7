package app.emoney.history

import android.view.ViewGroup

import app.base.BaseViewHolder

import jp.lantelix.R

/**
 * Emoney history Item View Holder
 */
class ItemHistoryViewHolder(parent: ViewGroup) :
    BaseViewHolder<EmoneyHistoryView>(parent, R.layout.item_emoney_history)
