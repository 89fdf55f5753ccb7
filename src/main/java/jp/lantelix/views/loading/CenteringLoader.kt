/*
 * A full-area loading overlay: a FrameLayout filled with the loading background color that holds
 * one progress spinner centered in it.
 */
package jp.lantelix.views.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import jp.lantelix.R

class CenteringLoader(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    init {

        @ColorInt val color = ContextCompat.getColor(context, R.color.app_base_loading_background)
        setBackgroundColor(color)
        // Because the overlay is clickable and focusable it takes touches itself, so views beneath
        // it don't receive them while it is shown.
        isClickable = true
        isFocusable = true

        val progressBar = ProgressBar(context)
        // Wrap-content size with center gravity keeps the spinner at its natural size in the
        // middle of the overlay.
        progressBar.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        addView(progressBar)
    }
}
