/*
 * Reports a checkbox click as a new Memo with the bound memo's description and id and the box's
 * state, read after the click has already toggled it.
 */
package app.memo

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.model2.Memo

class MemoCheckBoxClickListener(
    private val memo: Memo,
    private val checkBox: AppCompatCheckBox,
    private val onCheckedChange: (Memo) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val isChecked = checkBox.isChecked
        onCheckedChange(
            Memo(memo.description, memo.id, isChecked)
        )
    }
}
