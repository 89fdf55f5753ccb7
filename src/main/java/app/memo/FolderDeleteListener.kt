/*
 * Click listener that passes its fixed folder to the delete callback, whatever view was clicked.
 */
package app.memo

import android.view.View
import app.model2.MemoFolder

class FolderDeleteListener(
    private val folder: MemoFolder,
    private val onDeleteClick: (MemoFolder) -> Unit,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        onDeleteClick(folder)
    }
}
