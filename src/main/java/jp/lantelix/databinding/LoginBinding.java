/*
 * Drives a login screen from a LoginViewModel's LiveData through the data binding library. The
 * constructor maps the views, passes them to LoginBindingBase and invalidates everything. After
 * that, setters and LiveData callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings reads those bits to decide which model values to read again and which views to
 * update. Five LiveData values are watched under local ids 0 to 4 (loading, hasError, canSubmit,
 * hasMessage and message), and each drives the visibility of one or two views. The click listener
 * and the form model are set on two of the buttons.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.card.viewmodel.CardMenuClickListener;
import jp.lantelix.R;
import jp.lantelix.views.button.DisableButton;
import jp.lantelix.views.button.LinkButton;
import jp.lantelix.views.button.PrimaryButton;
import jp.lantelix.views.edittext.NormalEditText;
import jp.lantelix.views.header.TopHeader;
import jp.lantelix.views.loading.CenteringLoader;

public final class LoginBinding extends LoginBindingBase {

    /**
     * These views are found by id rather than by a binding tag. mapBindings puts them at slots 8
     * to 15 of its sixteen-element array, and slots 8, 11 and 14 are passed on to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_header, 8);
        sViewsWithIds.put(R.id.card_registration_belc_login_icon_image, 9);
        sViewsWithIds.put(R.id.text_id, 10);
        sViewsWithIds.put(R.id.edittext_id, 11);
        sViewsWithIds.put(R.id.text_password, 12);
        sViewsWithIds.put(R.id.textinput_password, 13);
        sViewsWithIds.put(R.id.edittext_password, 14);
        sViewsWithIds.put(R.id.layout_login_button, 15);
    }
    /**
     * Bits 0x1 to 0x10 mark the five LiveData values, 0x20 the click listener, 0x40 the form
     * model, 0x80 the view model and 0x100 a full invalidation. The initial -1L has every bit set.
     */
    public long dirtyFlags = -1L;
    public LoginBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayoutCompat, slots 1 to 7 hold the views that carry binding
     * expressions, and slots 8 to 15 hold the views listed in sViewsWithIds.
     */
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (DisableButton) bindings[4]
                , (PrimaryButton) bindings[3]
                , (LinkButton) bindings[6]
                , (NormalEditText) bindings[11]
                , (NormalEditText) bindings[14]
                , (TopHeader) bindings[8]
                , (CenteringLoader) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        this.disableButton.setTag(null);
        this.primaryButton.setTag(null);
        this.linkButton.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.loader.setTag(null);
        this.errorText.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        // Tagging the root with the binding lets the library find this binding again from the
        // view.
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
            // This overwrites the flags rather than ORing into them. 0x100 alone is enough because
            // every mask in executeBindings includes it.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so 0
        // is loading, 1 hasError, 2 canSubmit, 3 hasMessage and 4 message. Returning true tells
        // the library that a rebind is needed.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelLoading((LiveData) object, fieldId);
        case 1 :
            return onChangeViewModelHasError((LiveData) object, fieldId);
        case 2 :
            return onChangeViewModelCanSubmit((LiveData) object, fieldId);
        case 3 :
            return onChangeViewModelHasMessage((LiveData) object, fieldId);
        case 4 :
            return onChangeViewModelMessage((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the loading bit; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(LiveData ViewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(LiveData ViewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMessage(LiveData ViewModelHasMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(LiveData ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock before any work is done. A change that
        // arrives during this pass sets the field again and schedules another rebind instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The click listener goes to primaryButton and the form model to linkButton. Each is set
        // only when its own bit or a full invalidation is pending.
        View.OnClickListener backClickListener = this.mClickListener;
        View.OnClickListener nextClickListener = this.mFormModel;
        login.LoginViewModel viewModel = this.mViewModel;
        java.lang.String viewModelMessageGet = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelHasErrorViewGONEViewVISIBLE = 0;
        int viewModelCanSubmitViewVISIBLEViewGONE = 0;
        int viewModelCanSubmitViewGONEViewVISIBLE = 0;
        int viewModelHasMessageViewGONEViewVISIBLE = 0;
        int viewModelMessageNullViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasError = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSubmit = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;

        // 0x19f is the union of the five LiveData bits, the view model bit and the invalidate bit.
        // If none of them is set, no model value is read at all.
        if ((dirtyFlags & 0x19fL) != 0) {

            // Example: after setViewModel only 0x80 is set. Every block below runs, because each
            // mask includes 0x80, but the listener checks against 0x120 and 0x140 do not.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registering again on each pass keeps slot 0 observing whichever loading
                    // LiveData the current view model returns, so that object's changes reach
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelLoading);

                    // safeUnbox turns a missing LiveData or a null value into false, so the loader
                    // stays GONE until loading is true.
                    boolean viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                    if (viewModelLoadingGet) {
                        // These higher bits only record the branch taken in the local copy; the
                        // field itself is not touched.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }

                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasError
                        viewModelHasError = viewModel.getHasError();
                    }
                    updateLiveDataRegistration(1, viewModelHasError);

                    boolean viewModelHasErrorGet = ViewDataBinding.safeUnbox(viewModelHasError != null ? viewModelHasError.getValue() : null);
                    if (viewModelHasErrorGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }

                    // read viewModel.hasError.get() ? View.GONE : View.VISIBLE
                    viewModelHasErrorViewGONEViewVISIBLE = viewModelHasErrorGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSubmit
                        viewModelCanSubmit = viewModel.getCanSubmit();
                    }
                    updateLiveDataRegistration(2, viewModelCanSubmit);

                    // canSubmit feeds two opposite visibilities, so after this pass one of
                    // primaryButton and disableButton is VISIBLE and the other is GONE.
                    boolean viewModelCanSubmitGet = ViewDataBinding.safeUnbox(viewModelCanSubmit != null ? viewModelCanSubmit.getValue() : null);
                    if (viewModelCanSubmitGet) {
                        dirtyFlags |= 0x400L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x20000L;
                    }

                    // read viewModel.canSubmit.get() ? View.VISIBLE : View.GONE
                    viewModelCanSubmitViewVISIBLEViewGONE = viewModelCanSubmitGet ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.canSubmit.get() ? View.GONE : View.VISIBLE
                    viewModelCanSubmitViewGONEViewVISIBLE = viewModelCanSubmitGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMessage
                        viewModelHasMessage = viewModel.getHasMessage();
                    }
                    updateLiveDataRegistration(3, viewModelHasMessage);

                    boolean viewModelHasMessageGet = ViewDataBinding.safeUnbox(viewModelHasMessage != null ? viewModelHasMessage.getValue() : null);
                    if (viewModelHasMessageGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }

                    // read viewModel.hasMessage.get() ? View.GONE : View.VISIBLE
                    viewModelHasMessageViewGONEViewVISIBLE = viewModelHasMessageGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateLiveDataRegistration(4, viewModelMessage);

                    // Unlike the Boolean values, the message is used as it is. A null string hides
                    // errorText, and any non-null string shows it.
                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.getValue();
                    }

                    // read viewModel.message.get() == null
                    boolean viewModelMessageNull = viewModelMessageGet == null;
                    if (viewModelMessageNull) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }

                    // read viewModel.message.get() == null ? View.GONE : View.VISIBLE
                    viewModelMessageNullViewGONEViewVISIBLE = viewModelMessageNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }

        // Each write uses the same mask as the read that feeds it, so a view is touched only when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x184L) != 0) {

                this.disableButton.setVisibility(viewModelCanSubmitViewGONEViewVISIBLE);
            this.primaryButton.setVisibility(viewModelCanSubmitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {

                this.primaryButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {

                this.linkButton.setOnClickListener(nextClickListener);
        }
        // Example: if loading becomes true, onFieldChange sets 0x1. Only the 0x181 read and this
        // loader update then run, which makes the loader VISIBLE.
        if ((dirtyFlags & 0x181L) != 0) {

                this.loader.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // errorText gets both its text and its visibility from the single message read above.
        if ((dirtyFlags & 0x190L) != 0) {

                TextViewBindingAdapter.setText(this.errorText, viewModelMessageGet);
                this.errorText.setVisibility(viewModelMessageNullViewGONEViewVISIBLE);
        }
        // messageText is hidden when hasMessage is true, and titleText below is hidden when
        // hasError is true.
        if ((dirtyFlags & 0x188L) != 0) {

                this.messageText.setVisibility(viewModelHasMessageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                this.titleText.setVisibility(viewModelHasErrorViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void setViewModel(login.LoginViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
                dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }
    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        // On its own, bit 0x20 limits the next rebind to setting primaryButton's listener again.
        this.mClickListener = ClickListener;
        synchronized(this) {
                dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public final void setFormModel(CardMenuClickListener FormModel) {
        // Bit 0x40 does the same for linkButton's listener.
        this.mFormModel = FormModel;
        synchronized(this) {
                dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id this layout does not declare, and the value is not
        // stored.
        boolean variableSet = true;
        if (jp.lantelix.BR.viewModel == variableId) {
            setViewModel((login.LoginViewModel) variable);
        }
        else if (jp.lantelix.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (jp.lantelix.BR.formModel == variableId) {
            setFormModel((CardMenuClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
