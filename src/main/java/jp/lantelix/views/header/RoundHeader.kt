/*
 * A header bar that inflates the header_round layout into itself and passes a title and a
 * close-click listener to that layout's binding. Each property keeps its own value and writes it
 * through to the binding, so the layout shows whatever was set last.
 */
package jp.lantelix.views.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import jp.lantelix.R
import jp.lantelix.databinding.ImageButtonBinding

class RoundHeader(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    var binding: ImageButtonBinding? = null
    private var closeListener: View.OnClickListener? = null
    var headerTitle: String? = null
        set(value) {
            field = value
            binding?.text = value
        }

    init {
        // Kotlin runs property initializers and init blocks in source order. This block must stay
        // below the binding declaration, or its null initializer would wipe the inflated binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_round, this, true)
    }

    /**
     * This property has no backing field. The listener lives in closeListener, and setting it also
     * hands it to the binding's clickListener variable.
     */
    var close: View.OnClickListener?
        get() = closeListener
        set(value) {
            closeListener = value
            binding?.clickListener = value
        }

    /**
     * The setter forms that callers use; the JVM names differ from the properties' setters.
     */
    @JvmName("changeHeaderTitle")
    fun setHeaderTitle(title: String?) {
        headerTitle = title
    }

    @JvmName("changeClose")
    fun setClose(listener: View.OnClickListener?) {
        close = listener
    }
}
