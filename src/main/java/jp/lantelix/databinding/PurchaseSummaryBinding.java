package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.card.viewmodel.CardViewModel;
import app.handler.ClickHandler;
import jp.lantelix.views.button.LinkButton;
import jp.lantelix.views.button.NormalButton;
import jp.lantelix.views.button.PrimaryButton;
import jp.lantelix.views.header.TopHeader;

/**
 * Base binding for the purchase summary screen. It holds the views, a CardViewModel and two click
 * listeners for subclasses to bind.
 */
public abstract class PurchaseSummaryBinding extends ViewDataBinding {

    public static final int defaultIndex = 0x0;

    /**
     * Plain fields: assigning these directly schedules no rebind.
     */
    public CardViewModel mViewModel;

    public View.OnClickListener mFirstListener;

    public View.OnClickListener mSecondListener;

    public final LottieAnimationView lottieAnimationView;

    public final LinearLayoutCompat layout1;

    public final PrimaryButton primaryButton1;

    public final LinearLayoutCompat layout2;

    public final LinearLayoutCompat layout3;

    public final PrimaryButton primaryButton2;

    public final AppCompatImageView imageView1;

    public final AppCompatImageView imageView2;

    public final NormalButton buttonSend;

    public final TopHeader toolbarConfirmCard;

    public final LinkButton linkButton1;

    public final AppCompatImageView imageView3;

    public final AppCompatImageView imageView4;

    public final LinearLayoutCompat layout4;

    public final LinearLayoutCompat layout5;

    public final LinearLayoutCompat layout6;

    public final LinearLayoutCompat layout7;

    public final LinearLayoutCompat layout8;

    public final LinearLayoutCompat layout9;

    public final LinkButton linkButton2;

    public final AppCompatTextView textView1;

    public final AppCompatTextView textView2;

    public final AppCompatTextView textView3;

    public final AppCompatTextView textView4;

    public final AppCompatTextView textView5;

    public final AppCompatTextView textView6;

    public final AppCompatTextView textView7;

    public final AppCompatTextView textView8;

    public final AppCompatTextView textView9;

    /**
     * Views arrive in parameter order. Many share a type, so swapping two still compiles but binds
     * the wrong view.
     */
    public PurchaseSummaryBinding(Object _bindingComponent, View _root,
            LottieAnimationView lottieAnimationView, LinearLayoutCompat layout1,
            PrimaryButton primaryButton1, LinearLayoutCompat layout2, LinearLayoutCompat layout3,
            PrimaryButton primaryButton2, AppCompatImageView imageView1,
            AppCompatImageView imageView2, NormalButton buttonSend, TopHeader toolbarConfirmCard,
            LinkButton linkButton1, AppCompatImageView imageView3, AppCompatImageView imageView4,
            LinearLayoutCompat layout4, LinearLayoutCompat layout5, LinearLayoutCompat layout6,
            LinearLayoutCompat layout7, LinearLayoutCompat layout8, LinearLayoutCompat layout9,
            LinkButton linkButton2, AppCompatTextView textView1, AppCompatTextView textView2,
            AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
            AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8,
            AppCompatTextView textView9) {
        // Reserves 8 observable field slots for subclasses to register with.
        super(_bindingComponent, _root, 8);
        this.lottieAnimationView = lottieAnimationView;
        this.layout1 = layout1;
        this.primaryButton1 = primaryButton1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.primaryButton2 = primaryButton2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.buttonSend = buttonSend;
        this.toolbarConfirmCard = toolbarConfirmCard;
        this.linkButton1 = linkButton1;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.layout8 = layout8;
        this.layout9 = layout9;
        this.linkButton2 = linkButton2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    public abstract void setFirstListener(ClickHandler.SafeClickListener FirstListener);
    public abstract void setSecondListener(ClickHandler.SafeClickListener SecondListener);
    public abstract void setViewModel(app.card.viewmodel.CardViewModel ViewModel);
}
