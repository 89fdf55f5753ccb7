/*
 * A button with red text over the button_round drawable. It keeps its default padding, text size
 * and typeface, which the other buttons here override.
 */
package jp.lantelix.views.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import jp.lantelix.R

class RoundButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTextColor(ContextCompat.getColor(context, R.color.app_main_red))
        background = ContextCompat.getDrawable(context, R.drawable.button_round)
    }
}
