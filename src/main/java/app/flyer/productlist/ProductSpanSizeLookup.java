/*
 * Span size lookup for a GridLayoutManager that sizes each position by the view type the given
 * adapter reports for it.
 */
package app.flyer.productlist;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView.Adapter<?> itemTypes;

    public ProductSpanSizeLookup(RecyclerView.Adapter<?> itemTypes) {
        this.itemTypes = itemTypes;
    }

    // View types 1, 2 and 4 take two spans, all others one.
    @Override
    public final int getSpanSize(int id) {
        // The view type is read from the adapter on every call and nothing is cached here, so the
        // position must be valid in the adapter.
        int viewType = this.itemTypes.getItemViewType(id);
        if (viewType != 1 && viewType != 2 && viewType != 4) {
            return 1;
        }
        return 2;
    }
}
