/*
 * Holds the paging layout found under a root view; unlike LayoutTriple and MemoPictureBinding it
 * does not implement ViewBinding and keeps no root.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;
import jp.lantelix.views.paging.PagingLayout;

/**
* ページングビューを表すビューバインディングクラス
*/
public final class PagingBinding {
    public final jp.lantelix.views.paging.PagingLayout pagingLayout;

    public PagingBinding(PagingLayout pagingLayout) {
        this.pagingLayout = pagingLayout;

    }

    /**
     * Binds a history list footer, whose paging layout has the id paging_layout.
     */
    public static PagingBinding bind(View rootView) {
        // Only descendants of rootView are searched; a missing id throws NullPointerException with
        // its resource name, so a returned binding never holds null.
        PagingLayout pagingLayout = ViewBindings.findChildViewById(rootView, R.id.paging_layout);
        if (pagingLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.paging_layout)));
        }
        return new PagingBinding(pagingLayout);
    }
}
