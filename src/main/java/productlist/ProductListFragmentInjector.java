package productlist;

import app.flyer.productlist.ProductListInjector;

/**
 * The fragment component's name for ProductListInjector, the type BaseProductListFragment injects
 * through.
 */
public interface ProductListFragmentInjector extends ProductListInjector {
}
