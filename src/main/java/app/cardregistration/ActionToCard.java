/*
 * Navigation direction for a fixed action id that carries one boolean argument, and is compared
 * and hashed by that flag alone.
 */
package app.cardregistration;

import android.os.Bundle;


import androidx.navigation.NavDirections;

import jp.lantelix.R;

public final class ActionToCard implements NavDirections {
    public final int actionId;
    public final boolean showCardExplanation;

    /**
     * The no-argument form sets the flag to false.
     */
    public ActionToCard() {
        this(false);
    }

    @Override
    public final String toString() {
        return "ActionToCard(showCardExplanation=" + this.showCardExplanation + ')';
    }

    /**
     * The action id is always R.id.action_to_card, whatever the flag.
     */
    public ActionToCard(boolean showCardExplanation) {
        this.showCardExplanation = showCardExplanation;
        this.actionId = R.id.action_to_card;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise only another ActionToCard with the same
        // flag matches.
        if (this != obj) {
            if (!(obj instanceof ActionToCard)) {
                return false;
            }
            ActionToCard actionToCard = (ActionToCard) obj;
            if (this.showCardExplanation != actionToCard.showCardExplanation) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a fresh Bundle, with the flag stored under the key showCardExplanation.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showCardExplanation", this.showCardExplanation);
        return bundle;
    }

    @Override
    public final int hashCode() {
        boolean show = this.showCardExplanation;
        int hash = 1;
        if (!show) {
            hash = 0;
        }
        if (hash != 0) {
            return 1;
        }
        return 0;
    }
}
