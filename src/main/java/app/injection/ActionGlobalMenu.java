/*
 * Navigation directions for R.id.action_global_menu carrying an isHideFooter flag in its argument
 * Bundle. Equality and hash depend only on that flag, because the id is the same for every
 * instance.
 */
package app.injection;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.lantelix.R;

public final class ActionGlobalMenu implements NavDirections {

    public final boolean isHideFooter;

    public final int actionId;

    public ActionGlobalMenu() {
        // Passes true as the default flag.
        this(true);
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHideFooter", this.isHideFooter);
        return bundle;
    }

    @Override
    public final int hashCode() {
        boolean isHideFooter = this.isHideFooter;
        // Gives 1 or 0 from the flag alone.
        if (isHideFooter) {
            return 1;
        }
        return isHideFooter ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ActionGlobalMenu(isHideFooter=" + this.isHideFooter + ')';
    }

    public ActionGlobalMenu(boolean isHideFooter) {
        this.isHideFooter = isHideFooter;
        this.actionId = R.id.action_global_menu;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGlobalMenu)) {
            // Any other directions type is unequal, even one carrying the same flag value.
            return false;
        }
        return this.isHideFooter == ((ActionGlobalMenu) obj).isHideFooter;
    }
}
