/*
 * Keeps a card detail screen's text views and loader in step with a CardViewModel, and puts two
 * click listeners on two views. Setters and LiveData callbacks only raise bits in mDirtyFlags and
 * call requestRebind(). The later executeBindings() pass takes those bits, re-fetches and
 * re-registers only the affected LiveData, and writes only the matching views. Bits 0x1 to 0x80
 * stand for the eight observed LiveData slots, 0x100 and 0x200 for the two listeners, 0x400 for
 * the view model and 0x800 for a full rebind. The views are located once by the constructors and
 * stay fixed after that.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import app.card.viewmodel.CardViewModel;
import app.handler.SafeClickListener;
import jp.lantelix.views.button.LinkButton;
import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.button.PrimaryButton;
import jp.lantelix.views.header.TopHeader;
import jp.lantelix.views.loading.CenteringLoader;

/**
 * Binds eight observed CardViewModel values and two click listeners onto the card detail views.
 * Each change sets a bit in mDirtyFlags, and executeBindings() rewrites only the views whose bits are set.
 */
public final class CardDetailBinding extends PageCardBinding  {

  /**
   * Gives each layout view id that carries no binding expression its index in the array that
   * mapBindings() fills, here 11 to 44; indices 0 to 10 are filled from the views' binding tags
   * instead.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(jp.lantelix.R.id.card_header, 11);
    sViewsWithIds.put(jp.lantelix.R.id.image_card_background, 12);
    sViewsWithIds.put(jp.lantelix.R.id.layout_cardview, 13);
    sViewsWithIds.put(jp.lantelix.R.id.image_barcode, 14);
    sViewsWithIds.put(jp.lantelix.R.id.text_maintenance, 15);
    sViewsWithIds.put(jp.lantelix.R.id.image_belc_pay_title, 16);
    sViewsWithIds.put(jp.lantelix.R.id.text_point_title, 17);
    sViewsWithIds.put(jp.lantelix.R.id.layout_balance_parent, 18);
    sViewsWithIds.put(jp.lantelix.R.id.layout_balance, 19);
    sViewsWithIds.put(jp.lantelix.R.id.text_emoney_yen, 20);
    sViewsWithIds.put(jp.lantelix.R.id.text_emoney_update_belcpay, 21);
    sViewsWithIds.put(jp.lantelix.R.id.card_what_is_belcpay, 22);
    sViewsWithIds.put(jp.lantelix.R.id.layout_point_parent, 23);
    sViewsWithIds.put(jp.lantelix.R.id.layout_point, 24);
    sViewsWithIds.put(jp.lantelix.R.id.text_maintenance_point, 25);
    sViewsWithIds.put(jp.lantelix.R.id.image_point_speech_bubble, 26);
    sViewsWithIds.put(jp.lantelix.R.id.anim_point, 27);
    sViewsWithIds.put(jp.lantelix.R.id.layout_white, 28);
    sViewsWithIds.put(jp.lantelix.R.id.layout_payment, 29);
    sViewsWithIds.put(jp.lantelix.R.id.button_select_payment, 30);
    sViewsWithIds.put(jp.lantelix.R.id.layout_button_select_payment, 31);
    sViewsWithIds.put(jp.lantelix.R.id.image_payment, 32);
    sViewsWithIds.put(jp.lantelix.R.id.text_payment, 33);
    sViewsWithIds.put(jp.lantelix.R.id.link_button_change_payment, 34);
    sViewsWithIds.put(jp.lantelix.R.id.button_login, 35);
    sViewsWithIds.put(jp.lantelix.R.id.layout_register_belclub, 36);
    sViewsWithIds.put(jp.lantelix.R.id.text_transition_member_message, 37);
    sViewsWithIds.put(jp.lantelix.R.id.text_temporary_member_message, 38);
    sViewsWithIds.put(jp.lantelix.R.id.button_register, 39);
    sViewsWithIds.put(jp.lantelix.R.id.layout_gray, 40);
    sViewsWithIds.put(jp.lantelix.R.id.layout_history, 41);
    sViewsWithIds.put(jp.lantelix.R.id.button_belcpay_history, 42);
    sViewsWithIds.put(jp.lantelix.R.id.button_point_history, 43);
    sViewsWithIds.put(jp.lantelix.R.id.button_purchase_history, 44);
  }

  /**
   * Index 1; shows getCardBalanceText()'s value without formatting.
   */
  @NonNull
  public final AppCompatTextView cardBalance;

