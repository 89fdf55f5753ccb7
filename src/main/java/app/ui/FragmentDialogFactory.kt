package app.ui

import androidx.fragment.app.FragmentActivity
import app.emoney.history.EMoneyHistoryLoaderHost
import app.handler.SafeClickListener
import app.memo.MemoFragment

/**
 * MemoListFragmentをダイアログとして表示するクリックリスナーを生成
 */
fun FragmentActivity.createShowDialogListener(): SafeClickListener.ShortDelayClickListener {
    return SafeClickListener.ShortDelayClickListener {
        // Every click creates a new MemoFragment, shown under MemoFragment.TAG.
        MemoFragment().show(supportFragmentManager, MemoFragment.TAG)
    }
}

/**
 * アクティビティに紐づく EMoneyHistoryLoaderHost を生成
 */
fun FragmentActivity.createFragmentHost(): EMoneyHistoryLoaderHost {
    // Each call returns a new host bound to this activity.
    return EMoneyHistoryLoaderHost(this, 3)
}
