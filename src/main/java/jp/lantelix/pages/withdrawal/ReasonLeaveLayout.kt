/*
 * A reusable card view that inflates reason_leave_view into itself and optionally fills its reason
 * text from an XML attribute. updateSelected switches the card between a selected style and a
 * plain style.
 */
package jp.lantelix.pages.withdrawal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.DrawableLoader
import androidx.core.content.ContextCompat
import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.lantelix.databinding.ReasonCardBinding

/** 退会理由レイアウト */
class ReasonLeaveLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    var binding: ReasonCardBinding? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ReasonLeaveView,
            0,
            0
        ).apply {
            // With attachToRoot set to true, the layout becomes a child of this ConstraintLayout.
            // The binding is assigned before the attribute is read so that setContentReason has a
            // target.
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.reason_leave_view,
                this@ReasonLeaveLayout,
                true
            )
            // The text is set only when the attribute is present. The fallback resource id is used
            // only if that value is not a resource reference.
            if (hasValue(0)) {
                getResourceId(
                    0,
                    R.string.withdrawal_reason_leave_forgot_id_or_password
                ).also { resId ->
                    setContentReason(MainApplication.getApplicationContext().getString(resId))
                }
            }
        }
    }

    fun updateSelected(isSelected: Boolean) {
        @ColorRes val backgroundColor = if (isSelected) R.color.app_selected_red else R.color.app_white
        // When selected, the card gets a red background and a stroke app_space_1 pixels wide.
        // Otherwise it gets a white background and a zero stroke, which removes the border.
        binding?.card?.setCardBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        binding?.card?.setStrokeWidth(
            if (isSelected) {
                resources.getDimensionPixelSize(R.dimen.app_space_1)
            } else {
                @Suppress("MagicNumber")
                0
            }
        )
        @DrawableRes
        val icon = if (isSelected) R.drawable.icon_radio_button_active else R.drawable.icon_radio_button
        // The radio icon is applied as the view's background rather than as an image source.
        binding?.icon?.background = DrawableLoader.loadDrawable(MainApplication.getApplicationContext(), icon)
    }

    private fun setContentReason(reason: String) {
        binding?.reason = reason
    }
}
