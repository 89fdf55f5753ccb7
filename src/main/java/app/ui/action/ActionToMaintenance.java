/*
 * Navigation direction to the maintenance screen that carries one boolean footer flag in its
 * argument bundle, with an action id fixed per class.
 */
package app.ui.action;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import jp.lantelix.R;

public final class ActionToMaintenance implements NavDirections {
  public final int actionId;

  public final boolean isHideFooter;

  /**
   * Defaults to true, so the footer is hidden unless a caller passes false.
   */
  public ActionToMaintenance() {
    this(true);
  }

  public ActionToMaintenance(boolean isHideFooter) {
    this.isHideFooter = isHideFooter;
    this.actionId = R.id.action_to_maintenance;
  }

  @Override
  public String toString() {
    return "ActionToMaintenance(isHideFooter=" + this.isHideFooter + ')';
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The flag is stored under the key isHideFooter, the same name as the field.
    __outBundle.putBoolean("isHideFooter", this.isHideFooter);
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  /**
   * Only the flag is compared, because actionId never differs between instances.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ActionToMaintenance)) {
      return false;
    }
    ActionToMaintenance that = (ActionToMaintenance) o;
    return this.isHideFooter == that.isHideFooter;
  }

  @Override
  public int hashCode() {
    // Gives 1 for true and 0 for false, which keeps it consistent with equals.
    return this.isHideFooter ? 1 : 0;
  }
}
