package app.ui

import android.view.View
import app.handler.SafeClickListener

/**
 * 安全なクリックリスナーを簡潔に設定するための View拡張関数
 */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    // Replaces any click listener already set on the view.
    setOnClickListener(SafeClickListener.ShortDelayClickListener { view ->
        onSafeClick(view)
    })
}

/**
 * View を visible または gone に設定
 */
fun View.setVisible(visible: Boolean) {
    // False means GONE, so the view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The form of [setVisible] that callers without the View receiver use.
 */
object ViewExtensions {
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
