package jp.lantelix.views.webview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import jp.lantelix.R
import jp.lantelix.databinding.ClickBindingBase

/**
 * Inflates its layout at construction and forwards each listener to the binding.
 */
class WebviewControlBar(context: Context, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs) {

    /**
     * The setter stores the listener and passes it to the binding only while binding is non-null;
     * it is not re-sent if binding is set later.
     */
    var back: View.OnClickListener? = null
        set(value) {
            field = value
            binding?.onNextClick = value
        }
    var forward: View.OnClickListener? = null
        set(value) {
            field = value
            binding?.onCloseClick = value
        }
    var reload: View.OnClickListener? = null
        set(value) {
            field = value
            binding?.onCancelClick = value
        }

    /**
     * Inflated into this view; the cast throws if the inflated binding is not a ClickBindingBase.
     */
    var binding: ClickBindingBase? =
        DataBindingUtil.inflate<ClickBindingBase>(LayoutInflater.from(context), R.layout.webview_control_bar, this, true)

    /**
     * The setter forms that callers use; the JVM names differ from the properties' setters.
     */
    @JvmName("changeBack")
    fun setBack(listener: View.OnClickListener?) {
        back = listener
    }

    @JvmName("changeForward")
    fun setForward(listener: View.OnClickListener?) {
        forward = listener
    }

    @JvmName("changeReload")
    fun setReload(listener: View.OnClickListener?) {
        reload = listener
    }
}
