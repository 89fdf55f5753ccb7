/*
 * BaseProductListFragment casts its generated component to this to inject the fragment.
 */
package app.flyer.productlist;

import jp.lantelix.pages.flyer.productlist.ProductListFragment;

public interface ProductListInjector {
    void inject(ProductListFragment fragment);
}
