/*
 * Injection entry point that BaseHiltFragment casts its generated component to, then calls once.
 */
package app.withdrawal.ui;

import jp.lantelix.pages.withdrawal.WithdrawalFragment;

public interface WithdrawalFragmentInjector {
    void inject(WithdrawalFragment withdrawalFragment);
}
