/*
 * Binds a header layout made of a TopHeader and one title TextView. The constructor maps three
 * slots, keeps the title as a public field, tags the root with this binding and schedules the
 * first pass. In that pass executeBindings() snapshots and clears the flags and, when the
 * full-rebind bit is present, writes the title. No setter or observer raises flags, so only
 * invalidateAll() leads to that write.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.lantelix.R;
import jp.lantelix.views.header.TopHeader;

/**
 * Header with a single title text. Any rebind passes null to TextViewBindingAdapter.setText, so the
 * title never gets a bound value.
 */
public final class DailyLotHeaderBinding extends AbstractViewBinding{

    /**
     * Only the header is listed by id, in slot 2; the title in slot 1 has no entry, so
     * mapBindings() must place it by the tag it carries in the layout.
     */
    public static final SparseIntArray viewIds;

    static{
        viewIds = new SparseIntArray();
        viewIds.put(R.id.daily_lot_detail_header, 2);
    }

    public long dirtyFlags = -1L;

    public final TextView titleText;

    public DailyLotHeaderBinding(final View root, final DataBindingComponent bindingComponent){
        // Three slots: 0 for the root, 1 for the title and 2 for the header.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private DailyLotHeaderBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings){
        super(bindingComponent, root);
        // the header is only type-checked
        final TopHeader header = (TopHeader) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText = ((TextView) bindings[1]);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings(){
        long aDirtyFlags = 0L;

        synchronized(this) {
            // Copying and clearing the flags in one locked step means an invalidateAll() that runs
            // during this pass keeps its bit for the next pass.
            aDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        {
            // 0x3 covers the 0x2 set by invalidateAll(), so the first rebind always reaches this call.
            if ((aDirtyFlags & 0x3L) != 0L) {
                TextViewBindingAdapter.setText(this.titleText, null);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this) {
             // True from construction until the first executeBindings(), and again after each
             // invalidateAll().
             if (this.dirtyFlags != 0) {
                 return true;
             }
        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing a value, so no variable can alter the title.
        return true;
    }
}
