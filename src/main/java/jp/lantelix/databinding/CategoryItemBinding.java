/*
 * Binds a category card layout in which a String text variable is copied into a TextView, while
 * the card and image views are exposed as fields. setText or setVariable stores the value, sets a
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under a lock
 * before it writes the text. The constructor maps the views from the given roots and ends with
 * invalidateAll, so the first pass always applies the text.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.lantelix.R;

/**
* カテゴリーアイテムを表すデータバインディングクラス
*/
public final class CategoryItemBinding extends CardItemBinding {
    /**
     * Maps the image view's id to slot 2 of the bindings array; the private constructor reads
     * slots 0 and 1 as the card and the text view.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_view_category, 2);
    }
    /**
     * Bit 0x1 marks a new text and bit 0x2 a full rebind; the constructor's invalidateAll replaces
     * the all-ones start value with 2 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.TextView categoryText;

    /**
     * 文字列をバインドするメソッド
     */
    @Override
    public final void setText(java.lang.String text) {
        this.mText = text;
        // The bit is set under the same lock that executeBindings uses to clear the flags, so a
        // text set during a pass is kept for the next pass instead of being wiped.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * ビューと紐づけるメソッド
     */
    public CategoryItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings fills a three-slot array from the root views, using sViewsWithIds for the
        // view found by id.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, sViewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        this.card.setTag(null);
        this.categoryText = (TextView) bindings[1];
        this.categoryText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a bit set after this point
        // triggers its own later pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final java.lang.String text = this.mText;

        // Mask 3 is bit 1 (text set) or bit 2 (invalidateAll). A null text is passed to
        // TextViewBindingAdapter.setText unchanged.
        if ((dirtyFlags & 3) != 0) {

                TextViewBindingAdapter.setText(this.categoryText, text);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending 0x1, but 2 still passes the mask 3 check, so the
            // current text is applied anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed by this binding, so every reported change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.text is accepted; for any other id nothing is stored and false is returned.
        if (jp.lantelix.BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
