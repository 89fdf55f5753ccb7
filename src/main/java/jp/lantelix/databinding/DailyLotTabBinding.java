/*
 * Binds the tab screen holding a TopHeader, a TabLayout with two TabItems, two notice ImageViews
 * and a fragment container under a ConstraintLayout root. The constructor maps eight slots, casts
 * each view to confirm the layout matches, tags the root and requests the first pass. The casts
 * keep no references, so callers cannot reach these views through this binding.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import jp.lantelix.R;
import jp.lantelix.views.header.TopHeader;

/**
 * Binding for the daily-lot tab screen. It has no variables, so executeBindings() only clears flags and no view
 * is updated after construction.
 */
public final class DailyLotTabBinding extends AbstractViewBinding{

    /**
     * Slots 1 to 7 follow the order of the ids; slot 0 is left for the root.
     */
    public static final SparseIntArray viewIds;

    static{
        viewIds = new SparseIntArray();
        viewIds.put(R.id.daily_lot_detail_header, 1);
        viewIds.put(R.id.tab_layout, 2);
        viewIds.put(R.id.tab_item_daily_lot, 3);
        viewIds.put(R.id.tab_item_coming_store_point, 4);
        viewIds.put(R.id.textview_tab_daily_lot_notice, 5);
        viewIds.put(R.id.textview_tab_stamp_lot_detail_notice, 6);
        viewIds.put(R.id.fragment_container, 7);
    }

    /**
     * Overwritten with 0x2 by invalidateAll() inside the constructor, so -1 is never seen once the
     * object is built.
     */
    public long dirtyFlags = -1L;

    public DailyLotTabBinding(final View root, final DataBindingComponent bindingComponent){
        // Eight slots cover the root plus the seven listed views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private DailyLotTabBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings){
        super(bindingComponent, root);
        // the remaining views are only type-checked
        final TopHeader header = (TopHeader) bindings[1];
        final FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[7];
        final TabItem comingStorePointTab = (TabItem) bindings[4];
        final TabItem dailyLotTab = (TabItem) bindings[3];
        final TabLayout tabLayout = (TabLayout) bindings[2];
        final ImageView dailyLotNotice = (ImageView) bindings[5];
        final ImageView stampLotDetailNotice = (ImageView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up later from the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            // Clearing the flags is the whole pass, since nothing here depends on variables.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this) {
             // Any nonzero value, including the initial all-bits pattern, counts as pending.
             if (this.dirtyFlags != 0) {
                 return true;
             }
        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                // invalidateAll() sets a single pending bit, and hasPendingBindings() reports true until executeBindings() clears it.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so every notification is ignored.
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id while keeping nothing.
        return true;
    }
}
