/*
 * Animation that grows a view's layout height from zero on each frame; willChangeBounds reports
 * that bounds change.
 */
package app.mystore

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows the view from height 0 to targetHeight, then leaves it wrapping its content.
 */
class ExpandAnimation(private val view: View, private val targetHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // With targetHeight 300 and interpolatedTime 0.5 the height is 150; at 1 it switches to
        // WRAP_CONTENT, so the final height follows the content rather than targetHeight.
        view.layoutParams.height =
            if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds() = true
}
