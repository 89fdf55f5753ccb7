/*
 * Binds the lot-drawing screen: a round header, a Lottie animation, a prize value text and a start
 * button inside a LinearLayoutCompat root. The root goes to LinearBindingBase as its content
 * layout, and the other views are cast to check the layout and then dropped. With no variables or
 * observers, each pass only clears the pending flag, so this binding never writes to any of these
 * views.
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

public final class LotDrawBinding extends LinearBindingBase {

    /**
     * Maps the four inner view ids to slots 1 to 4; slot 0 is the root.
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
     * Starts with every bit set; invalidateAll() narrows it to 0x2 before anything reads it.
     */
    public long dirtyFlags = -1L;

    public LotDrawBinding(final View root, final DataBindingComponent bindingComponent){
        // Five slots: the root plus the four listed views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LotDrawBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings){
        // Slot 0 is cast here because it becomes the base class's contentLayout.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[0]);
        // the remaining views are only type-checked
        final LottieAnimationView drawLotAnimation = (LottieAnimationView) bindings[2];
        final PrimaryButton startLotButton = (PrimaryButton) bindings[4];
        final RoundHeader header = (RoundHeader) bindings[1];
        final TextView prizeValueText = (TextView) bindings[3];
        // The same root view is also tagged with this binding just below.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            // No state to apply, so the pass only resets the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this) {
             // Pending from construction until the first pass and after any invalidateAll().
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
        // Nothing is observed, so no notification causes a rebind.
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps no value.
        return true;
    }
}
