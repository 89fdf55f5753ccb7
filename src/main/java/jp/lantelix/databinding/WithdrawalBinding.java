/*
 * Drives the withdrawal page from a WithdrawalViewModel and eight click listeners. Four Boolean
 * LiveData values, for review loading, verified, no items and all selected, decide whether a
 * loader, two text views and the two submit buttons are visible. Each listener is attached to a
 * reason layout, the card or the submit button. Setters and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings() copies and clears those bits under the lock,
 * reads and registers a LiveData again only when its bit, the view-model bit or the full-rebind
 * bit is set, and updates only the views whose mask matches.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import app.handler.SafeClickListener;
import app.withdrawal.ui.WithdrawalViewModel;
import jp.lantelix.R;
import jp.lantelix.pages.withdrawal.ReasonLeaveLayout;
import jp.lantelix.views.button.DisableButton;
import jp.lantelix.views.button.PrimaryButton;
import jp.lantelix.views.edittext.NormalEditText;
import jp.lantelix.views.header.TopHeader;
import jp.lantelix.views.loading.CenteringLoader;

/**
 * Concrete withdrawal binding. The bits of mDirtyFlags are 0x1 review loading, 0x2 verified, 0x4
 * no items, 0x8 all selected, 0x10 to 0x800 the eight click listeners, 0x1000 view model, and
 * 0x2000 full rebind, which invalidateAll() sets.
 */
public final class WithdrawalBinding extends WithdrawalBaseBinding {

    /**
     * Slots 13 to 20 are found by id; mapBindings() is given 21 slots, one past the highest.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdrawal_header, 13);
        sViewsWithIds.put(R.id.linear_layout_item_point_history, 14);
        sViewsWithIds.put(R.id.textview_withdrawal_guide, 15);
        sViewsWithIds.put(R.id.check_box_checked_all_items, 16);
        sViewsWithIds.put(R.id.image_view_reason_leave, 17);
        sViewsWithIds.put(R.id.text_view_guide_reason_leave_others, 18);
        sViewsWithIds.put(R.id.edittext_reason_leave_others, 19);
        sViewsWithIds.put(R.id.layout_withdrawal_button, 20);
    }

    /**
     * All bits are set so hasPendingBindings() is true before the first pass; invalidateAll() in the constructor narrows it to
     * 0x2000.
     */
    public long mDirtyFlags = -1L;
    /**
     * Text view that is GONE while hasNoItems is true and VISIBLE otherwise.
     */
    public final TextView mboundView1;
    /**
     * Loader that is VISIBLE only while isReviewLoading is true.
     */
    public final CenteringLoader mboundView12;
    /**
     * Text view that is GONE once isVerified is true and VISIBLE otherwise.
     */
    public final TextView mboundView9;

