/*
 * Declares the views of the withdrawal page and the state bound to them: eight
 * SafeClickListener.ShortDelayClickListener fields and a WithdrawalViewModel. A subclass
 * implements the abstract setters so that each one stores its value and schedules a rebind, and
 * the getters return the stored fields. bind() attaches a binding to an already inflated view of
 * the page_withdrawal layout through the default DataBindingComponent.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.handler.SafeClickListener;
import app.withdrawal.ui.WithdrawalViewModel;
import jp.lantelix.pages.withdrawal.ReasonLeaveLayout;
import jp.lantelix.views.button.DisableButton;
import jp.lantelix.views.button.PrimaryButton;
import jp.lantelix.views.edittext.NormalEditText;
import jp.lantelix.views.header.TopHeader;

public abstract class WithdrawalBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    /**
     * WithdrawalBinding reads these fields as View.OnClickListener and passes them to
     * setOnClickListener, so this type must be a subtype of View.OnClickListener for that
     * assignment to compile.
     */
    public SafeClickListener.ShortDelayClickListener mReason3ClickListener;
    public SafeClickListener.ShortDelayClickListener mReason5ClickListener;
    public SafeClickListener.ShortDelayClickListener mReason1ClickListener;
    public SafeClickListener.ShortDelayClickListener mReason2ClickListener;
    public SafeClickListener.ShortDelayClickListener mReason4ClickListener;
    public SafeClickListener.ShortDelayClickListener mReason6ClickListener;
    public SafeClickListener.ShortDelayClickListener mCardClickListener;
    public SafeClickListener.ShortDelayClickListener mSubmitClickListener;
    /**
     * View model whose four Boolean LiveData values WithdrawalBinding observes to set view
     * visibility.
     */
    public WithdrawalViewModel mViewModel;
    /**
     * The subclass constructor hands over each view once, and the final fields keep it for the
     * life of the binding.
     */
    public final DisableButton disabledSubmitButton;
    public final PrimaryButton submitButton;
    public final MaterialCardView cardView;
    public final AppCompatCheckBox agreeCheckBox;
    public final NormalEditText otherReasonEdit;
    public final AppCompatImageView leaveIcon;
    public final ReasonLeaveLayout reason1Layout;
    public final ReasonLeaveLayout reason2Layout;
    public final ReasonLeaveLayout reason3Layout;
    public final ReasonLeaveLayout reason4Layout;
    public final ReasonLeaveLayout reason5Layout;
    public final ReasonLeaveLayout reason6Layout;
    public final TextView otherReasonGuide;
    public final TopHeader header;

    static {
        DEFAULT_FLAGS = 0;
    }

    public WithdrawalBaseBinding(Object rJava,
                        View view,
                        DisableButton disabledSubmitButton,
                        PrimaryButton submitButton,
                        MaterialCardView cardView,
                        AppCompatCheckBox agreeCheckBox,
                        NormalEditText otherReasonEdit,
                        AppCompatImageView leaveIcon,
                        ReasonLeaveLayout reason1Layout,
                        ReasonLeaveLayout reason2Layout,
                        ReasonLeaveLayout reason3Layout,
                        ReasonLeaveLayout reason4Layout,
                        ReasonLeaveLayout reason5Layout,
                        ReasonLeaveLayout reason6Layout,
                        TextView otherReasonGuide,
                        TopHeader header) {
        // 4 reserves the local observer slots 0 to 3 that WithdrawalBinding fills with
        // updateLiveDataRegistration().
        super(rJava, view, 4);
        this.disabledSubmitButton = disabledSubmitButton;
        this.submitButton = submitButton;
        this.cardView = cardView;
        this.agreeCheckBox = agreeCheckBox;
        this.otherReasonEdit = otherReasonEdit;
        this.leaveIcon = leaveIcon;
        this.reason1Layout = reason1Layout;
        this.reason2Layout = reason2Layout;
        this.reason3Layout = reason3Layout;
        this.reason4Layout = reason4Layout;
        this.reason5Layout = reason5Layout;
        this.reason6Layout = reason6Layout;
        this.otherReasonGuide = otherReasonGuide;
        this.header = header;
    }

    public abstract void setReason3ClickListener(SafeClickListener.ShortDelayClickListener ClickListener);

    public SafeClickListener.ShortDelayClickListener getReason3ClickListener() {
        return mReason3ClickListener;
    }

    public abstract void setReason4ClickListener(SafeClickListener.ShortDelayClickListener ClickListener);

    public SafeClickListener.ShortDelayClickListener getReason4ClickListener() {
        return mReason4ClickListener;
    }

    public abstract void setReason5ClickListener(SafeClickListener.ShortDelayClickListener ClickListener);

    public SafeClickListener.ShortDelayClickListener getReason5ClickListener() {
        return mReason5ClickListener;
    }

    public abstract void setCardClickListener(SafeClickListener.ShortDelayClickListener ClickListener);

    public SafeClickListener.ShortDelayClickListener getCardClickListener() {
        return mCardClickListener;
    }

    public abstract void setReason6ClickListener(SafeClickListener.ShortDelayClickListener ClickListener);

    public SafeClickListener.ShortDelayClickListener getReason6ClickListener() {
        return mReason6ClickListener;
    }

    public abstract void setSubmitClickListener(SafeClickListener.ShortDelayClickListener ClickListener);

    public SafeClickListener.ShortDelayClickListener getSubmitClickListener() {
        return mSubmitClickListener;
    }

    /**
     * In WithdrawalBinding, the implementation sets a bit found in all four LiveData masks, so the
     * new model's values are read and registered on the next pass.
     */
    public abstract void setViewModel(WithdrawalViewModel Variable);

    /**
     * Returns the stored model, which can be null before setViewModel() is called.
     */
    public WithdrawalViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setReason1ClickListener(SafeClickListener.ShortDelayClickListener ClickListener);

    public SafeClickListener.ShortDelayClickListener getReason1ClickListener() {
        return mReason1ClickListener;
    }

    public abstract void setReason2ClickListener(SafeClickListener.ShortDelayClickListener ClickListener);

    public SafeClickListener.ShortDelayClickListener getReason2ClickListener() {
        return mReason2ClickListener;
    }

    public static WithdrawalBaseBinding bind(android.view.View view) {
        // Uses the default component and the page_withdrawal layout id, then casts the result to
        // this type.
        return (WithdrawalBaseBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.page_withdrawal);
    }
}
