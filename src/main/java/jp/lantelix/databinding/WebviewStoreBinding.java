/*
 * Data binding for a store webview layout. A static table maps eight view IDs to slots 1 to 8,
 * mapBindings fills a nine-slot array, and the constructor passes those views to
 * WebviewLoadingBinding. invalidateAll sets dirty flags and requests a rebind, hasPendingBindings
 * reports them, and executeBindings only clears them, as nothing is bound to variables or fields.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.lantelix.R;
import jp.lantelix.views.loading.CenteringLoader;

public final class WebviewStoreBinding extends WebviewLoadingBinding {
  public static final SparseIntArray VIEW_ID_INDEXES;
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  public long dirtyFlags = -1;

  public WebviewStoreBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, bindings(bindingComponent, root));
  }

  static {
    VIEW_ID_INDEXES = new SparseIntArray();
    VIEW_ID_INDEXES.put(R.id.layout_header, 1);
    VIEW_ID_INDEXES.put(R.id.text_store_name, 2);
    VIEW_ID_INDEXES.put(R.id.text_select_mystore, 3);
    VIEW_ID_INDEXES.put(R.id.webview, 4);
    VIEW_ID_INDEXES.put(R.id.loading_flyer_list, 5);
    VIEW_ID_INDEXES.put(R.id.layout_mystore_setting, 6);
    VIEW_ID_INDEXES.put(R.id.text_setting_message, 7);
    VIEW_ID_INDEXES.put(R.id.button_add_mystore, 8);
  }

  private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
    // 9 is the array size: slot 0 is the root, slots 1 to 8 follow VIEW_ID_INDEXES, and null means
    // no included layouts.
    return ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_ID_INDEXES);
  }

  private WebviewStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes follow VIEW_ID_INDEXES, so for example slot 8 is button_add_mystore and slot 4 the
    // webview.
    super(bindingComponent, root, (AppCompatButton) bindings[8], (LinearLayoutCompat) bindings[1],
        (LinearLayoutCompat) bindings[6], (CenteringLoader) bindings[5],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (WebView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // This tag is how data binding finds the binding already attached to this root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False tells data binding that no field change needs a rebind.
    return false;
  }

  @Override
  public final void invalidateAll(
      ) {
    synchronized (this) {
      dirtyFlags = 0x2;
    }
    // requestRebind schedules executeBindings, which later resets the flags to 0.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings(
      ) {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings(
      ) {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is reported as accepted, but none is stored.
        return true;
    }
}
