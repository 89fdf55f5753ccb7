package app.mystore.select;

import jp.lantelix.pages.flyer.flyerlist.FlyerListFragment;

/**
 * Implemented by the component returned from generatedComponent(); it injects FlyerListFragment members.
 */
public interface FlyerListInjector {
    void injectFragment(FlyerListFragment flyerListFragment);
}
