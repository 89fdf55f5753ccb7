package app.mystore.select;

import jp.lantelix.pages.flyer.flyerlist.SelectMyStoreFragment;

/**
 * Implemented by the component returned from generatedComponent(); it injects SelectMyStoreFragment members.
 */
public interface SheetComponentInjector {
    void injectFlyerListAdapter(SelectMyStoreFragment selectMyStoreFragment);
}
