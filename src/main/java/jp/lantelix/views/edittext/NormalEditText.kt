/*
 * A text field with black text over the edittext_normal drawable.
 */
package jp.lantelix.views.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import jp.lantelix.R

class NormalEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    init {
        setTextColor(ContextCompat.getColor(context, R.color.app_text_black))
        background = ContextCompat.getDrawable(context, R.drawable.edittext_normal)
        // These paddings are raw pixels, not scaled by density, and they replace any padding set
        // in XML.
        setPadding(32, 40, 32, 40)
    }
}
