package app.mystore.select;

import jp.lantelix.pages.flyer.flyerlist.SelectMyStoreFragment;

/**
 * Implemented by the component returned from k(); it injects SelectMyStoreFragment members.
 */
public interface SheetComponentInjector {
    void injectSheet(SelectMyStoreFragment selectMyStoreFragment);
}
