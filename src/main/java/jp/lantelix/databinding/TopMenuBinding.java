/*
 * Abstract base binding for the page_term layout. It holds a header, four menu views and the four
 * click listeners last set. Subclasses implement the setters; the getters return the stored
 * fields. bind(view) returns the binding built for that layout.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.handler.SafeClickListener;
import jp.lantelix.pages.menu.MenuLayout;
import jp.lantelix.views.header.TopHeader;

public abstract class TopMenuBinding 
    extends ViewDataBinding 
{
    /**
     * Passed as the observable field count, so the layout registers no observable fields.
     */
    public static final int DEFAULT_FLAGS =
        0;
    
    public final TopHeader header;
    
    public final MenuLayout menuOne;
    
    public final MenuLayout menuTwo;
    
    public final MenuLayout menuThree;
    
    public final MenuLayout menuFour;
    
    /**
     * Hold the values last passed to the setters; the getters return them and the concrete binding
     * reads them in executeBindings.
     */
    public SafeClickListener mMenuOneListener;
    
    public SafeClickListener mMenuTwoListener;
    
    public SafeClickListener mMenuThreeListener;
    
    public SafeClickListener mMenuFourListener;
    
    public TopMenuBinding
    (
        Object bindingComponent,
        View root,
        TopHeader header,
        MenuLayout menuOne,
        MenuLayout menuTwo,
        MenuLayout menuThree,
		MenuLayout menuFour
    )
    {
        super
        (
            bindingComponent,
            root,
            DEFAULT_FLAGS
        );
        
        this.header =
            header;
        
		this.menuOne =
            menuOne;
        
        this.menuTwo =
            menuTwo;
        
        this.menuThree =
            menuThree;
        
        this.menuFour =
            menuFour;
    }
    
    public abstract void setMenuOneListener
    (
        SafeClickListener menuOneListener
    );

    public SafeClickListener getMenuOneListener() {
        return mMenuOneListener;
    }
    
    public abstract void setMenuTwoListener
	(
        SafeClickListener menuTwoListener
    );

    public SafeClickListener getMenuTwoListener() {
        return mMenuTwoListener;
    }
    
    public abstract void setMenuThreeListener
    (
        SafeClickListener menuThreeListener
    );

    public SafeClickListener getMenuThreeListener() {
        return mMenuThreeListener;
    }
    
    public abstract void setMenuFourListener
    (
        SafeClickListener menuFourListener
    );

    public SafeClickListener getMenuFourListener() {
        return mMenuFourListener;
    }
    

    public static TopMenuBinding bind(android.view.View view) {
        // The cast assumes the binding generated for page_term extends this class.
        return (TopMenuBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.page_term);
    }
}
