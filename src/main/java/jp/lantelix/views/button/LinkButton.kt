/*
 * A button styled as a text link in black, with an underline and no visible button box.
 */
package jp.lantelix.views.button

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import jp.lantelix.R

class LinkButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTextColor(ContextCompat.getColor(context, R.color.app_text_black))
        // The OR keeps the flags the paint already has and adds only the underline.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // AppCompatButtonのデフォルトのboxを消す
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }
}
