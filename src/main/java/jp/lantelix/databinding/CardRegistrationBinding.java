/*
 * Keeps a card registration form's views in step with a CardRegistrationViewModel and three click
 * listeners. Each setter stores its value in a field of the base class, sets one bit in
 * mDirtyFlags and asks for a rebind. onFieldChange sets a bit when one of seven observed LiveData
 * values changes. executeBindings later takes and clears all pending bits at once and updates only
 * the views whose inputs changed, so several changes between frames cost one pass. The constructor
 * ends with invalidateAll, and that call is what makes every view bind once.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.card.viewmodel.ClipboardClickListener;
import app.cardregistration.CardRegistrationClickListener;
import app.cardregistration.CardRegistrationViewModel;
import jp.lantelix.views.button.DisableButton;
import jp.lantelix.views.button.LinkButton;
import jp.lantelix.views.button.PrimaryButton;
import jp.lantelix.views.edittext.NormalEditText;
import jp.lantelix.views.header.TopHeader;
import jp.lantelix.views.loading.CenteringLoader;

public final class CardRegistrationBinding  extends EditBindingBase {

    /**
     * Maps the layout ids of views that carry no binding expressions to their slots in the
     * bindings array. Slots 9 to 20 are filled from this map, while mapBindings fills slots 0 to 8
     * from the layout itself.
     */
    public static final SparseIntArray sIdToViewIndex;

    // Bits 0-6: the view model's LiveData, 7-9: click listeners, 10: view model, 11: full rebind.
    public long mDirtyFlags = -1L;

    /**
     * The progress indicator from slot 8 is the only view field declared in this class; the other
     * bound views are held by EditBindingBase.
     */
    @NonNull
    public final CenteringLoader loader;

    static {
         sIdToViewIndex = new SparseIntArray();
        sIdToViewIndex.put(jp.lantelix.R.id.pages_card_registration_header, 9);
        sIdToViewIndex.put(jp.lantelix.R.id.card_registration_description_text,10);
        sIdToViewIndex.put(jp.lantelix.R.id.card_registration_belc_login_icon_image,11);
        sIdToViewIndex.put(jp.lantelix.R.id.card_registration_card_no_layout,12);
        sIdToViewIndex.put(jp.lantelix.R.id.card_registration_card_no_text,13);
        sIdToViewIndex.put(jp.lantelix.R.id.card_registration_card_no_hint_text,14);
        sIdToViewIndex.put(jp.lantelix.R.id.card_registration_card_no_edittext,15);
        sIdToViewIndex.put(jp.lantelix.R.id.card_registration_pin_layout,16);
        sIdToViewIndex.put(jp.lantelix.R.id.card_registration_pin_text,17);
        sIdToViewIndex.put(jp.lantelix.R.id.card_registration_pin_hint_text,18);
        sIdToViewIndex.put(jp.lantelix.R.id.card_registration_pin_edittext,19);
        sIdToViewIndex.put(jp.lantelix.R.id.card_registration_register_button_layout,20);
    }

    public CardRegistrationBinding(View view, DataBindingComponent component) {
        // Allocates 21 slots, one for each index from 0 to 20 read by the private constructor, and
        // lets mapBindings fill them by walking the view tree.
        this(component,view , mapBindings(component, view, 21, null, sIdToViewIndex));
    }

    private CardRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Hands the ten views the base class keeps to EditBindingBase. Each cast throws
        // ClassCastException if the layout puts a different view type at that slot.
        super(bindingComponent, root,
                (NormalEditText) bindings[15],
                (TextView) bindings[1], (TextView) bindings[5],
                (LinkButton) bindings[6], (LinkButton) bindings[7],
                (NormalEditText)bindings[19], (TextView) bindings[2], (DisableButton) bindings[4],
                (PrimaryButton)bindings[3], (TopHeader)bindings[9]);

        final ConstraintLayout cardRegistrationRegisterButtonLayout = (ConstraintLayout) bindings[20];
        final TextView cardRegistrationPinHintText = (TextView) bindings[18];
        final TextView cardRegistrationPinText = (TextView) bindings[17];
        final LinearLayout cardRegistrationPinLayout = (LinearLayout) bindings[16];
        final TextView cardRegistrationDescriptionText = (TextView) bindings[10];
        final TextView cardRegistrationCardNoText = (TextView) bindings[13];
        final LinearLayout cardRegistrationCardNoLayout = (LinearLayout) bindings[12];
        final TextView cardRegistrationCardNoHintText = (TextView) bindings[14];
        final ImageView cardRegistrationBelcLoginIconImage = (ImageView) bindings[11];

        // Only the views that mapBindings located through the layout rather than through the id
        // map get their tags cleared once they are held.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.firstLinkButton.setTag(null);
        this.secondLinkButton.setTag(null);
        this.errorText.setTag(null);
        this.disableButton.setTag(null);
        this.primaryButton.setTag(null);
        ConstraintLayout ui1 = (ConstraintLayout) bindings[0];
        ui1.setTag(null);
        this.loader = (CenteringLoader) bindings[8];
        this.loader.setTag(null);

        // Storing the binding under R.id.dataBinding on the root lets DataBindingUtil.getBinding
        // return this instance for that view.
        root.setTag(jp.lantelix.R.id.dataBinding, this);
        // Sets only the full-rebind bit (2048). Every mask in executeBindings includes that bit,
        // so the first pass writes all bound views and attaches all listeners.
        invalidateAll();
    }

    /**
     * Stores the listener that executeBindings attaches to primaryButton and marks bit 9 (512).
     * That bit appears only in mask 2560, so the next pass reattaches this listener and skips the
     * LiveData blocks unless other bits are pending.
     */
    @Override
    public final void setButtonHandler(@Nullable CardRegistrationClickListener viewHandler) {
        this.mButtonHandler = viewHandler;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    /**
     * Bit 10 (1024) is part of all seven LiveData masks. A new model, or null, therefore makes the
     * next pass fetch each LiveData afresh and move the seven observer registrations onto it. With
     * null, every registration is dropped and every value falls back to false, 0 or null.
     */
    @Override
    public final void setFormModel(@Nullable CardRegistrationViewModel formModel) {
        this.mFormModel = formModel;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }
        super.notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Any set bit means a pass is owed. executeBindings zeroes the field at its start, so this
     * turns false right after a pass until a setter, invalidateAll or onFieldChange sets a bit
     * again.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces the flags rather than ORing into them. The full-rebind bit alone already selects
     * every block in executeBindings, so other pending bits would add nothing.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2048L;
        }
        super.requestRebind();
    }

    /**
     * The listener stored here ends up on firstLinkButton. Bit 7 (128) appears only in mask 2176,
     * so only that one assignment reruns.
     */
    @Override
    public final void setScreenModel(@Nullable ClipboardClickListener button) {
        this.mScreenModel = button;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The listener goes to secondLinkButton through bit 8 (256) and mask 2304; no other view reads
     * it.
     */
    @Override
    public final void setClickListener(@Nullable OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Each block tests dirtyFlags against a mask made of its own source bit plus bits 10 and 11,
     * so a change to one LiveData touches only the views that read it. Example: isSubmitEnabled
     * changes and onFieldChange(3) sets 8. Then 8 & 3080 is nonzero while 8 & 3073 and the other
     * masks give zero, so only the two buttons' visibility is rewritten.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int primaryVisibility;
        int disableVisibility;
        int loaderVisibility;
        int pinErrorVisibility;
        int formModelPinErrorResResolve;
        int formModelCardNoErrorResResolve;
        int cardNoErrorVisibility;
        int errorMessageVisibility;
        String formModelErrorMessageGet;
        // Reading and clearing under the same lock the setters use means a change that arrives
        // mid-pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each listener field is read once into a local, and the checks near the end of the method
        // decide whether it is applied.
        OnClickListener handler = this.mButtonHandler;
        OnClickListener allDelete = this.mScreenModel;
        OnClickListener cameraScan = this.mClickListener;

        CardRegistrationViewModel formModel = this.mFormModel;

        // 3199 is the union of bits 0 to 6, 10 and 11. When none of these is set, only listener
        // bits are pending and all derived values keep their defaults, which the checks below
        // never write.
        if ((dirtyFlags & 3199L) != 0L) {

            if ((dirtyFlags & 3073L) != 0L) {
                // A null model leaves this LiveData null, which drops the slot 0 registration and
                // reads as not loading.
                LiveData<Boolean> formModelIsLoading = null;
                if (formModel != null) {
                    formModelIsLoading = formModel.isLoading();
                }

                // Registering in slot 0 routes this LiveData's later changes to onFieldChange case
                // 0. A LiveData from an earlier model in the same slot is replaced by this one.
                this.updateLiveDataRegistration(0, formModelIsLoading);
                boolean formModelIsLoadingGet = false;
                if (formModelIsLoading != null) {
                    // Boolean.TRUE.equals treats a null value the same as false, so an unset
                    // LiveData hides the loader.
                    formModelIsLoadingGet = Boolean.TRUE.equals(formModelIsLoading.getValue());
                }

                if ((dirtyFlags & 3073L) != 0L) {
                    if (formModelIsLoadingGet) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so the loader shows only while isLoading
                // holds true.
                loaderVisibility = formModelIsLoadingGet ? 0 : 8;
            } else {
                loaderVisibility = 0;
            }

            if ((dirtyFlags & 3074L) != 0L) {
                LiveData<Integer> formModelPinErrorRes = null;
                if (formModel != null) {
                    formModelPinErrorRes = formModel.getPasswordHintId();
                }

                // Slot 1 observes passwordHintId, whose value feeds errorText's text.
                this.updateLiveDataRegistration(1, formModelPinErrorRes);
                Integer formModelPinErrorResGet;
                if (formModelPinErrorRes != null) {
                    formModelPinErrorResGet = formModelPinErrorRes.getValue();
                } else {
                    formModelPinErrorResGet = null;
                }

                // A missing model, LiveData or value all resolve to resource id 0 here.
                if (formModelPinErrorResGet != null) {
                    formModelPinErrorResResolve = formModelPinErrorResGet;
                } else {
                    formModelPinErrorResResolve = 0;
                }
            } else {
                formModelPinErrorResResolve = 0;
            }

            if ((dirtyFlags & 3076L) != 0L) {
                LiveData<Boolean> formModelIsCardNoInvalid = null;
                if (formModel != null) {
                    formModelIsCardNoInvalid = formModel.getCardNumberMissing();
                }

                // Slot 2 observes cardNumberMissing, which decides titleText's visibility.
                this.updateLiveDataRegistration(2, formModelIsCardNoInvalid);
                boolean formModelIsCardNoInvalidGet;
                if (formModelIsCardNoInvalid != null) {
                    formModelIsCardNoInvalidGet = Boolean.TRUE.equals(formModelIsCardNoInvalid.getValue());
                } else {
                    formModelIsCardNoInvalidGet = false;
                }

                boolean formModelIsCardNoInvalidNegation = !formModelIsCardNoInvalidGet;
                if ((dirtyFlags & 3076L) != 0L) {
                    if (formModelIsCardNoInvalidNegation) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                // The card-number error shows only when cardNumberMissing is true.
                cardNoErrorVisibility = formModelIsCardNoInvalidNegation ? 8 : 0;
            } else {
                cardNoErrorVisibility = 0;
            }

            if ((dirtyFlags & 3080L) != 0L) {
                LiveData<Boolean> formModelIsCardValid = null;
                if (formModel != null) {
                    formModelIsCardValid = formModel.isSubmitEnabled();
                }

                // Slot 3 observes isSubmitEnabled, which decides which of the two buttons is
                // shown.
                this.updateLiveDataRegistration(3, formModelIsCardValid);
                boolean formModelIsCardValidGet = false;
                if (formModelIsCardValid != null) {
                    formModelIsCardValidGet = Boolean.TRUE.equals(formModelIsCardValid.getValue());
                }

                if ((dirtyFlags & 3080L) != 0L) {
                    if (formModelIsCardValidGet) {
                        dirtyFlags |= 131072L;
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 65536L;
                        dirtyFlags |= 262144L;
                    }
                }
                // Exactly one of primaryButton and disableButton is visible; primaryButton shows
                // when isSubmitEnabled is true.
                primaryVisibility = formModelIsCardValidGet ? 0 : 8;
                disableVisibility = formModelIsCardValidGet ? 8 : 0;
            } else {
                disableVisibility = 0;
                primaryVisibility = 0;
            }

            if ((dirtyFlags & 3088L) != 0L) {
                LiveData<Integer> formModelCardNoErrorRes = null;
                if (formModel != null) {
                    formModelCardNoErrorRes = formModel.getCardNumberHintId();
                }

                // Slot 4 observes cardNumberHintId, whose resource id becomes titleText's text.
                this.updateLiveDataRegistration(4, formModelCardNoErrorRes);
                Integer formModelCardNoErrorResGet;
                if (formModelCardNoErrorRes != null) {
                    formModelCardNoErrorResGet = formModelCardNoErrorRes.getValue();
                } else {
                    formModelCardNoErrorResGet = null;
                }

                if (formModelCardNoErrorResGet != null) {
                    formModelCardNoErrorResResolve = formModelCardNoErrorResGet;
                } else {
                    formModelCardNoErrorResResolve = 0;
                }
            } else {
                formModelCardNoErrorResResolve = 0;
            }

            if ((dirtyFlags & 3104L) != 0L) {
                LiveData<String> formModelErrorMessage = null;
                if (formModel != null) {
                    formModelErrorMessage = formModel.getErrorMessage();
                }

                // Slot 5 observes errorMessage, whose string is shown in subtitleText.
                this.updateLiveDataRegistration(5, formModelErrorMessage);
                if (formModelErrorMessage != null) {
                    formModelErrorMessageGet = formModelErrorMessage.getValue();
                } else {
                    formModelErrorMessageGet = null;
                }
                boolean formModelErrorMessageNull = formModelErrorMessageGet == null;
                if ((dirtyFlags & 3104L) != 0L) {
                    if (formModelErrorMessageNull) {
                        dirtyFlags = dirtyFlags | 8388608L;
                    } else {
                        dirtyFlags = dirtyFlags | 4194304L;
                    }
                }

                // Only a null message hides subtitleText; any non-null string makes it visible.
                errorMessageVisibility = formModelErrorMessageNull ? 8 : 0;
            } else {
                formModelErrorMessageGet = null;
                errorMessageVisibility = 0;
            }

            if ((dirtyFlags & 3136L) != 0L) {
                LiveData<Boolean> formModelIsPinInvalid = null;
                if (formModel != null) {
                    formModelIsPinInvalid = formModel.getPasswordMissing();
                }

                // Slot 6 observes passwordMissing, which decides errorText's visibility.
                this.updateLiveDataRegistration(6, formModelIsPinInvalid);
                boolean formModelIsPinInvalidGet = false;
                if (formModelIsPinInvalid != null) {
                    formModelIsPinInvalidGet = Boolean.TRUE.equals(formModelIsPinInvalid.getValue());
                }

                boolean formModelIsPinInvalidNegation = !formModelIsPinInvalidGet;
                if ((dirtyFlags & 3136L) != 0L) {
                    if (formModelIsPinInvalidNegation) {
                        dirtyFlags = dirtyFlags | 32768L;
                    } else {
                        dirtyFlags = dirtyFlags | 16384L;
                    }
                }
                // The PIN error shows only when passwordMissing is true.
                pinErrorVisibility = formModelIsPinInvalidNegation ? 8 : 0;
            } else {
                pinErrorVisibility = 0;
            }
        } else {
            pinErrorVisibility = 0;
            errorMessageVisibility = 0;
            formModelErrorMessageGet = null;
            loaderVisibility = 0;
            formModelCardNoErrorResResolve = 0;
            formModelPinErrorResResolve = 0;
            cardNoErrorVisibility = 0;
            primaryVisibility = 0;
            disableVisibility = 0;
        }

        // titleText takes its text from cardNumberHintId (bit 4) but its visibility from
        // cardNumberMissing (bit 2), so the two can update separately.
        if ((dirtyFlags & 3088L) != 0L) {
            // setText with an int looks the value up as a string resource id, here the one from
            // cardNumberHintId.
            this.titleText.setText(formModelCardNoErrorResResolve);
        }

        if ((dirtyFlags & 3076L) != 0L) {
            this.titleText.setVisibility(cardNoErrorVisibility);
        }
        if ((dirtyFlags & 3104L) != 0L) {
            // The message string is passed to the adapter as it is, including null from a missing
            // model or value.
            TextViewBindingAdapter.setText(this.subtitleText, formModelErrorMessageGet);
            this.subtitleText.setVisibility(errorMessageVisibility);
        }

        if ((dirtyFlags & 2176L) != 0L) {
            // firstLinkButton receives mScreenModel, applied when bit 7 or the full-rebind bit is
            // set.
            this.firstLinkButton.setOnClickListener(allDelete);
        }

        if ((dirtyFlags & 2304L) != 0L) {
            this.secondLinkButton.setOnClickListener(cameraScan);
        }

        if ((dirtyFlags & 3074L) != 0L) {
            // errorText shows the passwordHintId resource, and its visibility comes separately
            // from passwordMissing in slot 6.
            this.errorText.setText(formModelPinErrorResResolve);
        }

        if ((dirtyFlags & 3136L) != 0L) {
            this.errorText.setVisibility(pinErrorVisibility);
        }

        if ((dirtyFlags & 3080L) != 0L) {
            this.disableButton.setVisibility(disableVisibility);
            this.primaryButton.setVisibility(primaryVisibility);
        }

        if ((dirtyFlags & 2560L) != 0L) {
            // Only primaryButton gets a click listener here; disableButton gets none from this
            // binding.
            this.primaryButton.setOnClickListener(handler);
        }

        if ((dirtyFlags & 3073L) != 0L) {
            // Only bit 0 and the two model bits reach this line, so other changes leave the loader
            // alone.
            this.loader.setVisibility(loaderVisibility);
        }
    }

    /**
     * The library calls this with the registration slot of a LiveData whose value changed, and
     * each case sets bit 1 << fieldId; for example, slot 5 sets 32. Returning true makes the
     * library request a rebind. A nonzero select and any unknown slot give false, so no rebind
     * follows from them.
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object fieldObject, int select) {
        boolean changed = true;
        switch(fieldId) {
            case 0: {
                LiveData<?> liveData = (LiveData<?>) fieldObject;
                if (select != 0) {
                    changed = false;
                    return changed;
                }

                synchronized (this) {
                    mDirtyFlags |= 1;
                }

                return changed;
            }
            case 1: {
                LiveData<?> liveData = (LiveData<?>) fieldObject;
                if (select != 0) {
                    changed = false;
                    return changed;
                }

                synchronized (this) {
                    mDirtyFlags |= 2;
                }

                return changed;
            }
            case 2: {
                LiveData<?> liveData = (LiveData<?>) fieldObject;
                if (select != 0) {
                    changed = false;
                    return changed;
                }

                synchronized (this) {
                    mDirtyFlags |= 4;
                }

                return changed;
            }
            case 3: {
                LiveData<?> liveData = (LiveData<?>) fieldObject;
                if (select != 0) {
                    changed = false;
                    return changed;
                }

                synchronized (this) {
                    mDirtyFlags |= 8;
                }

                return changed;
            }
            case 4: {
                LiveData<?> liveData = (LiveData<?>) fieldObject;
                if (select != 0) {
                    changed = false;
                    return changed;
                }

                synchronized (this) {
                    mDirtyFlags |= 16;
                }

                return changed;
            }
            case 5: {
                LiveData<?> liveData = (LiveData<?>) fieldObject;
                if (select != 0) {
                    changed = false;
                    return changed;
                }

                synchronized (this) {
                    mDirtyFlags |= 32;
                }

                return changed;
            }
            case 6: {
                LiveData<?> liveData = (LiveData<?>) fieldObject;
                if (select != 0) {
                    changed = false;
                    return changed;
                }

                synchronized (this) {
                    mDirtyFlags |= 64;
                }

                return changed;
            }
            default: {}
        }

        return false;
    }

    /**
     * Dispatches a BR id to its typed setter. An id this layout does not use returns false and
     * changes nothing, and a value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.lantelix.BR.buttonHandler == variableId) {
            setButtonHandler((CardRegistrationClickListener) variable);
        }
        else if (jp.lantelix.BR.formModel == variableId) {
            setFormModel((CardRegistrationViewModel) variable);
        }
        else if (jp.lantelix.BR.screenModel == variableId) {
            setScreenModel((ClipboardClickListener) variable);
        }
        else if (jp.lantelix.BR.clickListener == variableId) {
            setClickListener((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
