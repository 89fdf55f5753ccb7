/*
 * Binding for a flyer category search layout that may have several root views. It maps three slots
 * from the roots and passes the search edit text and category button to FlyerSearchBinding2. It
 * binds no data: executeBindings only clears the single dirty bit, no field is observed, and
 * setVariable accepts any id.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.lantelix.R;

public final class FlyerCategorySearchBinding 
    extends FlyerSearchBinding2
{
    
    /**
     * The edit text is at slot 1 and the button at slot 2; slot 0 is the tagged constraint layout.
     */
    public static final SparseIntArray idToIndex = 
        new SparseIntArray();

    static 
    {
        idToIndex.put(R.id.edit_text_search_flyer_category, 1);
        idToIndex.put(R.id.button_select_flyer_category, 2);
    }
    
    public long dirtyFlags = -1L;

    public FlyerCategorySearchBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View[] roots) {
        // The roots-array form of mapBindings searches every root for tags and ids.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, idToIndex));
    }

    private FlyerCategorySearchBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View[] roots, Object[] bindings) {
        


        // The button from slot 2 comes before the edit text from slot 1 to match the superclass
        // parameter order. roots[0] serves as the binding's root.
        super
        (
            bindingComponent,
            roots[0],
            (AppCompatButton) bindings[2],
            (AppCompatEditText) bindings[1]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tags each root with this binding so it can be found from any of them.
        setRootTag(roots);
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
        // A pass only clears the flag; no view is touched.
        synchronized(this) 
        {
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
