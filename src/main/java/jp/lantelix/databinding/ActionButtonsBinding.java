package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import handler.ClickHandlers;

/**
 * Base for the seven-button action bar. Handler numbers do not follow button order. In the
 * implementation, handler 7 goes to actionButtonFirst, 4 to second, 3 to third, 6 to fourth, 2 to
 * fifth, 5 to buttonWithPoint and 1 to mboundView7.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButtonFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButtonFourth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButtonSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButtonThird;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButtonFifth;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonWithPoint;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    
    /**
     * Each handler may be null; a null value is still applied to its view.
     */
    @Nullable
    public View.OnClickListener mClickHandler7;
    @Nullable
    public View.OnClickListener mClickHandler6;
    @Nullable
    public View.OnClickListener mClickHandler5;
    @Nullable
    public View.OnClickListener mClickHandler4;
    @Nullable
    public View.OnClickListener mClickHandler3;
    @Nullable
    public View.OnClickListener mClickHandler2;
    @Nullable
    public View.OnClickListener mClickHandler1;
    
    public ActionButtonsBinding(@NonNull Object bindingComponent, @NonNull View root,
        @NonNull androidx.appcompat.widget.AppCompatButton actionButtonFirst, @NonNull androidx.appcompat.widget.AppCompatButton actionButtonFourth, @NonNull androidx.appcompat.widget.AppCompatButton actionButtonSecond, @NonNull androidx.appcompat.widget.AppCompatButton actionButtonThird, @NonNull androidx.appcompat.widget.AppCompatButton actionButtonFifth,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout buttonWithPoint, @NonNull androidx.constraintlayout.widget.ConstraintLayout mboundView7) {
        // 0: this binding has no observable fields of its own.
        super(bindingComponent, root, 0);
        this.actionButtonFirst = actionButtonFirst;
        this.actionButtonFourth = actionButtonFourth;
        this.actionButtonSecond = actionButtonSecond;
        this.actionButtonThird = actionButtonThird;
        this.actionButtonFifth = actionButtonFifth;
        this.buttonWithPoint = buttonWithPoint;
        this.mboundView7 = mboundView7;
    }
    
    /**
     * Setters take a SafeClickListener and store it in a View.OnClickListener field, so each must
     * be usable as one.
     */
    public abstract void setClickHandler7(@Nullable ClickHandlers.SafeClickListener ClickHandler);
    
    public abstract void setClickHandler6(@Nullable ClickHandlers.SafeClickListener ClickHandler);
    
    public abstract void setClickHandler5(@Nullable ClickHandlers.SafeClickListener ClickHandler);
    
    public abstract void setClickHandler4(@Nullable ClickHandlers.SafeClickListener ClickHandler);
    
    public abstract void setClickHandler3(@Nullable ClickHandlers.SafeClickListener ClickHandler);
    
    public abstract void setClickHandler2(@Nullable ClickHandlers.SafeClickListener ClickHandler);
    
    public abstract void setClickHandler1(@Nullable ClickHandlers.SafeClickListener ClickHandler);
}
