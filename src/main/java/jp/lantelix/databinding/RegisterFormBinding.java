/*
 * Holds the email input of a registration form. The constructor also accepts the root layout and
 * two buttons but stores only the email field.
 */
package jp.lantelix.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.button.PrimaryButton;
import jp.lantelix.views.edittext.NormalEditText;

public final class RegisterFormBinding {

  @NonNull
  public final NormalEditText emailInput;

  public RegisterFormBinding(@NonNull RelativeLayout rootView, @NonNull NormalButton layoutButtonDivider,
      @NonNull PrimaryButton sendButton, @NonNull NormalEditText emailInput) {
    // Only the email field is kept; the root layout and both buttons passed in are not stored.
    this.emailInput = emailInput;
  }
}
