package app.ui

import androidx.fragment.app.FragmentActivity
import app.emoney.history.ActionClickListener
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
 * アクティビティに紐づく ActionClickListener を生成
 */
fun FragmentActivity.createFragmentHost(): ActionClickListener {
    // Each call returns a new host bound to this activity.
    return ActionClickListener(this, 3)
}

/**
 * The forms of the header listeners that callers without the FragmentActivity receiver use.
 */
object FragmentDialogFactory {
    fun createShowDialogListener(activity: FragmentActivity) = activity.createShowDialogListener()

    fun createFragmentHost(activity: FragmentActivity) = activity.createFragmentHost()
}
