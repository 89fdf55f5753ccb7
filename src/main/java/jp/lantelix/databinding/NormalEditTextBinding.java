/*
 * Holds a single reference to a NormalEditText, set once by the constructor, so callers can reach
 * the edit field directly without a lookup.
 */
package jp.lantelix.databinding;

import android.widget.RelativeLayout;

import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.button.PrimaryButton;
import jp.lantelix.views.edittext.NormalEditText;

public final class NormalEditTextBinding {
  public final NormalEditText editText;

  public NormalEditTextBinding(RelativeLayout rootView,
      NormalButton buttonNext, PrimaryButton buttonOther,
      NormalEditText editText) {
    this.editText = editText;
  }
}
