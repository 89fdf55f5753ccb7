/*
 * A button in the primary style: white bold 16sp text over the button_primary drawable.
 */
package jp.lantelix.views.button

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import jp.lantelix.R

class PrimaryButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTextColor(ContextCompat.getColor(context, R.color.app_white))
        background = ContextCompat.getDrawable(context, R.drawable.button_primary)
        val d = context.resources.displayMetrics.density
        // This replaces any padding set in XML, and left and right become zero. Top and bottom get
        // 20 times the whole-number density, so 3.0 gives 60 px.
        setPadding(0, d.toInt() * 20, 0, d.toInt() * 20)
        setTextSize(16f)
        setTypeface(this.typeface, Typeface.BOLD)
    }
}
