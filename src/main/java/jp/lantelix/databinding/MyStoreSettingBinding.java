/*
 * Keeps the my-store settings screen in step with a FlyerEventCalendarViewModel: a loader against
 * a content container, an empty view against a list, and a subtitle text. setViewModel() and the
 * LiveData callbacks record changes by ORing bits into mDirtyFlags and requesting a rebind.
 * executeBindings() then copies and clears those bits under the object's lock. It reads and
 * registers again only the LiveData whose bit, the view-model bit or the full-rebind bit is set,
 * and it touches only the views those bits govern. The constructor ends with invalidateAll() so
 * that the first pass sets every bound view.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.calendar.FlyerEventCalendarViewModel;
import jp.lantelix.R;
import jp.lantelix.views.loading.CenteringLoader;

/**
 * Binding for the my-store settings layout. The bits of mDirtyFlags are 0x1 loading, 0x2 empty,
 * 0x4 address, 0x8 view model, and 0x10 full rebind, which invalidateAll() sets.
 */
public final class MyStoreSettingBinding extends ContentBinding {

    /**
     * Maps three view ids to binding slots 7 to 9, so mapBindings() finds those views by id; slots
     * 0 to 6 hold the views cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_setting_message, 7);
        sViewsWithIds.put(R.id.button_add_mystore, 8);
        sViewsWithIds.put(R.id.text_view_select_my_store, 9);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before the first pass; the
     * constructor's invalidateAll() then narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * Content container: shown while loading is false and hidden while it is true.
     */
    public final ConstraintLayout mboundView1;
    /**
     * Loader view: visible only while the loading LiveData holds true.
     */
    public final CenteringLoader mboundView6;

    public MyStoreSettingBinding(View root, androidx.databinding.DataBindingComponent component) {
        // 10 is the slot count, one past the highest slot, 9, used in sViewsWithIds.
        this(root, component, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds));
    }
    private MyStoreSettingBinding(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        super(component, root, (AppCompatButton) bindings[8],
            (LinearLayoutCompat) bindings[2], (ConstraintLayout) bindings[3],
            (RecyclerView) bindings[5], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[4]);
        // The bound views' tags are cleared once mapBindings() has placed the views into their
        // slots.
        this.linearLayout.setTag(null);
        this.constraintLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (CenteringLoader) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // Replaces the flags rather than ORing into them, because 0x10 alone matches every
            // mask in executeBindings() and so already forces a full pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object component, int field) {
        // The index must match the slot number given to updateLiveDataRegistration() for that LiveData in executeBindings(): 0 loading, 1
        // empty, 2 address. Any other index marks nothing.
        switch (index) {
            case 0 :
                return fooLoading((LiveData<?>) component, field);
            case 1 :
                return fooEmpty((LiveData<?>) component, field);
            case 2 :
                return fooAddressValue((LiveData<?>) component, field);
        }
        return false;
    }
    /**
     * Only field id 0, the LiveData value itself, sets bit 0x1; returning true marks that a rebind
     * is needed, and any other field id is ignored.
     */
    private boolean fooLoading(LiveData<?> loading, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as fooLoading(), but it sets bit 0x2 for the empty LiveData registered at slot
     * 1.
     */
    private boolean fooEmpty(LiveData<?> empty, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting bit 0x4 for the LiveData registered at slot 2, which feeds the
     * subtitle text.
     */
    private boolean fooAddressValue(LiveData<?> addressValue, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FlyerEventCalendarViewModel viewModel = this.mViewModel;
        int loaderVisibility;
        int listVisibility;
        int emptyViewVisibility;
        String addressValue;
        int contentVisibility;
        // 0x1f covers the three LiveData bits, the view model and the full rebind. If none is set,
        // the zero placeholders are safe because every view update below is guarded by a narrower
        // mask drawn from these same bits.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 is loading 0x1, view model 0x8 and full 0x10. For example, setViewModel()
            // leaves 0x8, which matches 0x19, 0x1a and 0x1c, so all three LiveData are read again;
            // a lone loading change, 0x1, matches only 0x19.
            long loadingDirtyFlags = dirtyFlags & 0x19L;
            if (loadingDirtyFlags != 0L) {
                LiveData<Boolean> loadingLiveData = viewModel != null ? viewModel.getLoading() : null;
                // Registers at slot 0 so later changes come back as onFieldChange(0, ...); a null
                // view model passes null, which drops any earlier registration at that slot.
                updateLiveDataRegistration(0, loadingLiveData);
                // safeUnbox turns a null LiveData or a null value into false, so with no view
                // model the loader is GONE and the content is VISIBLE.
                boolean loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
                if (loadingDirtyFlags != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x100L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x800L;
                    }
                }
                // True shows the loader and hides the content, and false does the reverse, so
                // exactly one of mboundView6 and mboundView1 is visible.
                loaderVisibility = loading ? View.VISIBLE : View.GONE;
                contentVisibility = loading ? View.GONE : View.VISIBLE;
            } else {
                // Placeholders only: mask 0x19, which guards their use, is clear on this branch.
                loaderVisibility = 0;
                contentVisibility = 0;
            }
            // 0x1a is the empty bit 0x2 plus the view model and full-rebind bits.
            long emptyDirtyFlags = dirtyFlags & 0x1aL;
            if (emptyDirtyFlags != 0L) {
                LiveData<Boolean> emptyViewLiveData = viewModel != null ? viewModel.getEmpty() : null;
                updateLiveDataRegistration(1, emptyViewLiveData);
                boolean empty = ViewDataBinding.safeUnbox(emptyViewLiveData != null ? emptyViewLiveData.getValue() : null);
                if (emptyDirtyFlags != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x40L | 0x400L;
                    } else {
                        dirtyFlags |= 0x20L | 0x200L;
                    }
                }
                // Empty shows linearLayout and hides both the list container and the list itself.
                listVisibility = empty ? View.GONE : View.VISIBLE;
                // A null view model or value unboxes to false, giving an empty view that is GONE
                // and a list that is VISIBLE.
                emptyViewVisibility = empty ? View.VISIBLE : View.GONE;
            } else {
                emptyViewVisibility = 0;
                listVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                // The subtitle comes from the view model's getSelectedDate(), registered at slot
                // 2; a null model or value sets the subtitle from null.
                LiveData<String> addressValueLiveData = viewModel != null ? viewModel.getSelectedDate() : null;
                updateLiveDataRegistration(2, addressValueLiveData);
                addressValue = addressValueLiveData != null ? addressValueLiveData.getValue() : null;
            } else {
                addressValue = null;
            }
        } else {
            // None of the five bits is set, so no view update below runs and these values are
            // never applied.
            contentVisibility = 0;
            loaderVisibility = 0;
            addressValue = null;
            emptyViewVisibility = 0;
            listVisibility = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {

            this.linearLayout.setVisibility(emptyViewVisibility);
            this.constraintLayout.setVisibility(listVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {

            this.mboundView1.setVisibility(contentVisibility);
            this.mboundView6.setVisibility(loaderVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {

            TextViewBindingAdapter.setText(this.subtitleText, addressValue);
        }
    }

    @Override
    public final void setViewModel(FlyerEventCalendarViewModel Variable) {
        // The field is written before the dirty bit is set, so the next executeBindings() reads
        // the new model.
        this.mViewModel = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies the binding's property-change listeners, then schedules the pass that registers
        // the new model's LiveData.
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not taken.
        if (jp.lantelix.BR.viewModel == variableId) {
            setViewModel((FlyerEventCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
