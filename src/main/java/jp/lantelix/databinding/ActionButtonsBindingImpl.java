/*
 * Puts seven click listeners onto the paging bar's buttons through the data-binding dirty-flag
 * cycle. Each setter stores its listener, ORs in its own bit under the object lock, notifies
 * property observers and asks for a rebind. executeBindings() then takes the flags and clears them
 * in one locked step, and calls setOnClickListener only on buttons whose bit or the full-refresh
 * bit is set. setVariable() routes BR ids to the same setters, so both paths share that cycle. The
 * setters, executeBindings(), hasPendingBindings() and invalidateAll() touch the flags only inside
 * synchronized(this).
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.handler.SafeClickListener;

/**
 * Applies seven click handlers, each with its own dirty bit. Handlers 1 to 7 use bits 1, 2, 4, 8,
 * 16, 32 and 64; bit 128 comes from invalidateAll().
 */
public final class ActionButtonsBindingImpl extends ActionButtonsBinding {
    
    /**
     * Starts with every bit set until the constructor's invalidateAll() overwrites it with 128.
     * Any nonzero value makes hasPendingBindings() report true.
     */
    public long mDirtyFlags = -1L;
    
    /**
     * mapBindings searches every root, but only root[0] is passed to the base as the binding's
     * root view.
     */
    public ActionButtonsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 8 views are mapped across the roots with no includes or id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }
    
    // Receives the views mapped once by the public constructor.
    private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // bindings[0] is the root layout, 1 to 5 the page buttons, 6 back and 7 next.
        super(bindingComponent, root[0],
            (androidx.appcompat.widget.AppCompatButton)bindings[3],
            (androidx.appcompat.widget.AppCompatButton)bindings[4],
            (androidx.appcompat.widget.AppCompatButton)bindings[5],
            (androidx.appcompat.widget.AppCompatButton)bindings[6],
            (androidx.appcompat.widget.AppCompatButton)bindings[7],
            (androidx.appcompat.widget.AppCompatButton)bindings[1],
            (androidx.appcompat.widget.AppCompatButton)bindings[2]);
        // Clears the tags that were used to find each view while mapping, now that the fields hold
        // the references.
        this.buttonPaging03.setTag(null);
        this.buttonPaging04.setTag(null);
        this.buttonPaging05.setTag(null);
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.buttonPaging01.setTag(null);
        this.buttonPaging02.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);

        // Tags the roots with this binding so that it can be found again from its views.
        setRootTag(root);
        
        // The first pass applies all seven listeners, which are all still null at this point.
        invalidateAll();
    }
    
    /**
     * Bit 64 only reaches buttonPaging03.
     */
    @Override
    public final void setClickHandler7(@Nullable SafeClickListener ClickHandler) {
        this.mClickHandler7 = ClickHandler;
        // Because this OR is locked, a concurrent executeBindings() cannot drop the bit between
        // reading the flags and resetting them.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        // Only schedules a pass; the button keeps its previous listener until executeBindings()
        // runs.
        requestRebind();
    }
    
    @Override
    public final void setClickHandler6(@Nullable SafeClickListener ClickHandler) {
        // Bit 32 is tested only by mask 160, which belongs to buttonPaging04.
        this.mClickHandler6 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    
    @Override
    public final void setClickHandler5(@Nullable SafeClickListener ClickHandler) {
        // Bit 16 is tested only by mask 144, so this rebinds buttonPaging01, the first page
        // button.
        this.mClickHandler5 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    
    @Override
    public final void setClickHandler4(@Nullable SafeClickListener ClickHandler) {
        this.mClickHandler4 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    
    @Override
    public final void setClickHandler3(@Nullable SafeClickListener ClickHandler) {
        this.mClickHandler3 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
    
    @Override
    public final void setClickHandler2(@Nullable SafeClickListener ClickHandler) {
        this.mClickHandler2 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    
    @Override
    public final void setClickHandler1(@Nullable SafeClickListener ClickHandler) {
        this.mClickHandler1 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    
    /**
     * Each mask is 128 plus one handler bit, so the first pass after invalidateAll() sets all seven listeners,
     * nulls included. Example: setClickHandler4 sets 8, and 8 & 136 = 8, so only
     * buttonPaging05 is rebound.
     */
    @Override
    public final void executeBindings() {
        // Snapshot and reset happen in one locked step. A bit that a setter sets after this point
        // stays in mDirtyFlags and triggers another pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        // The fields are read after the reset, so a setter that races this pass may have its new
        // value applied now and again on the next pass. These assignments compile only because
        // SafeClickListener is a View.OnClickListener.
        android.view.View.OnClickListener clickHandler1 = this.mClickHandler1;
        android.view.View.OnClickListener clickHandler2 = this.mClickHandler2;
        android.view.View.OnClickListener clickHandler3 = this.mClickHandler3;
        android.view.View.OnClickListener clickHandler4 = this.mClickHandler4;
        android.view.View.OnClickListener clickHandler5 = this.mClickHandler5;
        android.view.View.OnClickListener clickHandler6 = this.mClickHandler6;
        android.view.View.OnClickListener clickHandler7 = this.mClickHandler7;
        
        // 192 = 128 + 64: buttonPaging03 takes handler7.
        if((dirtyFlags & 192) != 0) {
            this.buttonPaging03.setOnClickListener(clickHandler7);
        }
        // 160 = 128 + 32: buttonPaging04 takes handler6.
        if((dirtyFlags & 160) != 0) {
            this.buttonPaging04.setOnClickListener(clickHandler6);
        }
        // 136 = 128 + 8: buttonPaging05 takes handler4, not handler2.
        if((dirtyFlags & 136) != 0) {
            this.buttonPaging05.setOnClickListener(clickHandler4);
        }
        // 132 = 128 + 4: backButton takes handler3.
        if((dirtyFlags & 132) != 0) {
            this.backButton.setOnClickListener(clickHandler3);
        }
        // 130 = 128 + 2: nextButton takes handler2.
        if((dirtyFlags & 130) != 0) {
            this.nextButton.setOnClickListener(clickHandler2);
        }
        // 144 = 128 + 16: buttonPaging01 takes handler5.
        if((dirtyFlags & 144) != 0) {
            this.buttonPaging01.setOnClickListener(clickHandler5);
        }
        // 129 = 128 + 1: buttonPaging02 takes handler1.
        if((dirtyFlags & 129) != 0) {
            this.buttonPaging02.setOnClickListener(clickHandler1);
        }
    }
    
    /**
     * No local fields are registered for observation, so this reports no change for any id.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean ret = false;
        
        return ret;
    }
    
    /**
     * Any set bit counts as pending, including 128 from invalidateAll(). There are no child
     * bindings to ask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {return true;}
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        // Replaces pending bits with 128, which every mask in executeBindings() includes.
        synchronized(this) {this.mDirtyFlags = 128;}
        requestRebind();
    }

    /**
     * An id that matches none of the seven handlers returns false and changes no field or flag.
     * Null passes the cast and clears that handler; a value of any other type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.lantelix.BR.clickHandler7 == variableId) {
            setClickHandler7((SafeClickListener) variable);
        }
        else if (jp.lantelix.BR.clickHandler6 == variableId) {
            setClickHandler6((SafeClickListener) variable);
        }
        else if (jp.lantelix.BR.clickHandler5 == variableId) {
            setClickHandler5((SafeClickListener) variable);
        }
        else if (jp.lantelix.BR.clickHandler4 == variableId) {
            setClickHandler4((SafeClickListener) variable);
        }
        else if (jp.lantelix.BR.clickHandler3 == variableId) {
            setClickHandler3((SafeClickListener) variable);
        }
        else if (jp.lantelix.BR.clickHandler2 == variableId) {
            setClickHandler2((SafeClickListener) variable);
        }
        else if (jp.lantelix.BR.clickHandler1 == variableId) {
            setClickHandler1((SafeClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
