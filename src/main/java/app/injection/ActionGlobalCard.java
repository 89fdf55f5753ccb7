/*
 * Navigation directions value that targets R.id.action_global_card and carries one boolean
 * argument. The navigator takes the target from getActionId and the arguments from getArguments.
 * equals and hashCode depend only on the flag, because every instance holds the same id.
 */
package app.injection;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.lantelix.R;

public final class ActionGlobalCard implements NavDirections {

    public final boolean showCardExplanation;

    public final int actionId;

    public ActionGlobalCard() {
        // Defaults showCardExplanation to false, unlike the footer-flag directions, which default
        // to true.
        this(false);
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showCardExplanation", this.showCardExplanation);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, so two instances with equal flags hash alike.
        boolean showCardExplanation = this.showCardExplanation;
        if (showCardExplanation) {
            return 1;
        }
        return showCardExplanation ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ActionGlobalCard(showCardExplanation=" + this.showCardExplanation + ')';
    }

    public ActionGlobalCard(boolean showCardExplanation) {
        this.showCardExplanation = showCardExplanation;
        this.actionId = R.id.action_global_card;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGlobalCard)) {
            return false;
        }
        return this.showCardExplanation == ((ActionGlobalCard) obj).showCardExplanation;
    }
}
