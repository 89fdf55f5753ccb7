package jp.lantelix.databinding;

import jp.lantelix.views.paging.PagingLayout;

/**
* ページングビューを表すビューバインディングクラス
*/
public final class PagingBinding {
    public final jp.lantelix.views.paging.PagingLayout pagingLayout;

    /**
     * This holds only the paging layout; no lookup or check happens here.
     */
    public PagingBinding(PagingLayout pagingLayout) {
        this.pagingLayout = pagingLayout;

    }

}
