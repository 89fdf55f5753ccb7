/*
 * Injection entry point that the fragment component implements; the fragment passes itself in to
 * receive its dependencies.
 */
package bonuspoint;

import jp.lantelix.pages.flyer.bonuspoint.BonusPointFragment;

/**
 * Implemented by the fragment component; injects BonusPointFragment members.
 */
public interface BonusPointFragmentInjector {
    void injectBonusPointFragment(BonusPointFragment bonusPointFragment);
}
