/*
 * Declares the contract for a paging bar of seven AppCompatButtons: five page buttons plus back
 * and next, each taking a SafeClickListener. The buttons come in through the constructor and stay
 * fixed in final fields. The seven handlers sit in public nullable fields that plain getters read
 * back. Every handler is changed through an abstract setter, so the subclass decides when each
 * listener is applied and onto which button. A getter returns the last stored handler, which can
 * be ahead of what the button holds until the subclass binds it.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.handler.SafeClickListener;

/**
 * Base for the paging bar's seven buttons. Handler numbers do not follow button order: in the
 * implementation, handlers 5, 1, 7, 6 and 4 go to buttonPaging01 to buttonPaging05, 3 to
 * backButton and 2 to nextButton.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {
    /**
     * The subclass constructor passes in each button and none is reassigned, so these references
     * hold for the life of the binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonPaging03;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonPaging04;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonPaging05;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton nextButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonPaging01;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonPaging02;
    
    /**
     * The subclass setters write these fields before they mark the matching dirty bit. Assigning a
     * field directly marks nothing, so the button keeps its old listener until a pass that
     * includes that bit or the full-refresh bit.
     */
    @Nullable
    public SafeClickListener mClickHandler7;
    @Nullable
    public SafeClickListener mClickHandler6;
    @Nullable
    public SafeClickListener mClickHandler5;
    @Nullable
    public SafeClickListener mClickHandler4;
    @Nullable
    public SafeClickListener mClickHandler3;
    @Nullable
    public SafeClickListener mClickHandler2;
    @Nullable
    public SafeClickListener mClickHandler1;
    
    public ActionButtonsBinding(@NonNull Object bindingComponent, @NonNull View root,
        @NonNull androidx.appcompat.widget.AppCompatButton buttonPaging03, @NonNull androidx.appcompat.widget.AppCompatButton buttonPaging04, @NonNull androidx.appcompat.widget.AppCompatButton buttonPaging05, @NonNull androidx.appcompat.widget.AppCompatButton backButton, @NonNull androidx.appcompat.widget.AppCompatButton nextButton,
        @NonNull androidx.appcompat.widget.AppCompatButton buttonPaging01, @NonNull androidx.appcompat.widget.AppCompatButton buttonPaging02) {
        // Zero local observable fields: the bar watches no LiveData, so listeners change only
        // through the setters.
        super(bindingComponent, root, 0);
        this.buttonPaging03 = buttonPaging03;
        this.buttonPaging04 = buttonPaging04;
        this.buttonPaging05 = buttonPaging05;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.buttonPaging01 = buttonPaging01;
        this.buttonPaging02 = buttonPaging02;
    }
    
    /**
     * Null is accepted; once bound, it replaces the button's listener with null.
     */
    public abstract void setClickHandler7(@Nullable SafeClickListener ClickHandler);

    public SafeClickListener getClickHandler7() {
        return mClickHandler7;
    }
    
    public abstract void setClickHandler6(@Nullable SafeClickListener ClickHandler);

    public SafeClickListener getClickHandler6() {
        return mClickHandler6;
    }
    
    public abstract void setClickHandler5(@Nullable SafeClickListener ClickHandler);

    public SafeClickListener getClickHandler5() {
        return mClickHandler5;
    }
    
    public abstract void setClickHandler4(@Nullable SafeClickListener ClickHandler);

    public SafeClickListener getClickHandler4() {
        return mClickHandler4;
    }
    
    public abstract void setClickHandler3(@Nullable SafeClickListener ClickHandler);

    public SafeClickListener getClickHandler3() {
        return mClickHandler3;
    }
    
    public abstract void setClickHandler2(@Nullable SafeClickListener ClickHandler);

    public SafeClickListener getClickHandler2() {
        return mClickHandler2;
    }
    
    public abstract void setClickHandler1(@Nullable SafeClickListener ClickHandler);

    public SafeClickListener getClickHandler1() {
        return mClickHandler1;
    }
}
