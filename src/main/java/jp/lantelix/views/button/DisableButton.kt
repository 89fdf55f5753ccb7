/*
 * A button fixed in a disabled look: white bold 16sp text on the button_disable drawable. It is
 * created already disabled.
 */
package jp.lantelix.views.button

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import jp.lantelix.R

class DisableButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTextColor(ContextCompat.getColor(context, R.color.app_white))
        background = ContextCompat.getDrawable(context, R.drawable.button_disable)
        val d = context.resources.displayMetrics.density
        // The density is cut to a whole number before scaling, so a density of 2.75 gives 2 * 20 =
        // 40 px of padding, not 55.
        setPadding(0, d.toInt() * 20, 0, d.toInt() * 20)
        setTextSize(16f)
        setTypeface(this.typeface, Typeface.BOLD)
        isEnabled = false
    }

}
