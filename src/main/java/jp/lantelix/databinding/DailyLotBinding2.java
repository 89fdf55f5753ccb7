/*
 * Maps a 26-slot view tree, made of a scroll-view root plus views located by id, into a binding
 * that binds no data. The constructor casts each located view to its widget type and clears the
 * root's binding tag. It then tags the root with this binding and marks it dirty once. After that,
 * executeBindings only clears the flag. No field is observed, and setVariable accepts every id
 * without using the value.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.lantelix.R;

public final class DailyLotBinding2 extends AbstractViewBinding {

    /**
     * Slot numbers for views located by id. Slot 0, the root scroll view, is found by its binding
     * tag instead, so the highest slot is 25.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.layout_daily_lot, 1);
        idToIndex.put(R.id.linear_layout_belc_lot, 2);
        idToIndex.put(R.id.image_view_stamp_board_background, 3);
        idToIndex.put(R.id.image_view_stamp_board, 4);
        idToIndex.put(R.id.image_view_point_1, 5);
        idToIndex.put(R.id.image_view_point_2, 6);
        idToIndex.put(R.id.image_view_point_3, 7);
        idToIndex.put(R.id.image_view_point_4, 8);
        idToIndex.put(R.id.image_view_point_5, 9);
        idToIndex.put(R.id.image_view_point_6, 10);
        idToIndex.put(R.id.image_view_point_7, 11);
        idToIndex.put(R.id.image_view_point_8, 12);
        idToIndex.put(R.id.image_view_point_9, 13);
        idToIndex.put(R.id.image_view_point_10, 14);
        idToIndex.put(R.id.image_view_stamp_speech_bubble, 15);
        idToIndex.put(R.id.image_view_belcook, 16);
        idToIndex.put(R.id.button_draw_lot, 17);
        idToIndex.put(R.id.layout_card_term_message, 18);
        idToIndex.put(R.id.text_term, 19);
        idToIndex.put(R.id.linear_layout_contents, 20);
        idToIndex.put(R.id.textview_stamp_card_expires_at, 21);
        idToIndex.put(R.id.layout_daily_lot_maintenance, 22);
        idToIndex.put(R.id.textview_daily_lot_preparation, 23);
        idToIndex.put(R.id.imageview_maintenance, 24);
        idToIndex.put(R.id.textview_maintenance_message, 25);
    }

    /**
     * Only bit 0x1 is used. The start value -1 marks everything dirty until invalidateAll sets
     * 0x1.
     */
    public long dirtyFlags = -1L;


    public DailyLotBinding2(View root_, androidx.databinding.DataBindingComponent bindingComponent) {
        // 26 slots cover indices 0 through 25; no include table is passed, since the layout
        // includes nothing.
        this(root_, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root_, 26, null, idToIndex));
    }

    private DailyLotBinding2(View root_, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root_);


        // Each cast checks that the view under an id has the expected widget type. If a layout
        // change puts a different widget under one of these ids, construction fails with a
        // ClassCastException.
        AppCompatButton button_draw_lot = (AppCompatButton) bindings[17];

        ImageView image_view_belcook = (ImageView) bindings[16];

        ImageView image_view_point_1 = (ImageView) bindings[5];

        ImageView image_view_point_10 = (ImageView) bindings[14];

        ImageView image_view_point_2 = (ImageView) bindings[6];

        ImageView image_view_point_3 = (ImageView) bindings[7];

        ImageView image_view_point_4 = (ImageView) bindings[8];

        ImageView image_view_point_5 = (ImageView) bindings[9];

        ImageView image_view_point_6 = (ImageView) bindings[10];

        ImageView image_view_point_7 = (ImageView) bindings[11];

        ImageView image_view_point_8 = (ImageView) bindings[12];

        ImageView image_view_point_9 = (ImageView) bindings[13];

        ImageView image_view_stamp_board = (ImageView) bindings[4];

        ImageView image_view_stamp_board_background = (ImageView) bindings[3];

        ImageView image_view_stamp_speech_bubble = (ImageView) bindings[15];

        ImageView imageview_maintenance = (ImageView) bindings[24];

        LinearLayoutCompat layout_card_term_message = (LinearLayoutCompat) bindings[18];

        ConstraintLayout layout_daily_lot = (ConstraintLayout) bindings[1];

        ConstraintLayout layout_daily_lot_maintenance = (ConstraintLayout) bindings[22];

        ConstraintLayout linear_layout_belc_lot = (ConstraintLayout) bindings[2];

        LinearLayoutCompat linear_layout_contents = (LinearLayoutCompat) bindings[20];

        AppCompatTextView text_term = (AppCompatTextView) bindings[19];

        TextView textview_daily_lot_preparation = (TextView) bindings[23];

        TextView textview_maintenance_message = (TextView) bindings[25];

        TextView textview_stamp_card_expires_at = (TextView) bindings[21];


        ((NestedScrollView) bindings[0]).setTag(null);
        // Clearing the root scroll view's tag and then tagging the root with this binding lets
        // DataBindingUtil.getBinding find this binding from the view.
        root_.setTag(R.id.dataBinding, this);
        // Schedules one pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit; the requested rebind clears it again without touching any view.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass just resets the flags, and hasPendingBindings then returns
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object localFieldObj, int localFieldId) {
        // No fields are registered, so there are no change notifications to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value, so callers always see the variable as
        // set.
        return true;
    }
}
