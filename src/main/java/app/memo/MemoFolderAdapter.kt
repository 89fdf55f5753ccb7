/*
 * Shows memo folders in a RecyclerView, drawing the folder that matches selectedFolder in the
 * active layout and the rest in the inactive one. getItemViewType picks the layout, and
 * onCreateViewHolder inflates it and builds the binding by hand. onBindViewHolder then fills in
 * the shortened name and a click handler that passes the row's folder to onListItemClick. contents
 * and selectedFolder are read on each call, so changes to them appear only on rows bound
 * afterward, because the adapter raises no change notification itself.
 */
package app.memo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FolderInactiveItemBinding
import jp.lantelix.databinding.LayoutTriple
import app.model2.MemoFolder
import app.model2.MemoFolderList
import jp.lantelix.R

class MemoFolderAdapter(
    var contents: MemoFolderList,
    private val onListItemClick: (MemoFolder) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class FolderActiveViewHolder(
        val binding: LayoutTriple
    ) : RecyclerView.ViewHolder(binding.root)

    class FolderInactiveViewHolder(
        val binding: FolderInactiveItemBinding
    ) : RecyclerView.ViewHolder(binding.root)


    /**
     * Matched by id, not identity. When its id is in no row, every row uses the inactive layout.
     */
    var selectedFolder: MemoFolder? = null

    // View type 0 marks the selected folder (the first one when none is selected), 1 all others.
    override fun getItemViewType(position: Int): Int {
        return selectedFolder?.id?.let { selectedFolderId ->
            if (contents[position].id == selectedFolderId) 0
            else 1
        } ?: run {
            if (position == 0) 0
            else 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FolderActiveViewHolder -> {
                val folder = contents[position]
                holder.binding.let {
                    // A name over ten characters keeps its first ten plus "...", so a 14-character
                    // name shows as 13 characters. A name of exactly ten is shown whole.
                    it.titleText.text = folder.name.let { name ->
                        if (name.length > 10) {
                            name.take(10) + "..."
                        } else {
                            name
                        }
                    }

                    // Set on every bind, so a recycled holder reports the folder now at its
                    // position rather than the folder it showed before.
                    it.firstLayout.setOnClickListener {
                        onListItemClick(folder)
                    }
                }
            }

            is FolderInactiveViewHolder -> {
                val folder = contents[position]
                holder.binding.let {
                    it.folderName.text = folder.name.let { name ->
                        if (name.length > 10) {
                            name.take(10) + "..."
                        } else {
                            name
                        }
                    }

                    it.folderLayout.setOnClickListener {
                        onListItemClick(folder)
                    }
                }
            }

            else -> {
                // Unreachable while onCreateViewHolder builds only these two holder types.
                throw IllegalStateException()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_memo_folder_active, parent, false)
                // The inflated root must be a LinearLayoutCompat, or this cast throws
                // ClassCastException.
                val layout = view as LinearLayoutCompat
                // Both layouts must contain text_folder_name; otherwise a NullPointerException
                // naming the missing id is thrown.
                val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_folder_name)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.text_folder_name)
                    )
                // The root layout fills two constructor slots beside the text view.
                FolderActiveViewHolder(
                    LayoutTriple(layout, layout, textView)
                )
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_memo_folder_inactive, parent, false)
                val layout = view as LinearLayoutCompat
                val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_folder_name)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.text_folder_name)
                    )
                FolderInactiveViewHolder(
                    FolderInactiveItemBinding(layout, layout, textView)
                )
            }

            else -> {
                // getItemViewType returns only 0 or 1, so no other type reaches here.
                throw IllegalStateException()
            }
        }
    }

    override fun getItemCount() = contents.size
}
