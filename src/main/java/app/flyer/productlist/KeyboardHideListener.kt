/*
 * Hides the soft keyboard whenever the search field fires an editor action, using the window token
 * of the binding's search edit text.
 */
package app.flyer.productlist

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import jp.lantelix.databinding.ProductListBinding
import jp.lantelix.pages.flyer.productlist.ProductListFragment

class KeyboardHideListener(private val fragment: ProductListFragment, private val binding: ProductListBinding) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val im = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(binding.flyerSearchView.searchEditText.windowToken, 0)
        // Returning false leaves the action unconsumed, so the text view's default handling still
        // runs after the keyboard is hidden.
        return false
    }
}