  /**
   * Index 10; visible while isLoading() holds true, GONE otherwise.
   */
  @NonNull
  public final CenteringLoader mboundView1;

  /**
   * Index 2; shows the card_pin string formatted with getCardType()'s value.
   */
  @NonNull
  public final AppCompatTextView pinText;

  /**
   * Index 7; shows getPointsText()'s value without formatting.
   */
  @NonNull
  public final AppCompatTextView expiredDateText;

  // bit set of the bindings that still have to be refreshed
  public long mDirtyFlags = -1L;

  /**
   * mapBindings() walks the view tree under _root into a 45-element array, indices 0 to 44, which
   * the private constructor then unpacks by position.
   */
  public CardDetailBinding(@NonNull View _root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 45, null, sViewsWithIds));
  }

  private CardDetailBinding(@NonNull View _root, androidx.databinding.DataBindingComponent bindingComponent, @NonNull Object[] _bindings) {
    // Hands the base class its views by position, from tagged indices 3, 4, 5, 6, 8 and 9 and from
    // the id-mapped ones; a cast that does not match the inflated view type throws
    // ClassCastException here.
    super(bindingComponent, _root, (LottieAnimationView) _bindings[27], (LinearLayoutCompat) _bindings[42], (PrimaryButton) _bindings[35], (LinearLayoutCompat) _bindings[43], (LinearLayoutCompat) _bindings[44], (PrimaryButton) _bindings[39], (AppCompatImageView) _bindings[4], (AppCompatImageView) _bindings[8], (NormalButton) _bindings[30], (TopHeader) _bindings[11], (LinkButton) _bindings[22], (AppCompatImageView) _bindings[14], (AppCompatImageView) _bindings[32], (LinearLayoutCompat) _bindings[19], (LinearLayoutCompat) _bindings[31], (LinearLayoutCompat) _bindings[13], (LinearLayoutCompat) _bindings[41], (LinearLayoutCompat) _bindings[24], (LinearLayoutCompat) _bindings[36], (LinkButton) _bindings[34], (AppCompatTextView) _bindings[6], (AppCompatTextView) _bindings[5], (AppCompatTextView) _bindings[3], (AppCompatTextView) _bindings[21], (AppCompatTextView) _bindings[15], (AppCompatTextView) _bindings[25], (AppCompatTextView) _bindings[9], (AppCompatTextView) _bindings[38], (AppCompatTextView) _bindings[37]);
    // Drops the binding tag each bound view carried from the layout, now that mapBindings() has
    // located it.
    this.imageRefreshPoint.setTag(null);
    this.imageRefreshBalance.setTag(null);
    ((ConstraintLayout) _bindings[0]).setTag(null);
    this.cardBalance = (AppCompatTextView) _bindings[1];
    this.cardBalance.setTag(null);
    this.mboundView1 = (CenteringLoader) _bindings[10];
    this.mboundView1.setTag(null);
    this.pinText = (AppCompatTextView) _bindings[2];
    this.pinText.setTag(null);
    this.expiredDateText = (AppCompatTextView) _bindings[7];
    this.expiredDateText.setTag(null);
    this.textBalanceExpiredDate.setTag(null);
    this.textBalanceUpdatedDate.setTag(null);
    this.textCardNo.setTag(null);
    this.textPointUpdatedDate.setTag(null);
    // Lets DataBindingUtil.getBinding() find this instance from the root view.
    _root.setTag(jp.lantelix.R.id.dataBinding, this);
    // Keep this after the field assignments above, because executeBindings() dereferences those fields. The
    // 0x800 set by invalidateAll() is in every mask executeBindings() tests, so the first pass writes every text, the loader
    // and both listeners.
    invalidateAll();
  }

  /**
   * Starts true: the field begins at -1, with all bits set, until invalidateAll() replaces it with 0x800.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Replaces all pending bits with 0x800 instead of adding to them, which loses nothing because
   * 0x800 alone selects every write; requestRebind() schedules the pass instead of running it at
   * once.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2048L;
    }
    requestRebind();
  }

  /**
   * Receives the callbacks from the observed LiveData: localFieldId is the slot given to
   * updateLiveDataRegistration() in executeBindings(), and slot n sets bit 1 << n, e.g. slot 3,
   * getBalanceUpdatedAtText(), sets 0x8. Returning true lets the base class request a rebind; a
   * fieldId other than 0 returns false and leaves the flags as they are.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = true;
    switch (localFieldId) {
      case 0: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 1: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x2L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 2: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x4L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 3: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x8L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 4: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x10L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 5: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x20L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 6: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x40L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      case 7: {
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x80L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      // This class registers only slots 0 to 7, so any other id reports no change.
      default:
        return false;
    }
  }

  /**
   * Takes and clears the pending bits under the lock. A bit set by a setter or onFieldChange() during this
   * pass is kept for the next pass rather than lost.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are read into locals once, so every test in this pass sees one listener pair
    // and one view model; a setter that runs meanwhile leaves its bit for the next pass.
    View.OnClickListener firstListener = mStartClickListener;
    View.OnClickListener secondListener = mRefreshClickListener;
    CardViewModel viewModel = mViewModel;
    // These defaults never reach a view: each value is written only under the same mask that
    // computed it.
    int loaderVisibility = 0;
    String expiredDate = null;
    String description = null;
    String balance = null;
    String pointDate = null;
    String pin = null;
    String points = null;
    String updatedDate = null;

    // 0xcff joins the view model bit 0x400, the full rebind bit 0x800 and the eight LiveData bits
    // 0xff, so this whole block is skipped when only listener bits are set.
    if ((dirtyFlags & 0xcffL) != 0) {
        // Each block below tests its own bit together with 0xc00. Example: only slot 0 fired, so
        // dirtyFlags is 0x1; this block and the loader write run, while the seven text blocks and
        // their writes are skipped.
        long loadingFlags = dirtyFlags & 0xc01L;
        if (loadingFlags != 0) {
            androidx.lifecycle.LiveData<Boolean> viewModelIsLoading = null;
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            // Points observer slot 0 at the current LiveData, or clears it when the view model or
            // its LiveData is null, so a replaced view model stops triggering this binding.
            updateLiveDataRegistration(0, viewModelIsLoading);
            // safeUnbox turns a missing LiveData or a null value into false, so without a view
            // model the loader is GONE.
            boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            if (loadingFlags != 0) {
                dirtyFlags |= isLoading ? 0x2000L : 0x1000L;
            }
            // the loader is shown only while loading
            loaderVisibility = isLoading ? View.VISIBLE : View.GONE;
        }
        // Slots 1 to 7 repeat the same three steps: fetch the LiveData, register it in its slot,
        // then read its current value.
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.lifecycle.LiveData<String> viewModelCardDescription = null;
            if (viewModel != null) {
                // Slot 1's value goes to textCardNo unchanged.
                viewModelCardDescription = viewModel.getCardNumber();
            }
            updateLiveDataRegistration(1, viewModelCardDescription);
            if (viewModelCardDescription != null) {
                description = viewModelCardDescription.getValue();
            }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.lifecycle.LiveData<String> viewModelCardBalanceText = null;
            if (viewModel != null) {
                viewModelCardBalanceText = viewModel.getCardBalanceText();
            }
            updateLiveDataRegistration(2, viewModelCardBalanceText);
            if (viewModelCardBalanceText != null) {
                balance = viewModelCardBalanceText.getValue();
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.lifecycle.LiveData<String> viewModelPointExpiryDate = null;
            if (viewModel != null) {
                viewModelPointExpiryDate = viewModel.getBalanceUpdatedAtText();
            }
            updateLiveDataRegistration(3, viewModelPointExpiryDate);
            String value = viewModelPointExpiryDate != null ? viewModelPointExpiryDate.getValue() : null;
            // The format string is loaded through the target view's resources on every pass that
            // runs this block.
            pointDate = String.format(textBalanceUpdatedDate.getResources().getString(jp.lantelix.R.string.card_updated_date), value);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.lifecycle.LiveData<String> viewModelCardType = null;
            if (viewModel != null) {
                viewModelCardType = viewModel.getCardType();
            }
            updateLiveDataRegistration(4, viewModelCardType);
            String value = viewModelCardType != null ? viewModelCardType.getValue() : null;
            pin = String.format(pinText.getResources().getString(jp.lantelix.R.string.card_pin), value);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.lifecycle.LiveData<String> viewModelUpdatedAtText = null;
            if (viewModel != null) {
                viewModelUpdatedAtText = viewModel.getUpdatedAtText();
            }
            updateLiveDataRegistration(5, viewModelUpdatedAtText);
            String value = viewModelUpdatedAtText != null ? viewModelUpdatedAtText.getValue() : null;
            // Slot 5 reuses card_updated_date, here for textPointUpdatedDate.
            updatedDate = String.format(textPointUpdatedDate.getResources().getString(jp.lantelix.R.string.card_updated_date), value);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.lifecycle.LiveData<String> viewModelPointsText = null;
            if (viewModel != null) {
                viewModelPointsText = viewModel.getPointsText();
            }
            updateLiveDataRegistration(6, viewModelPointsText);
            if (viewModelPointsText != null) {
                // Slot 6 goes to expiredDateText below without formatting.
                points = viewModelPointsText.getValue();
            }
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.lifecycle.LiveData<String> viewModelMaskedCardNo = null;
            if (viewModel != null) {
                viewModelMaskedCardNo = viewModel.getExpiresDateText();
            }
            updateLiveDataRegistration(7, viewModelMaskedCardNo);
            if (viewModelMaskedCardNo != null) {
                expiredDate = viewModelMaskedCardNo.getValue();
            }
            // Formatting runs even when the LiveData is missing, so the view still receives
            // card_expired_date with expiredDate still null as its argument.
            expiredDate = String.format(textBalanceExpiredDate.getResources().getString(jp.lantelix.R.string.card_expired_date), expiredDate);
        }
    }
    // 0x900 = 0x800 | 0x100. The first listener is set on a full rebind or after setStartClickListener,
    // but not when only the view model changes.
    if ((dirtyFlags & 0x900L) != 0) {
        this.imageRefreshPoint.setOnClickListener(firstListener);
    }
    // 0xa00 = 0x800 | 0x200: the same rule, applied to the second listener.
    if ((dirtyFlags & 0xa00L) != 0) {
        this.imageRefreshBalance.setOnClickListener(secondListener);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
        // The adapter's setText() leaves the view untouched when the text content is unchanged, so
        // a full rebind does not disturb identical text.
        TextViewBindingAdapter.setText(this.cardBalance, balance);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
        // Written only under 0xc01, the mask under which loaderVisibility was computed.
        this.mboundView1.setVisibility(loaderVisibility);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
        TextViewBindingAdapter.setText(this.pinText, pin);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
        TextViewBindingAdapter.setText(this.expiredDateText, points);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
        TextViewBindingAdapter.setText(this.textBalanceExpiredDate, expiredDate);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
        TextViewBindingAdapter.setText(this.textBalanceUpdatedDate, pointDate);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
        TextViewBindingAdapter.setText(this.textCardNo, description);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
        TextViewBindingAdapter.setText(this.textPointUpdatedDate, updatedDate);
    }
  }

  /**
   * Stores the listener and sets 0x100, so the next executeBindings() pass applies it. Null is accepted and
   * handed to setOnClickListener as is.
   */
  @Override
  public final void setStartClickListener(@Nullable SafeClickListener startClickListener) {
    this.mStartClickListener = startClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  /**
   * Works like setStartClickListener, but with bit 0x200.
   */
  @Override
  public final void setRefreshClickListener(@Nullable SafeClickListener refreshClickListener) {
    this.mRefreshClickListener = refreshClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }

  /**
   * Sets 0x400, which every text and loader mask contains but neither listener mask does; the old
   * model's LiveData stay observed until the next pass swaps or clears each slot.
   */
  @Override
  public final void setViewModel(@Nullable CardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(50);
    requestRebind();
  }

    /**
     * Dispatches a BR id to the matching typed setter and returns false for ids this binding does
     * not declare; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.lantelix.BR.startClickListener == variableId) {
            setStartClickListener((SafeClickListener) variable);
        }
        else if (jp.lantelix.BR.refreshClickListener == variableId) {
            setRefreshClickListener((SafeClickListener) variable);
        }
        else if (jp.lantelix.BR.viewModel == variableId) {
            setViewModel((CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
