/*
 * Editor-action listener for the limited-price search field; it changes no data and only dismisses
 * the soft keyboard through InputMethodManager.
 */
package app.flyer.pricelist

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import jp.lantelix.databinding.PageFlyerLimitedPriceBinding
import jp.lantelix.pages.flyer.limitedprice.LimitedPriceFragment

class SearchEditorActionListener(
    private val fragment: LimitedPriceFragment,
    private val binding: PageFlyerLimitedPriceBinding,
) : TextView.OnEditorActionListener {
    /**
     * Any editor action hides the keyboard, using the window token of
     * binding.headerBinding.searchEditText.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.headerBinding.searchEditText.windowToken,0)
        // Returning false leaves the action unconsumed, so the framework still applies its default
        // handling for it.
        return false
    }

}
