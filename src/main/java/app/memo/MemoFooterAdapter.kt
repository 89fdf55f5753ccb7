/*
 * Shows one footer row holding the memo input field and, when a picture is set, its thumbnail, a
 * dated caption and a cancel button. Callers set picture and inputVisible and then refresh the
 * adapter; binding reads both once at the start. Completed input goes through MemoInputListener to
 * onMemoInputComplete, and the cancel button reaches onPictureDelete through ClickHandler.
 */
package app.memo

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.card.ClickHandler
import app.model2.MemoPicture
import java.text.SimpleDateFormat
import jp.lantelix.R
import jp.lantelix.databinding.MemoPictureBinding

/** フッター(ピクチャー)のアダプタークラス */
class MemoFooterAdapter(
    private val onMemoInputComplete: MemoCreateLambda,
    private val onPictureDelete: ReloadFoldersLambda,
) : RecyclerView.Adapter<MemoFooterAdapter.MemoFooterViewHolder>() {

    var picture: MemoPicture? = null
    var inputVisible: Boolean = true

    class MemoFooterViewHolder(val binding: MemoPictureBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoFooterViewHolder {
        val binding = MemoPictureBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_memo_footer, parent, false),
        )
        return MemoFooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemoFooterViewHolder, position: Int) {
        val entity = picture
        val isVisible = inputVisible
        holder.binding.run {
            edittextMemo.run {
                // Only the visibility changes; the editor listener below is attached whether or
                // not the field is shown.
                visibility = when (isVisible) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                setOnEditorActionListener(MemoInputListener(onMemoInputComplete))
            }
            val imageView = imageMemoPicture
            val descView = layoutMemoPictureDetail
            if (entity != null) {
                descView.visibility = View.VISIBLE
                val createDate = entity.createdAt
                val description = root.context.getString(R.string.memo_image_add)
                // createdAt is parsed as yyyy/MM/dd HH:mm:ss and re-formatted with only the date
                // part, then the memo_image_add text is appended after a space; a string in any
                // other shape makes parse throw ParseException.
                textMemoPictureDescription.text = SimpleDateFormat("yyyy/MM/dd").let { format ->
                    "${ format.format(SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(createDate)) } $description"
                }
                imageView.setImageURI(Uri.parse(entity.imagePath))
                textMemoPictureCancelButton.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(ClickHandler(onPictureDelete, 2))
                }
            } else {
                // Clearing the image URI removes any thumbnail left in a recycled row by an
                // earlier bind.
                descView.visibility = View.GONE
                imageView.setImageURI(null)
            }
        }
    }

    /**
     * The footer is always a single row.
     */
    override fun getItemCount(): Int = 1
}
