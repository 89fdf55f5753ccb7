/*
 * Binds a footer row of three images to three click listeners held in inherited ClickBindingBase
 * fields. Each setter stores its listener, sets one flag bit, notifies property callbacks and
 * requests a rebind. executeBindings() then snapshots the flags and updates only the images whose
 * mask matches. The back and forward images also switch to an active drawable whenever their
 * listener is non-null, while the next image only gets its listener.
 */
package jp.lantelix.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.lantelix.R;
import androidx.appcompat.content.res.AppCompatResources;

public final class FooterNavBinding extends ClickBindingBase {

    /**
     * Flag bits: 0x1 onNextClick, 0x2 onCloseClick, 0x4 onCancelClick and 0x8 a full rebind from
     * invalidateAll(). The masks 0x9, 0xA and 0xC pair each field with the full rebind.
     */
    public long dirtyFlags = -1L;

    public final AppCompatImageView backImage;

    public final AppCompatImageView forwardImage;

    public final AppCompatImageView nextImage;

    public FooterNavBinding(final View root, final DataBindingComponent bindingComponent){
        // viewIds is null, so all four slots, the root and three images, come from the layout's
        // tags rather than an id table.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FooterNavBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings){
        super(bindingComponent, root);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.backImage = ((AppCompatImageView) bindings[1]);
        this.backImage.setTag(null);
        this.forwardImage = ((AppCompatImageView) bindings[2]);
        this.forwardImage.setTag(null);
        this.nextImage = ((AppCompatImageView) bindings[3]);
        this.nextImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The full-rebind bit 0x8 makes the first pass apply all three listeners, null ones
        // included, and choose both drawables.
        invalidateAll();
    }

    @Override
    public final void executeBindings(){
        boolean viewUtilGetDrawableNextButtonEnabledJavaLangObjectIntE = false;
        boolean viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntA = false;
        int viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntC = 0;
        long aDirtyFlags = 0L;
        View.OnClickListener stateOnBackClick = null;
        View.OnClickListener stateOnNextClick = null;
        View.OnClickListener stateOnCloseClick = null;

        synchronized(this) {
            // Taking and clearing the flags together means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            aDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listeners are read once per pass: back takes mOnNextClick, forward mOnCloseClick and
        // next mOnCancelClick, the same pairing that the setters' bits select.
        stateOnBackClick = this.mOnNextClick;
        stateOnNextClick = this.mOnCloseClick;
        stateOnCloseClick = this.mOnCancelClick;
        Drawable viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntB = null;
        Drawable viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntF = null;

        {
            // Example: after setOnNextClick(l) with l non-null the snapshot is 0x1; 0x1 & 0x9 is
            // nonzero, so this block picks footer_back_active, while 0x1 & 0xA and 0x1 & 0xC are
            // zero and the other two images keep their state.
            if ((aDirtyFlags & 0x9L) != 0L) {
                viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntA = (stateOnBackClick) != (null);
                if ((aDirtyFlags & 0x9L) != 0) {
                        aDirtyFlags |= ((viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntA) ? (0x80L) : (0x40L));
                }
                // A null listener selects the plain footer_back drawable, so clearing the listener
                // also reverts the image.
                viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntC = ((viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntA) ? (R.drawable.footer_back_active) : (R.drawable.footer_back));
                // Loaded through AppCompatResources with the image's own context, so the drawable
                // resolves against that view's theme.
                viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntB = AppCompatResources.getDrawable(this.backImage.getContext(), viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntC);
            }
        }
        {
            if ((aDirtyFlags & 0xAL) != 0L) {
                viewUtilGetDrawableNextButtonEnabledJavaLangObjectIntE = (stateOnNextClick) != (null);
                if ((aDirtyFlags & 0xAL) != 0) {
                        aDirtyFlags |= ((viewUtilGetDrawableNextButtonEnabledJavaLangObjectIntE) ? (0x20L) : (0x10L));
                }
                // The forward image makes the same choice: footer_forward_active when
                // mOnCloseClick is set, footer_forward otherwise.
                viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntF = AppCompatResources.getDrawable(this.forwardImage.getContext(), ((viewUtilGetDrawableNextButtonEnabledJavaLangObjectIntE) ? (R.drawable.footer_forward_active) : (R.drawable.footer_forward)));
            }
        }
        // Drawables are computed first and applied here under the same mask test, so a listener
        // and its image are always updated together.
        if ((aDirtyFlags & 0x9L) != 0L) {
            this.backImage.setOnClickListener(stateOnBackClick);
            this.backImage.setImageDrawable(viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntB);
        }
        if ((aDirtyFlags & 0xAL) != 0L) {
            this.forwardImage.setOnClickListener(stateOnNextClick);
            this.forwardImage.setImageDrawable(viewUtilGetDrawableBackButtonEnabledJavaLangObjectIntF);
        }
        // The next image has no drawable logic; only its listener is replaced.
        if ((aDirtyFlags & 0xCL) != 0L) {
            this.nextImage.setOnClickListener(stateOnCloseClick);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The listeners are plain fields, not observables, so no change arrives here.
        return false;
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this) {
             if (this.dirtyFlags != 0) {
                 return true;
             }
        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; bits already set by setters can
                // be dropped because 0x8 matches all three masks anyway.
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setOnNextClick(final View.OnClickListener onNextClick){
        // Sets 0x1, so only the back image is rebound.
        this.mOnNextClick = onNextClick;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks about the new listener; requestRebind() then schedules
        // the pass that applies it.
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setOnCloseClick(final View.OnClickListener onCloseClick){
        // Sets 0x2, so only the forward image is rebound.
        this.mOnCloseClick = onCloseClick;
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public final void setOnCancelClick(final View.OnClickListener onCancelClick){
        // Sets 0x4, so only the next image's listener is rebound.
        this.mOnCancelClick = onCancelClick;
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on the BR id; a value that is not a View.OnClickListener fails the cast with
        // ClassCastException, and null clears that image's listener.
        if (jp.lantelix.BR.onNextClick == variableId) {
            setOnNextClick((View.OnClickListener) variable);
        }
        else if (jp.lantelix.BR.onCloseClick == variableId) {
            setOnCloseClick((View.OnClickListener) variable);
        }
        else if (jp.lantelix.BR.onCancelClick == variableId) {
            setOnCancelClick((View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }
}
