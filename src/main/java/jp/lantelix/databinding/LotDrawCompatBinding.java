/*
 * Binds a lot-drawing layout whose root LinearLayoutCompat becomes LinearBindingBase's content
 * layout. The constructor maps five slots, casts the header, animation, prize text and start
 * button to confirm their types, tags the root with this binding and requests one pass. Only
 * invalidateAll() ever raises a flag, since setVariable() and onFieldChange() never touch the
 * flags.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.lantelix.R;
import jp.lantelix.views.button.PrimaryButton;
import jp.lantelix.views.header.RoundHeader;

/**
 * Same layout slots as LotDrawBinding. There are no variables, so executeBindings() only resets the flags.
 */
public final class LotDrawCompatBinding extends LinearBindingBase {

    /**
     * Id-to-slot table for the four inner views; slot 0 is reserved for the root.
     */
    public static final SparseIntArray viewIds;

    static{
        viewIds = new SparseIntArray();
        viewIds.put(R.id.header_information_detail, 1);
        viewIds.put(R.id.anim_draw_lot, 2);
        viewIds.put(R.id.textview_prize_value, 3);
        viewIds.put(R.id.button_start_lot, 4);
    }

    /**
     * invalidateAll() in the constructor replaces this all-bits value with 0x2.
     */
    public long dirtyFlags = -1L;

    public LotDrawCompatBinding(final View root, final DataBindingComponent bindingComponent){
        // The 5 covers slot 0 for the root and slots 1 to 4 from viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LotDrawCompatBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings){
        // The root is cast to LinearLayoutCompat before the base class stores it as contentLayout.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[0]);
        // the remaining views are only type-checked
        final LottieAnimationView drawLotAnimation = (LottieAnimationView) bindings[2];
        final PrimaryButton startLotButton = (PrimaryButton) bindings[4];
        final RoundHeader header = (RoundHeader) bindings[1];
        final TextView prizeValueText = (TextView) bindings[3];
        this.contentLayout.setTag(null);
        // Lets the binding be fetched again from its root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this) {
             // Any set bit means a pass is still owed.
             if (this.dirtyFlags != 0) {
                 return true;
             }
        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                // Sets the only pending bit; hasPendingBindings() stays true until executeBindings() clears it.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, so no change notification schedules a pass.
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }
}
