/*
 * Navigation direction to the card registration screen that carries one boolean footer flag in its
 * argument bundle, with an action id fixed per class.
 */
package app.ui.action;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.lantelix.R;

public final class ActionToCardRegistration implements NavDirections {
  public final int actionId;

  public final boolean isHideFooter;

  /**
   * Defaults to true, so the footer is hidden unless a caller passes false.
   */
  public ActionToCardRegistration() {
    this(true);
  }

  public ActionToCardRegistration(boolean isHideFooter) {
    this.isHideFooter = isHideFooter;
    this.actionId = R.id.action_to_card_registration;
  }

  @Override
  public String toString() {
    return "ActionToCardRegistration(isHideFooter=" + this.isHideFooter + ')';
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The flag is stored under the key isHideFooter, which is the same name as the field.
    __outBundle.putBoolean("isHideFooter", this.isHideFooter);
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  /**
   * Only the flag is compared, because actionId is identical in every instance.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ActionToCardRegistration)) {
      return false;
    }
    ActionToCardRegistration that = (ActionToCardRegistration) o;
    return this.isHideFooter == that.isHideFooter;
  }

  @Override
  public int hashCode() {
    // Gives 1 for true and 0 for false, which keeps the hash consistent with equals.
    return this.isHideFooter ? 1 : 0;
  }
}
