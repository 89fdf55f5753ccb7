/*
 * Binds a toolbar whose layout has several root views. Three image buttons each receive a click
 * listener and are shown only while that listener is non-null, and a text view shows the title.
 * Each setter stores its value, ORs one dirty bit, notifies property listeners and requests a
 * rebind. executeBindings() copies and clears the bits and updates only the views whose own bit,
 * or the full-rebind bit, is set. Nothing is observed, so onFieldChange() has nothing to do.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.lantelix.R;

/**
 * Toolbar binding built from several root views. The bits are 1 right listener, 2 center listener,
 * 4 title, 8 left listener, and 0x10 full rebind, which invalidateAll() sets.
 */
public final class ToolbarBinding extends ToolbarBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // top_header is found by id into slot 5, outside slots 0 to 4, which the constructor
        // casts.
        sViewsWithIds.put(R.id.top_header, 5);
    }

    /**
     * All bits are set so hasPendingBindings() is true before the first pass; invalidateAll() in the constructor narrows it to
     * 0x10.
     */
    public long mDirtyFlags = -1L;

    public ToolbarBinding(androidx.databinding.DataBindingComponent component, View[] roots) {
        // 6 slots is one past slot 5, the highest slot used.
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 6, null, sViewsWithIds));
    }
    private ToolbarBinding(androidx.databinding.DataBindingComponent component, View[] roots, Object[] bindings) {
        // Slot 1 becomes leftButton, 3 rightButton, 4 centerButton and 2 titleText; slot 0 is the
        // ConstraintLayout whose tag is cleared below.
        super(component, roots[0], (AppCompatImageView) bindings[1],
            (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4],
            (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.centerButton.setTag(null);
        this.titleText.setTag(null);
        // Tags each of the several root views with this binding, so the binding can be found from
        // any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void setCenterClickListener(View.OnClickListener centerClickListener) {
        this.mCenterClickListener = centerClickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void setRightClickListener(View.OnClickListener rightClickListener) {
        this.mRightClickListener = rightClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock leaves changes made during this pass as fresh
            // bits for the next one.
            mDirtyFlags = 0L;
        }
        View.OnClickListener rightListener = this.mRightClickListener;
        View.OnClickListener centerListener = this.mCenterClickListener;
        String titleValue = this.mTitle;
        View.OnClickListener leftListener = this.mLeftClickListener;
        // 0x11 is right 0x1 plus full 0x10. For example, setRightClickListener(null) leaves 0x1,
        // which matches only 0x11, so only the right button gets a null listener and turns GONE.
        long rightDirtyFlags = dirtyFlags & 0x11L;
        int rightVisibility;
        if (rightDirtyFlags != 0L) {
            boolean hasRight = rightListener != null;
            if (rightDirtyFlags != 0L) {
                dirtyFlags |= hasRight ? 1024L : 512L;
            }
            // A null listener gives GONE and any listener gives VISIBLE.
            rightVisibility = hasRight ? View.VISIBLE : View.GONE;
        } else {
            // Placeholder; the right button is updated only under 0x11, which is clear here.
            rightVisibility = 0;
        }
        long centerDirtyFlags = dirtyFlags & 0x12L;
        int centerVisibility;
        if (centerDirtyFlags != 0L) {
            boolean hasCenter = centerListener != null;
            if (centerDirtyFlags != 0L) {
                dirtyFlags |= hasCenter ? 64L : 32L;
            }
            centerVisibility = hasCenter ? View.VISIBLE : View.GONE;
        } else {
            centerVisibility = 0;
        }
        long leftDirtyFlags = dirtyFlags & 0x18L;
        // Starts at 0 but is applied only under 0x18, which is the condition under which it is
        // computed.
        int leftVisibility = 0;
        if (leftDirtyFlags != 0L) {
            boolean hasLeft = leftListener != null;
            if (leftDirtyFlags != 0L) {
                dirtyFlags |= hasLeft ? 256L : 128L;
            }
            leftVisibility = hasLeft ? View.VISIBLE : View.GONE;
        }
        // Listener and visibility are set in the same block, so a shown button carries the
        // listener its visibility was computed from.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.leftButton.setOnClickListener(leftListener);
            this.leftButton.setVisibility(leftVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            this.rightButton.setOnClickListener(rightListener);
            this.rightButton.setVisibility(rightVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            this.centerButton.setOnClickListener(centerListener);
            this.centerButton.setVisibility(centerVisibility);
        }
        // 0x14 is the title bit 0x4 or the full rebind; the title goes to setText as it is.
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 matches all four masks in executeBindings(), so one pass refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object component, int field) {
        // No LiveData or observable is registered, so no field change can need work.
        return false;
    }

    @Override
    public final void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.mLeftClickListener = leftClickListener;
        synchronized (this) {
            // Bit 8 matches only the left mask, 0x18.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.lantelix.BR.centerClickListener == variableId) {
            setCenterClickListener((View.OnClickListener) variable);
        }
        else if (jp.lantelix.BR.rightClickListener == variableId) {
            setRightClickListener((View.OnClickListener) variable);
        }
        else if (jp.lantelix.BR.leftClickListener == variableId) {
            setLeftClickListener((View.OnClickListener) variable);
        }
        else if (jp.lantelix.BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
