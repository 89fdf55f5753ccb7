/*
 * Binds a card layout's text to a String variable through the data binding library. The
 * constructor finds the views with mapBindings, passes them to ImageTextItemBinding and then calls
 * invalidateAll. setText or setVariable stores the string and sets bit 0x1. executeBindings later
 * copies mText into textView when that bit or the invalidate bit 0x2 is set. All of these methods
 * share dirtyFlags, which is read and written under the binding's own lock.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.lantelix.R;

public final class CardImageItemBinding extends ImageTextItemBinding {

    /**
     * These views carry an id but no binding expression, and mapBindings places them at these
     * slots of its four-element array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_end, 2);
        sViewsWithIds.put(R.id.image_view_start, 3);
    }
    public long dirtyFlags = -1L;
    public CardImageItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the CardView root, slot 1 the text view, and slots 2 and 3 the end and start
     * images registered above.
     */
    private CardImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Clears the tags mapBindings used to find these views; the root is then tagged with the
        // binding itself.
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.mText;

        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final void setText(java.lang.String Text) {
        // The string is stored before bit 0x1 is set, so the rebind that follows copies the new
        // value into textView.
        this.mText = Text;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.lantelix.BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
