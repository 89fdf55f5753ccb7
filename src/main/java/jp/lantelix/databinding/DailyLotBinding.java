/*
 * Binds the daily lot screen, whose root is a NestedScrollView, without any variables or observed
 * values. The constructor maps the eleven id-listed views into a 12-slot array and casts each one
 * to its expected type, so a layout of the wrong shape fails at once with ClassCastException. It
 * then registers itself on the root and marks one pending pass. Each later executeBindings() pass
 * only clears that mark, so this binding never changes any view after construction.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.lantelix.R;
import jp.lantelix.views.button.PrimaryButton;

public final class DailyLotBinding extends AbstractViewBinding{

    /**
     * Maps each layout view id to its slot in the array from mapBindings(); slot 0 is kept for the
     * root, so the highest index, 11, needs the 12 slots requested below.
     */
    public static final SparseIntArray viewIds;

    static{
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_daily_lot, 1);
        viewIds.put(R.id.linear_layout_belc_lot, 2);
        viewIds.put(R.id.image_view_belc_lot, 3);
        viewIds.put(R.id.button_draw_lot, 4);
        viewIds.put(R.id.layout_card_term_message, 5);
        viewIds.put(R.id.text_term, 6);
        viewIds.put(R.id.linear_layout_contents, 7);
        viewIds.put(R.id.layout_daily_lot_maintenance, 8);
        viewIds.put(R.id.textview_daily_lot_preparation, 9);
        viewIds.put(R.id.imageview_maintenance, 10);
        viewIds.put(R.id.textview_maintenance_message, 11);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll() replaces it with 0x1 before
     * construction finishes.
     */
    public long dirtyFlags = -1L;

    public DailyLotBinding(final View root, final DataBindingComponent bindingComponent){
        // mapBindings() walks the view tree once and returns the views by slot, and the private
        // constructor unpacks them.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private DailyLotBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings){
        super(bindingComponent, root);
        // the remaining views are only type-checked
        final PrimaryButton drawLotButton = (PrimaryButton) bindings[4];
        final ImageView lotImage = (ImageView) bindings[3];
        final ImageView maintenanceImage = (ImageView) bindings[10];
        final LinearLayoutCompat cardTermMessageLayout = (LinearLayoutCompat) bindings[5];
        final ConstraintLayout dailyLotLayout = (ConstraintLayout) bindings[1];
        final ConstraintLayout maintenanceLayout = (ConstraintLayout) bindings[8];
        final LinearLayoutCompat lotLayout = (LinearLayoutCompat) bindings[2];
        final LinearLayoutCompat contentsLayout = (LinearLayoutCompat) bindings[7];
        final AppCompatTextView termText = (AppCompatTextView) bindings[6];
        final TextView preparationText = (TextView) bindings[9];
        final TextView maintenanceMessageText = (TextView) bindings[11];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // The views are already in place, so the requested pass only clears the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            // No variables to apply, so a pass just clears the pending flag under the same lock
            // that invalidateAll() uses.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this) {
             // Any set bit counts as pending; reading under the lock keeps a concurrent
             // invalidateAll() from being seen half-written.
             if (this.dirtyFlags != 0) {
                 return true;
             }
        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                // Single pending bit, cleared by executeBindings(); hasPendingBindings() is true only between the two calls.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no change notification ever leads to a rebind.
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
