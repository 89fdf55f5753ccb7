/*
 * A button in the normal style: black bold 16sp text over the button_normal drawable, with
 * vertical padding of twenty times the whole-number screen density.
 */
package jp.lantelix.views.button

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import jp.lantelix.R

class NormalButton : AppCompatButton {

    /**
     * This is the only constructor, and it takes a non-null attribute set, so the view is meant to
     * be created from layout XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTextColor(ContextCompat.getColor(context, R.color.app_text_black))
        background = ContextCompat.getDrawable(context, R.drawable.button_normal)
        val d = context.resources.displayMetrics.density
        setPadding(0, d.toInt() * 20, 0, d.toInt() * 20)
        setTextSize(16f)
        setTypeface(this.typeface, Typeface.BOLD)
    }
}
