/*
 * Lists the memos of the selected folder, one row per memo, each with a name, a check box and
 * edit, move and delete icons. Row views are resolved one by one in onCreateViewHolder.
 * onBindViewHolder wires each icon to a small listener that carries the memo, the folder where
 * needed, and the matching callback. Both the row count and the memo bound at each position come
 * from selectedFolder, so set it and refresh the adapter together.
 */
package app.memo

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model2.MemoFolder
import jp.lantelix.R
import jp.lantelix.databinding.MemoItemBinding

class MemoListAdapter(
    private val onEditClick: MemoEditAction,
    private val onMoveClick: MemoMoveRequest,
    private val onDeleteClick: MemoTargetPickerAction,
    private val onCheckedChange: MemoDeleteAction,
) : RecyclerView.Adapter<MemoListAdapter.MemoViewHolder>() {

    /**
     * Null means no rows; otherwise the folder's memos list is indexed directly by adapter
     * position.
     */
    var selectedFolder: MemoFolder? = null

    class MemoViewHolder(val binding: MemoItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_memo, parent, false)
        // 必須ビューが見つからなかった場合に例外メッセージへ載せるID
        var missingId = R.id.check_box_memo_item
        val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.check_box_memo_item)
        if (checkBox != null) {
            missingId = R.id.image_memo_item_delete
            val deleteImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_memo_item_delete)
            if (deleteImage != null) {
                missingId = R.id.image_memo_item_edit
                val editImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_memo_item_edit)
                if (editImage != null) {
                    missingId = R.id.image_memo_item_folder
                    val folderImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_memo_item_folder)
                    if (folderImage != null) {
                        missingId = R.id.list_memo_item_content
                        // The content container and the divider are only checked for presence and
                        // are not passed to MemoItemBinding.
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.list_memo_item_content) != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            val root = view as ConstraintLayout
                            missingId = R.id.text_memo_item_name
                            val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_memo_item_name)
                            if (nameText != null) {
                                missingId = R.id.view_divider
                                if (ViewBindings.findChildViewById<View>(view, R.id.view_divider) != null) {
                                    val binding = MemoItemBinding(root, checkBox, deleteImage, editImage, folderImage, nameText)
                                    return MemoViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onBindViewHolder(holder: MemoViewHolder, position: Int) {
        selectedFolder?.let { folder ->
            val memo = folder.memos[position]

            holder.binding.nameText.apply {
                text = memo.description
                // Both branches start from the view's current paint flags and set them on every
                // bind, so a recycled row's flags are recomputed for the memo being shown.
                paint.flags = if (memo.isChecked) (paintFlags or Paint.STRIKE_THRU_TEXT_FLAG) else (paintFlags and 0x4EF)
            }
            holder.binding.editImage.setOnClickListener(MemoEditClickListener(memo, onEditClick))
            holder.binding.folderImage.setOnClickListener(MemoMoveClickListener(onMoveClick, folder, memo))
            holder.binding.deleteImage.setOnClickListener(MemoDeleteClickListener(memo, onDeleteClick))
            holder.binding.checkBox.apply {
                // The checked state is set before the listener is attached, and because the
                // listener handles clicks, this change made in code triggers no callback.
                isChecked = memo.isChecked
                setOnClickListener(MemoCheckBoxClickListener(memo, this, onCheckedChange))
            }
        }
    }
    /**
     * Zero rows while no folder is selected.
     */
    override fun getItemCount() = selectedFolder?.run { memos.size } ?: 0
}
