/*
 * The Hilt component is cast to this type to inject one CardRegistrationFragment.
 */
package app.cardregistration;

import jp.lantelix.pages.cardregistration.CardRegistrationFragment;

public interface CardRegistrationInjector {
    void injectCardRegistrationFragment(CardRegistrationFragment cardRegistrationFragment);
}
