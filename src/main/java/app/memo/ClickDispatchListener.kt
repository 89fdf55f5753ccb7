/*
 * Routes a single click to one of three behaviours chosen by kind, casting target and payload to
 * the types that kind expects. Kind 0 passes a folder to a callback, and kind 1 asks a store view
 * holder to delete by the item's store code. Any other value reads the move dialog's spinner and
 * confirms the choice.
 */
package app.memo

import android.view.View
import app.dialog.MemoMoveDialog
import app.model2.MemoFolder
import app.mystore.RegisteredStoreItem
import app.mystore.RegisteredStoreViewHolder
import jp.lantelix.databinding.DialogMemoMoveBinding

/** リスト系の編集、移動、削除リスナー */
class ClickDispatchListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
): View.OnClickListener {

    override fun onClick(v: View) {
        // The casts are not checked against kind, so a mismatched pair throws ClassCastException
        // at click time rather than at construction.
        when (kind) {
            0 -> {
                /* フォルダを渡すコールバック */
                val onLambda = target as ((MemoFolder) -> Unit)
                val target = payload as MemoFolder
                onLambda(target)
            }
            1 -> {
                /* 登録店舗の項目 */
                val holder = target as RegisteredStoreViewHolder
                val item = payload as RegisteredStoreItem
                val code = item.storeCode
                holder.onClickDelete(code)
            }
            else -> {
                /* ダイアログで選択したフォルダ */
                val dialog = target as MemoMoveDialog
                val binding = payload as DialogMemoMoveBinding
                val onConfirm = dialog.onClick
                val name = binding.spinner.selectedItem.toString()
                // The first folder whose name equals the spinner's selected text is used; first
                // throws NoSuchElementException when none matches.
                val selectedFolder = dialog.folderList.first { it.name == name }
                onConfirm(selectedFolder, dialog.memo)
                // The dialog is dismissed only after the callback returns.
                dialog.dismiss()
            }
        }
    }
}
