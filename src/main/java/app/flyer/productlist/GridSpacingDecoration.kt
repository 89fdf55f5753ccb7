/*
 * Adds spacing around the cells of a two-column RecyclerView grid, except cells whose adapter view
 * type is 1, 2 or 4.
 */
package app.flyer.productlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    val spanCount = 2
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return

        val itemViewType = parent.adapter?.getItemViewType(position)
        // these view types get no spacing
        if (itemViewType == 1 ||
            itemViewType == 4 ||
            itemViewType == 2
        ) return

        // Columns are counted from position 1. With spacing 20, position 1 gets left 0 and right
        // 10, and position 2 gets left 10 and right 0.
        val column = (position - 1) % spanCount

        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount

        // Top spacing starts at position 3.
        if (position - 1 >= spanCount) {
            outRect.top = spacing
        }
    }
}
