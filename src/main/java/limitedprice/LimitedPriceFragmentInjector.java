/*
 * Single-method interface through which a component injects the members of a LimitedPriceFragment;
 * the caller passes the fragment instance to fill.
 */
package limitedprice;

import jp.lantelix.pages.flyer.limitedprice.LimitedPriceFragment;

/**
 * Implemented by the fragment component; injects LimitedPriceFragment members.
 */
public interface LimitedPriceFragmentInjector {
    void injectLimitedPriceFragment(LimitedPriceFragment limitedPriceFragment);
}
