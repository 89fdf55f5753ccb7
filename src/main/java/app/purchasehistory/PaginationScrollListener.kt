package app.purchasehistory

import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(private val fragment: PurchaseHistoryFragment) : RecyclerView.OnScrollListener() {

    // Accumulates the vertical scroll offset of the current page
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.viewModel.apply {
            // A page with no stored entry starts at (0, 0); otherwise dy is added to the stored offset, e.g.
            // 120 + 30 = 150.
            val position =
                if (pageIndex < pageScrollHistory.size) {
                    Pair(pageScrollHistory[pageIndex].first, pageScrollHistory[pageIndex].second + dy)
                } else {
                    Pair(0, 0)
                }
            if (pageIndex < pageScrollHistory.size) {
                pageScrollHistory.removeAt(pageIndex)
            }
            pageScrollHistory.add(pageIndex, position)
        }
    }
}
