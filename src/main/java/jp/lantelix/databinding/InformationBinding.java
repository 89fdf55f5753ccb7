/*
 * Binds the information page by mapping its header, loader, sale and notification buttons and web
 * view. Only the loader's visibility is tied to data, a Boolean loading LiveData on
 * InformationViewModel. setModel, LiveData updates through onFieldChange, and invalidateAll set
 * dirty bits and request a rebind. executeBindings then takes the bits under the lock,
 * re-registers the LiveData and applies the visibility.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.lantelix.R;
import jp.lantelix.pages.information.InformationViewModel;
import jp.lantelix.views.button.RoundButton;
import jp.lantelix.views.header.TopHeader;
import jp.lantelix.views.loading.CenteringLoader;

/**
* インフォーメーションビューを表すデータバインディングクラス
*/
public final class InformationBinding extends InformationBindingBase {
    /**
     * Views found by id and their slots; the constructor reads slot 0 as the root layout and slot
     * 1 as the loader.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        InformationBinding.sViewsWithIds.put(R.id.information_header, 2);
        InformationBinding.sViewsWithIds.put(R.id.information_link, 3);
        InformationBinding.sViewsWithIds.put(R.id.information_sale_button, 4);
        InformationBinding.sViewsWithIds.put(R.id.information_notification_button, 5);
        InformationBinding.sViewsWithIds.put(R.id.information_webview, 6);
    }
    /**
     * Bits: 0x1 means the loading LiveData changed, 0x2 a new model and 0x4 a full invalidate; the
     * constructor's invalidateAll replaces the all-ones start value with 4.
     */
    public long mDirtyFlags = -1L;

    public InformationBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private InformationBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order follows the base constructor: slot 5 goes to notificationButton and slot
        // 4 to saleButton, so swapping them would cross the two buttons.
        super(bindingComponent, root, (TopHeader) bindings[2], (CenteringLoader) bindings[1],
                (RoundButton) bindings[5], (RoundButton) bindings[4], (WebView) bindings[6]);
        // information_link is mapped but not used by any binding
        LinearLayoutCompat informationLink = (LinearLayoutCompat) bindings[3];
        this.loader.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so data binding utilities can
        // retrieve it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int modelLoadingStateVisibleInt = 0;
        java.lang.Boolean modelLoadingStateD = null;
        boolean modelLoadingStateVisibleInt2 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelLoadingState = null;
        final jp.lantelix.pages.information.InformationViewModel model = this.mModel;

        // Mask 7 covers every bit, so any change reaches this block; a null model leaves the
        // LiveData null, which unregisters slot 0.
        if ((dirtyFlags & 7) != 0) {



                if (model != null) {
                    // read model.loadingState
                    modelLoadingState = model.getLoadingState();
                }
                updateLiveDataRegistration(0, modelLoadingState);


                if (modelLoadingState != null) {
                    // read model.loadingState.getValue()
                    modelLoadingStateD = modelLoadingState.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.loadingState.getValue())
                modelLoadingStateVisibleInt2 = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingStateD);
            if((dirtyFlags & 7) != 0) {
                if(modelLoadingStateVisibleInt2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }
                // read ViewDataBinding.safeUnbox(model.loadingState.getValue()) ? View.VISIBLE : View.GONE
                modelLoadingStateVisibleInt = modelLoadingStateVisibleInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: loading true shows the loader with VISIBLE; false or a null value hides it with
        // GONE. The web view and buttons are never changed here.
        if ((dirtyFlags & 7) != 0) {
            this.loader.setVisibility(modelLoadingStateVisibleInt);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the loading LiveData, is observed, and only fieldId 0 sets bit 0x1 and
        // returns true.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData modelLoadingState = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits, but 4 alone still passes mask 7.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setModel(InformationViewModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Reports property id 50; bit 0x2 makes the next pass read the new model's LiveData.
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false.
        if (jp.lantelix.BR.model == variableId) {
            setModel((InformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
