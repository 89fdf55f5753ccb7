/*
 * Lets the fragment's Hilt component inject members into a SplashFragment.
 */
package app.ui.action;

import jp.lantelix.pages.splash.SplashFragment;

public interface SplashInjector {
    void inject(SplashFragment fragment);
}
