/*
 * Navigation directions for the card-registration action, carrying one boolean argument that tells
 * the destination whether to hide its footer; equality, hashing and the argument bundle all depend
 * only on that flag.
 */
package app.withdrawal.ui;

import android.os.Bundle;


import androidx.navigation.NavDirections;

import jp.lantelix.R;

public final class ActionToCardRegistrationDirections implements NavDirections {
    public final boolean isHideFooter;

    public final int actionId;

    /**
     * Defaults to hiding the footer.
     */
    public ActionToCardRegistrationDirections() {
        this(true);
    }

    public ActionToCardRegistrationDirections(boolean isHideFooter) {
        this.isHideFooter = isHideFooter;
        this.actionId = jp.lantelix.R.id.action_to_card_registration;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ActionToCardRegistrationDirections)) {
            return false;
        } else {
            ActionToCardRegistrationDirections other = (ActionToCardRegistrationDirections)o;
            return this.isHideFooter == other.isHideFooter;
        }
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stored under the same name as the field.
        bundle.putBoolean("isHideFooter", this.isHideFooter);
        return bundle;
    }

    public int hashCode() {
        int value = this.isHideFooter ? 1 : 0;
        // Yields 1 when the footer is hidden and 0 otherwise, so two instances that are equal by
        // flag always share a hash.
        return value != 0 ? 1 : value;
    }

    public String toString() {
        return "ActionToCardRegistration(isHideFooter=" + isHideFooter + ')';
    }
}
