/*
 * Abstract base binding for the page_tutorial layout. It holds back and next buttons and a
 * ViewPager2 passed in by a subclass, with no variables and no observable fields. bind(view)
 * returns the binding built for that layout.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding 
    extends ViewDataBinding 
{
    public static final int DEFAULT_FLAGS =
        0;

    public final AppCompatButton backButton;

    public final AppCompatButton nextButton;
    
    public final ViewPager2 viewPager;
    
    public PagerBinding
    (
        Object bindingComponent,
        View root,
        AppCompatButton backButton,
        AppCompatButton nextButton,
        ViewPager2 viewPager
    )
    {
        super
        (
            bindingComponent,
            root,
            DEFAULT_FLAGS
        );
        
        this.backButton =
            backButton;
        
        this.nextButton =
            nextButton;
        
        this.viewPager =
            viewPager;
    }
    

    public static PagerBinding bind(android.view.View view) {
        // The cast assumes the binding generated for page_tutorial extends this class.
        return (PagerBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.page_tutorial);
    }
}
