/*
 * Binds a store-name layout by finding three child views by ID and keeping two of them. The note
 * view must exist but is not stored, and any missing view ends in an exception naming it.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import jp.lantelix.R;
import androidx.viewbinding.ViewBindings;

public final class StoreNameBinding {
  @NonNull
  public final AppCompatTextView selectMystore;

  @NonNull
  public final AppCompatTextView storeName;

  public StoreNameBinding(@NonNull AppCompatTextView selectMystore,
      @NonNull AppCompatTextView storeName) {
    this.selectMystore = selectMystore;
    this.storeName = storeName;
  }

  @NonNull
  public static StoreNameBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // A break on the first missing view leaves this block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = R.id.text_view_note;
      TextView textViewNote = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view_note);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.text_view_select_mystore;
      AppCompatTextView selectMystore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_select_mystore);
      if (selectMystore == null) {
        break missingId;
      }

      id = R.id.text_view_store_name;
      AppCompatTextView storeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_store_name);
      if (storeName == null) {
        break missingId;
      }

      return new StoreNameBinding(selectMystore, storeName);
    }
    // Converts the numeric ID to its package:type/entry resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
