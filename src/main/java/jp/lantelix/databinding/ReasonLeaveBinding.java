/*
 * Binds the reason String to a text view in a layout that has several root views. setReason()
 * stores the string and marks bit 0x1. executeBindings() takes and clears the flags, then writes
 * the text if either that bit or the full rebind bit 0x2 is set.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.lantelix.R;

public final class ReasonLeaveBinding extends ReasonCardBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view_reason_leave, 2);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView mboundView1;

  /**
   * The layout has more than one root; mapBindings() scans all of them into three elements: 0 is
   * the card, 1 the text view and 2 the icon found by id.
   */
  public ReasonLeaveBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, sViewsWithIds));
  }

  private ReasonLeaveBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] _root,
      Object[] bindings) {
    // The first root stands for the whole binding in the base class.
    super(bindingComponent, _root[0], (MaterialCardView) bindings[0], (AppCompatImageView) bindings[2]);
    this.card.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Tags every root with this binding, not only the first one.
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full rebind and setReason sets 0x1. executeBindings() tests both with mask 3; after
        // construction, 2 & 3 = 2, so the text is written once.
        this.mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object localFieldId, int state) {
    // Nothing is observed here, so changes never arrive through this method.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    String reason = null;
    synchronized(this) {
        dirtyFlags = this.mDirtyFlags;
        this.mDirtyFlags = 0;
    }
    // Read after the flags are cleared; if setReason() lands between the two steps, its 0x1 stays
    // set and the next pass writes the text again.
    reason = this.mReason;
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, reason);
    }
  }

  @Override
  public final void setReason(@Nullable String Reason) {
    this.mReason = Reason;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.lantelix.BR.reason == variableId) {
            setReason((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
