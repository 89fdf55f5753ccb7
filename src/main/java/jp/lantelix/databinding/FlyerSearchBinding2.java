/*
 * Abstract base binding that exposes a category selection button and a search edit text supplied
 * by a subclass. It registers no observable fields, as the 0 passed to ViewDataBinding shows.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class FlyerSearchBinding2 
    extends ViewDataBinding 
{
    
    public final AppCompatButton selectCategoryButton;
    
    public final AppCompatEditText searchEditText;
    
    public FlyerSearchBinding2
    (
        Object bindingComponent,
        View root,
        AppCompatButton selectCategoryButton,
        AppCompatEditText searchEditText
    )
    {
        super
        (
            bindingComponent,
            root,
            0
        );
        
        this.selectCategoryButton =
            selectCategoryButton;
        
        this.searchEditText =
            searchEditText;
    }
    
}
