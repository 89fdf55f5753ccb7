/*
 * Editor-action listener for the bonus-point search field whose only effect is to dismiss the soft
 * keyboard.
 */
package bonus

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import jp.lantelix.databinding.RecyclerBinding
import jp.lantelix.pages.flyer.bonuspoint.BonusPointFragment

/**
 * Hides the keyboard on the search field's editor action, leaving the action unconsumed.
 */
class SearchEditorActionListener(
    private val fragment: BonusPointFragment,
    private val binding: RecyclerBinding,
) : TextView.OnEditorActionListener {
    /**
     * The keyboard is hidden for every action id, whether or not a key event comes with it. Flag 0
     * asks for no special hide behaviour.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.flyerSearchBinding.searchEditText.windowToken, 0)
        // Returning false reports the action as unhandled, so any default handling for that action
        // still runs.
        return false
    }
}
