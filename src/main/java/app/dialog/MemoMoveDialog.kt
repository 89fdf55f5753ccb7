/*
 * Lets the user pick a destination folder for a memo from a spinner. The list is narrowed to
 * folders with room, plus the current one. The edit button is handed to ClickDispatchListener with
 * code 2, this dialog and the binding.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import app.memo.ClickDispatchListener
import app.model2.Memo
import app.model2.MemoFolder
import app.model2.MemoFolderList
import jp.lantelix.R
import jp.lantelix.databinding.DialogMemoMoveBinding

class MemoMoveDialog(
    val folderList: MemoFolderList,
    private val folderId: Int,
    val memo: Memo,
    val onClick: (MemoFolder, Memo) -> Unit
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding: DialogMemoMoveBinding = DialogMemoMoveBinding.inflate(layoutInflater, null, false)

        // Full folders (30 memos) are left out, except the memo's current folder
        val folders = MemoFolderList(folderList.filter { it.id != folderId && it.memos.size < 30 || it.id == folderId })
        val targetFolderId = folderId

        binding.run {
            // Spinner positions follow the filtered list order, so a position indexes into
            // folders, not folderList.
            spinner.adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, folders.map { it.name })
            // indexOfLast gives -1 when the current folder is absent, and maxOf clamps it to the
            // first entry.
            spinner.setSelection(maxOf(folders.indexOfLast { it.id == targetFolderId }, zero))

            buttonEdit.setOnClickListener(ClickDispatchListener(2, this@MemoMoveDialog, this))

            buttonClose.setOnClickListener {
                dismiss()
            }
        }

        return Dialog(requireContext()).apply {
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
        }
    }

    companion object {
        const val zero: Int = 0
    }
}
