/*
 * Inflates the category_view layout into this ConstraintLayout and fills its bound text and icon
 * from XML attributes. Later calls to applyStyle recolor the card and swap the icon, all through
 * the nullable binding.
 */
package jp.lantelix.pages.flyer.productlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import jp.lantelix.databinding.CardItemBinding
import jp.lantelix.MainApplication
import jp.lantelix.R

class CategoryLayout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    var binding: CardItemBinding? = null

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.category_view, 0, 0)
        binding = DataBindingUtil.inflate<CardItemBinding>(LayoutInflater.from(context), R.layout.category_view, this, true)
        // Attribute index 1 is read as a string resource and index 0 as a drawable, and each is
        // applied only when the XML sets it.
        if (ta.hasValue(1)) {
            val reasonText = ta.getResourceId(1, R.string.flyer_select_category_daily_specials).let {
                // The text is resolved through the application context rather than this view's
                // context.
                MainApplication.getApplicationContext().getString(it)
            }
            setContentReason(reasonText)
        }
        if (ta.hasValue(0)) {
            val iconImage = ta.getResourceId(0, R.drawable.category_daily_change)
            binding?.image?.setBackgroundResource(iconImage)
        }
    }

    /**
     * All three arguments are resource ids. The colors are resolved with ContextCompat.getColor,
     * and the stroke width is always the app_space_1 dimension in pixels.
     */
    fun applyStyle(
        iconImage: Int,
        backgroundColor: Int,
        borderColor: Int
    ) {
        binding?.card?.setCardBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        binding?.card?.strokeColor = ContextCompat.getColor(context, borderColor)
        binding?.card?.strokeWidth = resources.getDimensionPixelSize(R.dimen.app_space_1)
        binding?.image?.setBackgroundResource(iconImage)
    }

    private fun setContentReason(reason: String) {
        binding?.text = reason
    }
}
