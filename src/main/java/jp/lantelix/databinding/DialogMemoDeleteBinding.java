/*
 * Inflates the memo-deletion dialog layout and wraps its close button, delete button and
 * confirmation text in a view binding. inflate looks up each required view by id. It either
 * returns a binding or throws an exception naming the first id it could not find. getRoot exposes
 * the inflated RelativeLayout.
 */
package jp.lantelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;
import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.button.PrimaryButton;

public final class DialogMemoDeleteBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final NormalButton buttonClose;

  public final PrimaryButton buttonDelete;

  public final TextView textConfirm;

  public DialogMemoDeleteBinding(RelativeLayout rootView,
      NormalButton buttonClose, PrimaryButton buttonDelete,
      TextView textConfirm) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDelete = buttonDelete;
    this.textConfirm = textConfirm;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogMemoDeleteBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so the caller must add the returned
    // view itself.
    View rootView = inflater.inflate(R.layout.dialog_memo_delete, null, false);
    // id of the first required view that is missing
    int id;
    // Each lookup records its id before checking the result, so a break leaves id at the first
    // missing view. text_title must exist even though the binding keeps no field for it.
    missingId: {
      id = R.id.button_close;
      NormalButton buttonClose = (NormalButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_delete;
      PrimaryButton buttonDelete = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView textConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new DialogMemoDeleteBinding((RelativeLayout) rootView, buttonClose, buttonDelete,
          textConfirm);
    }
    // For example, if button_delete is missing, id still holds R.id.button_delete and the message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
