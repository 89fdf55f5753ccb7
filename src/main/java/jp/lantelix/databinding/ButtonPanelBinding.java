/*
 * Holds direct references to a panel's root LinearLayout, its NormalButton and its TextView, fixed
 * once by the constructor so callers skip any view lookup.
 */
package jp.lantelix.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.header.RoundHeader;

public final class ButtonPanelBinding {
  public final LinearLayout root;

  public final NormalButton button;

  public final TextView textView;

  public ButtonPanelBinding(LinearLayout root, NormalButton button,
      RoundHeader header, TextView textView) {
    this.root = root;
    this.button = button;
    this.textView = textView;
  }
}
