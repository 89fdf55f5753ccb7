/*
 * Navigation direction to the card screen that carries one boolean flag in its argument bundle,
 * with an action id that is the same for every instance.
 */
package app.ui.action;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.lantelix.R;

public final class ActionToCard implements NavDirections {
  public final int actionId;

  public final boolean showCardExplanation;

  /**
   * Defaults to false, so the card explanation is shown only when a caller asks for it.
   */
  public ActionToCard() {
    this(false);
  }

  public ActionToCard(boolean showCardExplanation) {
    this.showCardExplanation = showCardExplanation;
    this.actionId = R.id.action_to_card;
  }

  @Override
  public String toString() {
    return "ActionToCard(showCardExplanation=" + this.showCardExplanation + ')';
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The flag is stored under a key spelled the same as the field.
    __outBundle.putBoolean("showCardExplanation", this.showCardExplanation);
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  /**
   * Equality compares only the flag, because actionId is the same constant for every instance.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ActionToCard)) {
      return false;
    }
    ActionToCard that = (ActionToCard) o;
    return this.showCardExplanation == that.showCardExplanation;
  }

  @Override
  public int hashCode() {
    // Gives 1 for true and 0 for false, so equal directions always hash alike.
    return this.showCardExplanation ? 1 : 0;
  }
}
