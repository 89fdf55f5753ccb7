/*
 * Connects the memo folder layout to a MemoListViewModel variable. The constructor gathers the
 * layout's views into the base class, and it wraps an included layout in its own
 * MemoPictureBinding. Setting the view model marks a pending bit and schedules a pass, and that
 * pass only clears the flags.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.memo.MemoListViewModel;
import jp.lantelix.BR;
import jp.lantelix.R;
import jp.lantelix.views.header.RoundHeader;

/**
 * Binding with no bound values: onFieldChange() observes nothing and executeBindings() only clears the pending bits, so no
 * view is written from here.
 */
public final class FolderListBinding extends PageMemoBinding  {

  /**
   * Id-only views take indices 2 to 15 of the 16-element array; indices 0 and 1 come from binding
   * tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.include_no_folder, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.recycler_view_folder_list, 4);
    sViewsWithIds.put(R.id.space_under_scroll_folder_list, 5);
    sViewsWithIds.put(R.id.recycler_view_memo_list, 6);
    sViewsWithIds.put(R.id.layout_menu, 7);
    sViewsWithIds.put(R.id.layout_new_folder, 8);
    sViewsWithIds.put(R.id.image_new_folder, 9);
    sViewsWithIds.put(R.id.layout_camera, 10);
    sViewsWithIds.put(R.id.image_camera, 11);
    sViewsWithIds.put(R.id.layout_copy, 12);
    sViewsWithIds.put(R.id.image_copy, 13);
    sViewsWithIds.put(R.id.layout_usage, 14);
    sViewsWithIds.put(R.id.image_usage, 15);
  }

  /**
   * Starts at -1, so hasPendingBindings() is true even before invalidateAll() sets 0x2.
   */
  public long mDirtyFlags = -1L;

  public FolderListBinding(@NonNull View _root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 16, null, sViewsWithIds));
  }

  private FolderListBinding(@NonNull View _root, androidx.databinding.DataBindingComponent bindingComponent, @NonNull Object[] _bindings) {
    // Index 2 holds the included layout's root; when it is present it is wrapped by
    // MemoPictureBinding.bind(), otherwise the base class receives null for it.
    super(bindingComponent, _root, (RoundHeader) _bindings[3], (AppCompatImageView) _bindings[9], _bindings[2] != null ? MemoPictureBinding.bind((View) _bindings[2]) : null, (LinearLayoutCompat) _bindings[0], (ConstraintLayout) _bindings[10], (ConstraintLayout) _bindings[12], (ConstraintLayout) _bindings[14], (RecyclerView) _bindings[4], (RecyclerView) _bindings[6]);
    // Clears the tags on the two tagged views, indices 0 and 1, after mapBindings() has located
    // them.
    this.rootLayout.setTag(null);
    ((ConstraintLayout) _bindings[1]).setTag(null);
    // Lets the root view lead back to this binding.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is only a pending bit. executeBindings() tests no mask, so any non-zero value makes hasPendingBindings() report work
      // until executeBindings() runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered, so no slot can report a change.
    return false; 
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void setMemoViewModel(@Nullable MemoListViewModel memoViewModel) {
    // The 0x1 bit and requestRebind() only lead to a pass that resets the flags to 0.
    this.mMemoViewModel = memoViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.memoViewModel);
    requestRebind();
  }

    /**
     * Only BR.memoViewModel is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.lantelix.BR.memoViewModel == variableId) {
            setMemoViewModel((MemoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
