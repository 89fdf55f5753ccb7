/*
 * Binds four click listeners to four menu views in a layout with a top header. Each setter stores
 * its listener in the base class, sets one dirty bit and requests a rebind. executeBindings
 * snapshots the bits and reassigns only the listeners whose bit, or the full-invalidation bit, is
 * set. The header is found by id, and the root and menus by binding tags.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.handler.SafeClickListener;
import jp.lantelix.R;
import jp.lantelix.pages.menu.MenuLayout;
import jp.lantelix.views.header.TopHeader;

public final class TermMenuBinding 
    extends TopMenuBinding
{
    /**
     * The header is found by id at slot 5; slots 0 to 4 are the tagged root and menu views.
     */
    public static final SparseIntArray idToIndex =
        new SparseIntArray();
    
    static
    {
        idToIndex.put(R.id.header_term, 5);
    }
    
	/**
	 * Bits: 0x1 menuOne, 0x2 menuTwo, 0x4 menuFour, 0x8 menuThree, 0x10 full invalidation. Note
	 * that four takes the lower bit than three.
	 */
	public long dirtyFlags = -1L;
    
    public TermMenuBinding(View root_, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root_, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root_, 6, null, idToIndex));
    }

    private TermMenuBinding(View root_, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        
        

        // Tag slots map out of numeric order: menuOne is slot 3, menuTwo slot 1, menuThree slot 4
        // and menuFour slot 2.
        super
        (
            bindingComponent,
            root_,
            (TopHeader) bindings[5],
            (MenuLayout) bindings[3],
            (MenuLayout) bindings[1],
            (MenuLayout) bindings[4],
            (MenuLayout) bindings[2]
        );
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        
        // Clears the binding tags that mapBindings used to find the menus.
        this.menuOne.setTag(null);

        this.menuTwo.setTag(null);
        
        this.menuThree.setTag(null);
        
        this.menuFour.setTag(null);
        
        root_.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() 
    {
        synchronized (this) 
        {
            // 0x10 lies in every mask below, so a full invalidation reassigns all four listeners.
            dirtyFlags = 0x10L;
        }
        
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        
        synchronized(this)
        {
            // Snapshot and clear under the lock, so a listener set during the pass schedules
            // another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        // Assigning the SafeClickListener fields to View.OnClickListener locals shows that
        // SafeClickListener is an OnClickListener.
        View.OnClickListener menuOneListener =
            this.mMenuOneListener;
        
        View.OnClickListener menuTwoListener =
            this.mMenuTwoListener;
        
        View.OnClickListener menuFourListener =
            this.mMenuFourListener;
        
        View.OnClickListener menuThreeListener =
            this.mMenuThreeListener;
        
        // Each mask pairs one setter bit with 0x10. For example, setMenuFourListener leaves 0x4,
        // and only 0x4 & 0x14 is nonzero, so only menuFour gets its listener reassigned.
        if (!((dirtyFlags & 0x12L) == 0))
        {
            this.menuTwo.setOnClickListener(menuTwoListener);
        }
        
        if (!((dirtyFlags & 0x14L) == 0))
        {
            this.menuFour.setOnClickListener(menuFourListener);
        }
        
        if (!((dirtyFlags & 0x18L) == 0))
        {
            this.menuThree.setOnClickListener(menuThreeListener);
        }
        
        if (!((dirtyFlags & 0x11L) == 0))
        {
            // A null listener is passed through, which removes any click listener from the view.
            this.menuOne.setOnClickListener(menuOneListener);
        }
    }
    
    @Override
    public boolean onFieldChange(int fieldId, Object localFieldObj, int localFieldId)
    {
        // No fields are observed, so there is nothing to mark dirty.
        return false;
    }
    
    @Override
    public void setMenuOneListener
    (
        SafeClickListener menuOneListener
    )
    {
        this.mMenuOneListener = menuOneListener;
        
        synchronized (this)
        {
            dirtyFlags |= 0x1L;
        }
        
        // Notifies property listeners of the change before the rebind runs.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public void setMenuTwoListener
	(
        SafeClickListener menuTwoListener
    )
    {
        this.mMenuTwoListener = menuTwoListener;
        
        synchronized (this)
        {
            dirtyFlags |= 0x2L;
        }
        
        notifyPropertyChanged(30);
        requestRebind();
    }
    
    @Override
    public void setMenuFourListener
	(
        SafeClickListener menuFourListener
    )
    {
        this.mMenuFourListener = menuFourListener;
        
        synchronized (this)
        {
            dirtyFlags |= 0x4L;
        }
        
        notifyPropertyChanged(33);
        requestRebind();
    }
    
    @Override
    public void setMenuThreeListener
    (
        SafeClickListener menuThreeListener
    )
    {
        this.mMenuThreeListener = menuThreeListener;
        
        synchronized (this)
        {
            dirtyFlags |= 0x8L;
        }
        
        notifyPropertyChanged(31);
        requestRebind();
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than the four menu listeners.
        boolean variableSet = true;
        if (jp.lantelix.BR.menuOneListener == variableId) {
            setMenuOneListener((SafeClickListener) variable);
        }
        else if (jp.lantelix.BR.menuTwoListener == variableId) {
            setMenuTwoListener((SafeClickListener) variable);
        }
        else if (jp.lantelix.BR.menuFourListener == variableId) {
            setMenuFourListener((SafeClickListener) variable);
        }
        else if (jp.lantelix.BR.menuThreeListener == variableId) {
            setMenuThreeListener((SafeClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
