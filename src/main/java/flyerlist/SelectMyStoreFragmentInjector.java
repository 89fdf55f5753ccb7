package flyerlist;

import app.mystore.select.SheetComponentInjector;

/**
 * The fragment component's name for SheetComponentInjector, the type HiltBottomSheet injects
 * through.
 */
public interface SelectMyStoreFragmentInjector extends SheetComponentInjector {
}
