/*
 * Plain holder for a row's button, a view and a text view, with no flags or rebind logic; the
 * textView field keeps the second of the two text views passed in.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.lantelix.views.button.NormalButton;

public final class ButtonRowBinding {

    public final NormalButton button;

    public final View view;

    public final TextView textView;

    public ButtonRowBinding (
            final ViewGroup root,
            final NormalButton button,
            final View view,
            final TextView textview1,
            final TextView textview2
    ) {
        this.button = button;
        this.view = view;
        this.textView = textview2;
    }

}
