package app.norronix;

import jp.lantelix.pages.norronix.NorroNixFragment;

/**
 * The component from HiltNorroNixFragmentBase.k() is cast to this for injection.
 */
public interface NorroNixInjector {
    void injectNorroNixFragment(NorroNixFragment norroNixFragment);
}
