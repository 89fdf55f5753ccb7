/*
 * Takes the concrete fragment, so a base fragment must cast itself before calling.
 */
package mystoresetting;

import jp.lantelix.pages.mystoresetting.MyStoreSettingFragment;

/**
 * Implemented by the fragment component; injects MyStoreSettingFragment members.
 */
public interface MyStoreSettingFragmentInjector {
    void injectMyStoreSettingFragment(MyStoreSettingFragment myStoreSettingFragment);
}
