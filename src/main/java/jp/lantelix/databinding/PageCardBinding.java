/*
 * Declares the abstract data-binding base for the page_card layout. A subclass supplies every view
 * through the constructor and implements the three setters, which store the view model and the two
 * click listeners in the public m-fields that the getters read back. bind(View) asks the default
 * binding component for the binding of a view already inflated from page_card and casts it to this
 * type. Callers then reach the views through the final fields and change state only through the
 * abstract setters.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.card.viewmodel.CardViewModel;
import app.handler.SafeClickListener;
import jp.lantelix.R;
import jp.lantelix.views.button.LinkButton;
import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.button.PrimaryButton;
import jp.lantelix.views.header.TopHeader;

/**
 * Base binding for the member card page (page_card). It holds the views, a CardViewModel and two
 * click listeners for subclasses to bind.
 */
public abstract class PageCardBinding extends ViewDataBinding {

    public static final int defaultIndex = 0x0;

    /**
     * Written by the subclass's setViewModel and returned as-is by getViewModel, so it is null
     * until that setter has run.
     */
    public CardViewModel mViewModel;

    /**
     * Read back directly by getStartClickListener. A subclass setter that does not assign it
     * leaves the getter returning whatever was stored before, or null.
     */
    public SafeClickListener mStartClickListener;

    /**
     * Same contract as mStartClickListener, paired with setRefreshClickListener and
     * getRefreshClickListener.
     */
    public SafeClickListener mRefreshClickListener;

    /**
     * Lottie view, so playback is driven through its animation API rather than through a drawable.
     */
    public final LottieAnimationView animationPoint;

    public final LinearLayoutCompat buttonBelcpayHistory;

    public final PrimaryButton buttonLogin;

    public final LinearLayoutCompat buttonPointHistory;

    public final LinearLayoutCompat buttonPurchaseHistory;

    public final PrimaryButton buttonRegister;

    public final AppCompatImageView imageRefreshPoint;

    public final AppCompatImageView imageRefreshBalance;

    public final NormalButton buttonSelectPayment;

    public final TopHeader header;

    public final LinkButton buttonHelp;

    public final AppCompatImageView imageBarcode;

    public final AppCompatImageView imagePaymentService;

    public final LinearLayoutCompat layoutBalance;

    public final LinearLayoutCompat layoutButtonSelectPayment;

    public final LinearLayoutCompat layoutCardview;

    public final LinearLayoutCompat layoutHistory;

    public final LinearLayoutCompat layoutPoint;

    public final LinearLayoutCompat layoutRegisterBelclub;

    public final LinkButton linkButtonChangePayment;

    public final AppCompatTextView textPointUpdatedDate;

    public final AppCompatTextView textBalanceExpiredDate;

    public final AppCompatTextView textCardNo;

    public final AppCompatTextView textEmoneyUpdateBelcpay;

    public final AppCompatTextView textMaintenance;

    public final AppCompatTextView textMaintenancePoint;

    public final AppCompatTextView textBalanceUpdatedDate;

    public final AppCompatTextView textTemporaryMemberMessage;

    public final AppCompatTextView textTransitionMemberMessage;

    /**
     * Views arrive in parameter order. Many share a type, so swapping two still compiles but binds
     * the wrong view.
     */
    public PageCardBinding(Object _bindingComponent, View _root,
            LottieAnimationView animationPoint, LinearLayoutCompat buttonBelcpayHistory,
            PrimaryButton buttonLogin, LinearLayoutCompat buttonPointHistory, LinearLayoutCompat buttonPurchaseHistory,
            PrimaryButton buttonRegister, AppCompatImageView imageRefreshPoint,
            AppCompatImageView imageRefreshBalance, NormalButton buttonSelectPayment, TopHeader header,
            LinkButton buttonHelp, AppCompatImageView imageBarcode, AppCompatImageView imagePaymentService,
            LinearLayoutCompat layoutBalance, LinearLayoutCompat layoutButtonSelectPayment, LinearLayoutCompat layoutCardview,
            LinearLayoutCompat layoutHistory, LinearLayoutCompat layoutPoint, LinearLayoutCompat layoutRegisterBelclub,
            LinkButton linkButtonChangePayment, AppCompatTextView textPointUpdatedDate, AppCompatTextView textBalanceExpiredDate,
            AppCompatTextView textCardNo, AppCompatTextView textEmoneyUpdateBelcpay, AppCompatTextView textMaintenance,
            AppCompatTextView textMaintenancePoint, AppCompatTextView textBalanceUpdatedDate, AppCompatTextView textTemporaryMemberMessage,
            AppCompatTextView textTransitionMemberMessage) {
        // Reserves 8 observable field slots for subclasses to register with.
        super(_bindingComponent, _root, 8);
        // Each assignment copies the parameter of the same name. The fields are final, so each is
        // set exactly once here and cannot be replaced later.
        this.animationPoint = animationPoint;
        this.buttonBelcpayHistory = buttonBelcpayHistory;
        this.buttonLogin = buttonLogin;
        this.buttonPointHistory = buttonPointHistory;
        this.buttonPurchaseHistory = buttonPurchaseHistory;
        this.buttonRegister = buttonRegister;
        this.imageRefreshPoint = imageRefreshPoint;
        this.imageRefreshBalance = imageRefreshBalance;
        this.buttonSelectPayment = buttonSelectPayment;
        this.header = header;
        this.buttonHelp = buttonHelp;
        this.imageBarcode = imageBarcode;
        this.imagePaymentService = imagePaymentService;
        this.layoutBalance = layoutBalance;
        this.layoutButtonSelectPayment = layoutButtonSelectPayment;
        this.layoutCardview = layoutCardview;
        this.layoutHistory = layoutHistory;
        this.layoutPoint = layoutPoint;
        this.layoutRegisterBelclub = layoutRegisterBelclub;
        this.linkButtonChangePayment = linkButtonChangePayment;
        this.textPointUpdatedDate = textPointUpdatedDate;
        this.textBalanceExpiredDate = textBalanceExpiredDate;
        this.textCardNo = textCardNo;
        this.textEmoneyUpdateBelcpay = textEmoneyUpdateBelcpay;
        this.textMaintenance = textMaintenance;
        this.textMaintenancePoint = textMaintenancePoint;
        this.textBalanceUpdatedDate = textBalanceUpdatedDate;
        this.textTemporaryMemberMessage = textTemporaryMemberMessage;
        this.textTransitionMemberMessage = textTransitionMemberMessage;
    }

    /**
     * Implementations are expected to store into mStartClickListener, because that field is all
     * getStartClickListener returns.
     */
    public abstract void setStartClickListener(SafeClickListener startClickListener);

    public SafeClickListener getStartClickListener() {
        return mStartClickListener;
    }

    /**
     * Implementations are expected to store into mRefreshClickListener, the field
     * getRefreshClickListener reads.
     */
    public abstract void setRefreshClickListener(SafeClickListener refreshClickListener);

    public SafeClickListener getRefreshClickListener() {
        return mRefreshClickListener;
    }

    /**
     * Implementations are expected to store into mViewModel. Until then getViewModel returns null.
     */
    public abstract void setViewModel(CardViewModel viewModel);

    public CardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The layout id R.layout.page_card tells the binding lookup which layout the view must come
     * from. The result is cast to this abstract type, so callers never depend on the concrete
     * subclass.
     */
    public static PageCardBinding bind(View view) {
        return (PageCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.page_card);
    }
}
