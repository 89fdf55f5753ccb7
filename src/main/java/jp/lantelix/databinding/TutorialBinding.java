/*
 * Builds the tutorial page binding by mapping four slots: a tagged root layout plus a view pager
 * and back and next buttons found by id. These are passed to PagerBinding. Nothing is bound:
 * executeBindings only clears the single dirty bit, no field is observed, and setVariable accepts
 * any id without using the value.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.lantelix.R;

public final class TutorialBinding 
    extends PagerBinding 
{
    
    /**
     * Ids for the pager (slot 1), back button (slot 2) and next button (slot 3); slot 0 is the
     * tagged root.
     */
    public static final SparseIntArray idToIndex =
        new SparseIntArray();
    
    static
    {
        idToIndex.put(R.id.view_pager, 1);
        idToIndex.put(R.id.button_back, 2);
        idToIndex.put(R.id.button_next, 3);
    }
    
    public long dirtyFlags = -1L;
    
    public TutorialBinding(View root_, androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots cover the root plus the three views found by id.
        this(root_, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root_, 4, null, idToIndex));
    }

    private TutorialBinding(View root_, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        
        

        // The buttons from slots 2 and 3 come before the pager from slot 1 to match PagerBinding's
        // parameter order.
        super
        (
            bindingComponent,
            root_,
            (AppCompatButton) bindings[2],
            (AppCompatButton) bindings[3],
            (ViewPager2) bindings[1]
        );
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root_.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() 
    {
        synchronized (this)
        {
            // One bit is enough because nothing is bound.
            dirtyFlags = 0x1L;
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
        synchronized(this)
        {
            // A pass only clears the flag; no view is touched.
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean onFieldChange(int fieldId, Object localFieldObj, int localFieldId)
    {
        
        return false;
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and the value is ignored.
        return true;
    }
}
