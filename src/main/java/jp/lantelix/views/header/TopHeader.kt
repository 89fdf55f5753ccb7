/*
 * A top toolbar that inflates the header_top layout into itself and exposes a title plus three
 * click listeners. Back, menu and memo go to the binding's left, right and center listener
 * variables. Each property keeps its value in a private field and pushes it to the binding when
 * set. The change-named methods give callers a second way to set the same values.
 */
package jp.lantelix.views.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import jp.lantelix.R
import jp.lantelix.databinding.ToolbarBaseBinding

class TopHeader(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    var binding: ToolbarBaseBinding? = null
    private var backListener: View.OnClickListener? = null
    private var memoListener: View.OnClickListener? = null
    private var menuListener: View.OnClickListener? = null
    var headerTitle: String? = null
        set(value) {
            field = value
            binding?.title = value
        }

    init {
        // This block runs after the field initializers above, so it must stay below the binding
        // declaration; otherwise the null initializer would overwrite the inflated binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_top, this, true)
    }

    var back: View.OnClickListener?
        get() = backListener
        set(value) {
            backListener = value
            binding?.leftClickListener = value
        }

    /**
     * Menu feeds the right-hand listener and memo the center one, so the order of the properties
     * here does not match their places in the layout.
     */
    var menu: View.OnClickListener?
        get() = menuListener
        set(value) {
            menuListener = value
            binding?.rightClickListener = value
        }

    var memo: View.OnClickListener?
        get() = memoListener
        set(value) {
            memoListener = value
            binding?.centerClickListener = value
        }

    /**
     * The setter forms that callers use; the JVM names differ from the properties' setters.
     */
    @JvmName("changeHeaderTitle")
    fun setHeaderTitle(title: String?) {
        headerTitle = title
    }

    @JvmName("changeBack")
    fun setBack(listener: View.OnClickListener?) {
        back = listener
    }

    @JvmName("changeMenu")
    fun setMenu(listener: View.OnClickListener?) {
        menu = listener
    }

    @JvmName("changeMemo")
    fun setMemo(listener: View.OnClickListener?) {
        memo = listener
    }
}
