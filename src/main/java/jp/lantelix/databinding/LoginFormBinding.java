/*
 * Holds the email input of a login form. The constructor also takes the root layout and two
 * buttons but keeps only the email field, so nothing else can be reached through this object.
 */
package jp.lantelix.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.button.PrimaryButton;
import jp.lantelix.views.edittext.NormalEditText;

public final class LoginFormBinding {

  @NonNull
  public final NormalEditText emailInput;

  public LoginFormBinding(@NonNull RelativeLayout rootView, @NonNull NormalButton forgotPasswordButton,
      @NonNull PrimaryButton loginButton, @NonNull NormalEditText emailInput) {
    this.emailInput = emailInput;
  }
}
