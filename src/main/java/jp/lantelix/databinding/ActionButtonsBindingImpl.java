package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import handler.ClickHandlers;

/**
 * Applies seven click handlers, each with its own dirty bit. Handlers 1 to 7 use bits 1, 2, 4, 8,
 * 16, 32 and 64; bit 128 comes from n().
 */
public final class ActionButtonsBindingImpl extends ActionButtonsBinding {
    
    public long mDirtyFlags = -1L;
    
    public ActionButtonsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The layout has several roots; 8 views are mapped across them with no includes or id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null));
    }
    
    // Receives the views mapped once by the public constructor.
    private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // bindings[0] becomes buttonWithPoint, 2 to 6 the five buttons and 7 mboundView7.
        // bindings[1] is only cleared below, not kept.
        super(bindingComponent, root[0],
            (androidx.appcompat.widget.AppCompatButton)bindings[2],
            (androidx.appcompat.widget.AppCompatButton)bindings[3],
            (androidx.appcompat.widget.AppCompatButton)bindings[4],
            (androidx.appcompat.widget.AppCompatButton)bindings[5],
            (androidx.appcompat.widget.AppCompatButton)bindings[6],
            (ConstraintLayout)bindings[0],
            (ConstraintLayout)bindings[7]);
        this.actionButtonFirst.setTag(null);
        this.actionButtonFourth.setTag(null);
        this.actionButtonSecond.setTag(null);
        this.actionButtonThird.setTag(null);
        this.actionButtonFifth.setTag(null);
        this.buttonWithPoint.setTag(null);
        this.mboundView7.setTag(null);
        ((ConstraintLayout)bindings[1]).setTag(null);

        // Tags every root with this binding, not just root[0].
        setRootTag(root);
        
        n();
    }
    
    /**
     * Bit 64 only reaches actionButtonFirst.
     */
    @Override
    public final void setClickHandler7(@Nullable ClickHandlers.SafeClickListener ClickHandler) {
        this.mClickHandler7 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        f(13);
        super.t();
    }
    
    @Override
    public final void setClickHandler6(@Nullable ClickHandlers.SafeClickListener ClickHandler) {
        this.mClickHandler6 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        f(14);
        super.t();
    }
    
    @Override
    public final void setClickHandler5(@Nullable ClickHandlers.SafeClickListener ClickHandler) {
        this.mClickHandler5 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        f(1);
        super.t();
    }
    
    @Override
    public final void setClickHandler4(@Nullable ClickHandlers.SafeClickListener ClickHandler) {
        this.mClickHandler4 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        f(15);
        super.t();
    }
    
    @Override
    public final void setClickHandler3(@Nullable ClickHandlers.SafeClickListener ClickHandler) {
        this.mClickHandler3 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        f(16);
        super.t();
    }
    
    @Override
    public final void setClickHandler2(@Nullable ClickHandlers.SafeClickListener ClickHandler) {
        this.mClickHandler2 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        f(17);
        super.t();
    }
    
    @Override
    public final void setClickHandler1(@Nullable ClickHandlers.SafeClickListener ClickHandler) {
        this.mClickHandler1 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        f(10);
        super.t();
    }
    
    /**
     * Each mask is 128 plus one handler bit, so the first pass after n() sets all seven listeners,
     * nulls included. Example: setClickHandler4 sets 8, and 8 & 136 = 8, so only
     * actionButtonSecond is rebound.
     */
    @Override
    public final void j() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        android.view.View.OnClickListener clickHandler1 = this.mClickHandler1;
        android.view.View.OnClickListener clickHandler2 = this.mClickHandler2;
        android.view.View.OnClickListener clickHandler3 = this.mClickHandler3;
        android.view.View.OnClickListener clickHandler4 = this.mClickHandler4;
        android.view.View.OnClickListener clickHandler5 = this.mClickHandler5;
        android.view.View.OnClickListener clickHandler6 = this.mClickHandler6;
        android.view.View.OnClickListener clickHandler7 = this.mClickHandler7;
        
        // 192 = 128 + 64: actionButtonFirst takes handler7.
        if((dirtyFlags & 192) != 0) {
            this.actionButtonFirst.setOnClickListener(clickHandler7);
        }
        if((dirtyFlags & 160) != 0) {
            this.actionButtonFourth.setOnClickListener(clickHandler6);
        }
        // 136 = 128 + 8: actionButtonSecond takes handler4, not handler2.
        if((dirtyFlags & 136) != 0) {
            this.actionButtonSecond.setOnClickListener(clickHandler4);
        }
        if((dirtyFlags & 132) != 0) {
            this.actionButtonThird.setOnClickListener(clickHandler3);
        }
        if((dirtyFlags & 130) != 0) {
            this.actionButtonFifth.setOnClickListener(clickHandler2);
        }
        if((dirtyFlags & 144) != 0) {
            this.buttonWithPoint.setOnClickListener(clickHandler5);
        }
        if((dirtyFlags & 129) != 0) {
            this.mboundView7.setOnClickListener(clickHandler1);
        }
    }
    
    /**
     * Always false; no observable fields are registered, so no field change marks this binding
     * dirty.
     */
    @Override
    public final boolean r(Object object, int localFieldId, int fieldId) {
        boolean ret = false;
        
        return ret;
    }
    
    @Override
    public final boolean m() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {return true;}
        }
        return false;
    }
    
    @Override
    public final void n() {
        // Replaces pending bits with 128, which every mask in j() includes.
        synchronized(this) {this.mDirtyFlags = 128;}
        t();
    }
}