    public WithdrawalBinding(View view, androidx.databinding.DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 21, null, sViewsWithIds));
    }
    private WithdrawalBinding(View view, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        // Slot order does not follow reason number: reason1 is slot 4, reason2 slot 5, reason3
        // slot 2, reason4 slot 6, reason5 slot 3 and reason6 slot 7; the submit button is slot 10,
        // the disabled button slot 11 and the card slot 8.
        super(component, view, (DisableButton) bindings[11],
            (PrimaryButton) bindings[10], (MaterialCardView) bindings[8],
            (AppCompatCheckBox) bindings[16], (NormalEditText) bindings[19],
            (AppCompatImageView) bindings[17], (ReasonLeaveLayout) bindings[4], (ReasonLeaveLayout) bindings[5],
            (ReasonLeaveLayout) bindings[2], (ReasonLeaveLayout) bindings[6], (ReasonLeaveLayout) bindings[3],
            (ReasonLeaveLayout) bindings[7], (TextView) bindings[18], (TopHeader) bindings[13]);
        // Tags are cleared only on views this class binds; the views found by id (check box, edit
        // text, icon, guide and header) are left as they are.
        this.disabledSubmitButton.setTag(null);
        this.submitButton.setTag(null);
        this.cardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (CenteringLoader) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.reason1Layout.setTag(null);
        this.reason2Layout.setTag(null);
        this.reason3Layout.setTag(null);
        this.reason4Layout.setTag(null);
        this.reason5Layout.setTag(null);
        this.reason6Layout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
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
            // 0x2000 appears in every mask in executeBindings(), so the first pass sets every
            // bound view.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object component, int field) {
        // The index must match the slot given to updateLiveDataRegistration() in executeBindings(): 0 review loading, 1 verified, 2 no
        // items, 3 all selected.
        switch (index) {
            case 0 :
                return fooIsReviewLoading((LiveData<?>) component, field);
            case 1 :
                return fooIsVerified((LiveData<?>) component, field);
            case 2 :
                return fooHasNoItems((LiveData<?>) component, field);
            case 3 :
                return fooIsAllSelected((LiveData<?>) component, field);
        }
        return false;
    }
    /**
     * Only field id 0 counts; it sets bit 0x1, and returning true marks that a rebind is needed.
     */
    private boolean fooIsReviewLoading(LiveData<?> isReviewLoading, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for the LiveData at slot 1.
     */
    private boolean fooIsVerified(LiveData<?> isVerified, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for the LiveData at slot 2.
     */
    private boolean fooHasNoItems(LiveData<?> hasNoItems, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 for the LiveData at slot 3, which governs the two submit buttons.
     */
    private boolean fooIsAllSelected(LiveData<?> isAllSelected, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps a change made during the pass as a bit for
            // the next pass.
            mDirtyFlags = 0L;
        }
        // The listeners are read as View.OnClickListener; a null listener is passed to
        // setOnClickListener as it is.
        View.OnClickListener reason3ClickListener = this.mReason3ClickListener;
        View.OnClickListener reason6ClickListener = this.mReason6ClickListener;
        View.OnClickListener reason1ClickListener = this.mReason1ClickListener;
        View.OnClickListener submitClickListener = this.mSubmitClickListener;
        View.OnClickListener reason2ClickListener = this.mReason2ClickListener;
        View.OnClickListener cardClickListener = this.mCardClickListener;
        View.OnClickListener reason5ClickListener = this.mReason5ClickListener;
        View.OnClickListener reason4ClickListener = this.mReason4ClickListener;
        WithdrawalViewModel Variable = this.mViewModel;
        int verifiedVisibility;
        int noItemsVisibility;
        int loaderVisibility;
        int submitVisibility;
        int disabledSubmitVisibility;
        // 0x300f is the four LiveData bits plus the view model 0x1000 and the full rebind 0x2000.
        // Listener bits 0x10 to 0x800 lie outside it, so setSubmitClickListener() alone, leaving
        // 0x80, skips every LiveData read and matches only mask 0x2080.
        if ((0x300fL & dirtyFlags) != 0L) {
            // 0x3001 is review loading plus the view model and full rebind; a new view model
            // matches all four such masks, so each LiveData is registered again against that
            // model.
            long dirtyFlags1 = dirtyFlags & 0x3001L;
            if (dirtyFlags1 != 0L) {
                LiveData<Boolean> isReviewLoading = Variable != null ? Variable.isReviewLoading() : null;
                // Slot 0 must match the index that onFieldChange() routes to fooIsReviewLoading();
                // a null view model passes null and drops the old registration.
                updateLiveDataRegistration(0, isReviewLoading);
                boolean isReviewLoading1 = ViewDataBinding.safeUnbox(isReviewLoading != null ? isReviewLoading.getValue() : null);
                if (dirtyFlags1 != 0L) {
                    dirtyFlags |= isReviewLoading1 ? 0x800000L : 0x400000L;
                }
                // safeUnbox makes a null model or value false, which leaves the loader GONE.
                loaderVisibility = isReviewLoading1 ? View.VISIBLE : View.GONE;
            } else {
                loaderVisibility = 0;
            }
            long dirtyFlags2 = dirtyFlags & 0x3002L;
            if (dirtyFlags2 != 0L) {
                LiveData<Boolean> isVerified = Variable != null ? Variable.isVerified() : null;
                updateLiveDataRegistration(1, isVerified);
                boolean isVerified1 = ViewDataBinding.safeUnbox(isVerified != null ? isVerified.getValue() : null);
                if (dirtyFlags2 != 0L) {
                    dirtyFlags |= isVerified1 ? 0x8000L : 0x4000L;
                }
                // Inverted: verified true hides mboundView9, and false, including no view model,
                // shows it.
                verifiedVisibility = isVerified1 ? View.GONE : View.VISIBLE;
            } else {
                verifiedVisibility = 0;
            }
            long dirtyFlags3 = dirtyFlags & 0x3004L;
            if (dirtyFlags3 != 0L) {
                LiveData<Boolean> hasNoItems = Variable != null ? Variable.getHasNoItems() : null;
                updateLiveDataRegistration(2, hasNoItems);
                boolean hasNoItems1 = ViewDataBinding.safeUnbox(hasNoItems != null ? hasNoItems.getValue() : null);
                if (dirtyFlags3 != 0L) {
                    dirtyFlags |= hasNoItems1 ? 0x20000L : 0x10000L;
                }
                // Also inverted: hasNoItems true hides mboundView1, and false shows it.
                noItemsVisibility = hasNoItems1 ? View.GONE : View.VISIBLE;
            } else {
                noItemsVisibility = 0;
            }
            long dirtyFlags4 = dirtyFlags & 0x3008L;
            if (dirtyFlags4 != 0L) {
                LiveData<Boolean> isAllSelected = Variable != null ? Variable.isAllSelected() : null;
                updateLiveDataRegistration(3, isAllSelected);
                boolean isAllSelected1 = ViewDataBinding.safeUnbox(isAllSelected != null ? isAllSelected.getValue() : null);
                if (dirtyFlags4 != 0L) {
                    if (isAllSelected1) {
                        dirtyFlags |= 0x80000L | 0x200000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x100000L;
                    }
                }
                // True shows submitButton and hides disabledSubmitButton; false, including a null
                // value, does the reverse, so exactly one of the two is visible.
                submitVisibility = isAllSelected1 ? View.VISIBLE : View.GONE;
                disabledSubmitVisibility = isAllSelected1 ? View.GONE : View.VISIBLE;
            } else {
                submitVisibility = 0;
                disabledSubmitVisibility = 0;
            }
        } else {
            // These zeros are never applied, because every mask guarding their use contains only
            // bits that are clear on this branch.
            loaderVisibility = 0;
            verifiedVisibility = 0;
            noItemsVisibility = 0;
            submitVisibility = 0;
            disabledSubmitVisibility = 0;
        }

        // Both buttons are set in one block, so a pass never leaves them both visible.
        if ((dirtyFlags & 0x3008L) != 0L) {

            this.disabledSubmitButton.setVisibility(disabledSubmitVisibility);
            this.submitButton.setVisibility(submitVisibility);
        }
        // The listener masks leave out 0x1000, so replacing the view model does not set listeners
        // again; only the listener's own bit or a full rebind does.
        if ((dirtyFlags & 0x2080L) != 0L) {

            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x2200L) != 0L) {

            this.cardView.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {

            this.mboundView1.setVisibility(noItemsVisibility);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {

            this.mboundView12.setVisibility(loaderVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {

            this.mboundView9.setVisibility(verifiedVisibility);
        }
        // Listener bits do not follow reason order: reason1 uses 0x40, reason2 0x100, reason3
        // 0x10, reason4 0x800, reason5 0x400, reason6 0x20 and the card 0x200.
        if ((0x2040L & dirtyFlags) != 0L) {

            this.reason1Layout.setOnClickListener(reason1ClickListener);
        }
        if ((0x2100L & dirtyFlags) != 0L) {

            this.reason2Layout.setOnClickListener(reason2ClickListener);
        }
        if ((0x2010L & dirtyFlags) != 0L) {

            this.reason3Layout.setOnClickListener(reason3ClickListener);
        }
        if ((0x2800L & dirtyFlags) != 0L) {

            this.reason4Layout.setOnClickListener(reason4ClickListener);
        }
        if ((0x2400L & dirtyFlags) != 0L) {

            this.reason5Layout.setOnClickListener(reason5ClickListener);
        }
        if ((dirtyFlags & 0x2020L) != 0L) {

            this.reason6Layout.setOnClickListener(reason6ClickListener);
        }
    }

    @Override
    public final void setReason3ClickListener(SafeClickListener.ShortDelayClickListener ClickListener) {
        this.mReason3ClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x10 matches only mask 0x2010 in executeBindings(), so this change sets no
            // visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
    @Override
    public final void setReason4ClickListener(SafeClickListener.ShortDelayClickListener ClickListener) {
        this.mReason4ClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public final void setReason5ClickListener(SafeClickListener.ShortDelayClickListener ClickListener) {
        this.mReason5ClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public final void setCardClickListener(SafeClickListener.ShortDelayClickListener ClickListener) {
        this.mCardClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public final void setReason6ClickListener(SafeClickListener.ShortDelayClickListener ClickListener) {
        this.mReason6ClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }
    @Override
    public final void setSubmitClickListener(SafeClickListener.ShortDelayClickListener ClickListener) {
        this.mSubmitClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
    @Override
    public final void setViewModel(WithdrawalViewModel Variable) {
        this.mViewModel = Variable;
        synchronized (this) {
            // 0x1000 is in all four LiveData masks and in none of the listener masks.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }
    @Override
    public final void setReason1ClickListener(SafeClickListener.ShortDelayClickListener ClickListener) {
        this.mReason1ClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final void setReason2ClickListener(SafeClickListener.ShortDelayClickListener ClickListener) {
        this.mReason2ClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known variable id goes to its setter, with a cast to the declared type.
        boolean variableSet = true;
        if (jp.lantelix.BR.reason3ClickListener == variableId) {
            setReason3ClickListener((SafeClickListener.ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.reason4ClickListener == variableId) {
            setReason4ClickListener((SafeClickListener.ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.reason5ClickListener == variableId) {
            setReason5ClickListener((SafeClickListener.ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.cardClickListener == variableId) {
            setCardClickListener((SafeClickListener.ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.reason6ClickListener == variableId) {
            setReason6ClickListener((SafeClickListener.ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.submitClickListener == variableId) {
            setSubmitClickListener((SafeClickListener.ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.viewModel == variableId) {
            setViewModel((WithdrawalViewModel) variable);
        }
        else if (jp.lantelix.BR.reason1ClickListener == variableId) {
            setReason1ClickListener((SafeClickListener.ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.reason2ClickListener == variableId) {
            setReason2ClickListener((SafeClickListener.ShortDelayClickListener) variable);
        }
        else {
            // An id this layout does not declare returns false and changes nothing.
            variableSet = false;
        }
        return variableSet;
    }
}
