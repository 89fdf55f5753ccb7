/*
 * Shows a single header row for the selected folder, with its name and edit and delete icons. The
 * view holder is built by resolving each required child view by hand. The edit icon goes through
 * ClickDispatchListener kind 0 and the delete icon through FolderDeleteListener, both holding the
 * folder captured at bind time. Callers set selectedFolder and then notify the adapter so the row
 * is rebound.
 */
package app.memo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FolderHeaderBinding
import app.model2.MemoFolder
import jp.lantelix.R

class FolderHeaderAdapter(
    private val onEditClick: MemoFolderEditLambda,
    private val onDeleteClick: MemoFolderPickerLambda,
) : RecyclerView.Adapter<FolderHeaderAdapter.FolderHeaderViewHolder>() {

    /**
     * When this is null the row is still counted, but binding leaves its views untouched, so they
     * keep the text and listeners from the last bind.
     */
    var selectedFolder: MemoFolder? = null

    class FolderHeaderViewHolder(val binding: FolderHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_memo_header, parent, false)
        // 必須ビューが見つからなかった場合に例外メッセージへ載せるID
        var missingId = R.id.image_folder_delete
        val deleteImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_folder_delete)
        if (deleteImage != null) {
            missingId = R.id.image_folder_edit
            val editImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_folder_edit)
            if (editImage != null) {
                missingId = R.id.text_folder_name
                val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_folder_name)
                if (nameText != null) {
                    return FolderHeaderViewHolder(
                        binding = FolderHeaderBinding(view as ConstraintLayout, deleteImage, editImage, nameText),
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onBindViewHolder(holder: FolderHeaderViewHolder, position: Int) {
        selectedFolder?.let { folder ->
            holder.binding.run {
                nameText.text = folder.name

                // With kind 0, ClickDispatchListener treats onEditClick as a folder callback and
                // calls it with this folder.
                editImage.setOnClickListener(ClickDispatchListener(0, onEditClick, folder))

                deleteImage.setOnClickListener(FolderDeleteListener(folder, onDeleteClick))
            }
        }
    }
    /**
     * There is always exactly one row, whether or not a folder is selected.
     */
    override fun getItemCount() = 1
}
