/*
 * Navigation directions value for R.id.action_global_card_registration with a single isHideFooter
 * argument. getArguments builds a new Bundle on each call holding that flag. Equality and hashing
 * use the flag alone, since the action id is fixed.
 */
package app.injection;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.lantelix.R;

public final class ActionGlobalCardRegistration implements NavDirections {

    public final boolean isHideFooter;

    public final int actionId;

    public ActionGlobalCardRegistration() {
        // With no argument the footer flag is true.
        this(true);
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The flag travels under the key isHideFooter, which the maintenance, menu and splash
        // directions also use.
        bundle.putBoolean("isHideFooter", this.isHideFooter);
        return bundle;
    }

    @Override
    public final int hashCode() {
        boolean isHideFooter = this.isHideFooter;
        if (isHideFooter) {
            return 1;
        }
        return isHideFooter ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ActionGlobalCardRegistration(isHideFooter=" + this.isHideFooter + ')';
    }

    public ActionGlobalCardRegistration(boolean isHideFooter) {
        this.isHideFooter = isHideFooter;
        this.actionId = R.id.action_global_card_registration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGlobalCardRegistration)) {
            return false;
        }
        return this.isHideFooter == ((ActionGlobalCardRegistration) obj).isHideFooter;
    }
}
