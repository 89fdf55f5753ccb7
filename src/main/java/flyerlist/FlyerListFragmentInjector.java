package flyerlist;

import app.mystore.select.FlyerListInjector;

/**
 * The fragment component's name for FlyerListInjector, the type HiltFlyerListFragment injects
 * through.
 */
public interface FlyerListFragmentInjector extends FlyerListInjector {
}
