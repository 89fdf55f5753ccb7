/*
 * Binds the recipe web page: a TopHeader, a WebView and a CenteringLoader under a ConstraintLayout
 * root. The constructor maps four slots and hands the header, loader and web view to
 * TopHeaderWebBinding, which keeps them as fields, then tags the root and requests one pass. That
 * pass only clears its flag, so this binding never changes the header, loader or web view itself.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.lantelix.R;
import jp.lantelix.views.header.TopHeader;
import jp.lantelix.views.loading.CenteringLoader;

public final class RecipeWebBinding extends TopHeaderWebBinding{

    /**
     * Header, web view and loader take slots 1, 2 and 3; slot 0 is the root.
     */
    public static final SparseIntArray viewIds;

    static{
        viewIds = new SparseIntArray();
        viewIds.put(R.id.header_recipe, 1);
        viewIds.put(R.id.webview_recipe, 2);
        viewIds.put(R.id.recipe_loading, 3);
    }

    /**
     * Replaced with 0x1 by the constructor's invalidateAll().
     */
    public long dirtyFlags = -1L;

    public RecipeWebBinding(final View root, final DataBindingComponent bindingComponent){
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private RecipeWebBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings){
        // The slots are passed out of numeric order, header 1, loader 3 and web view 2, to match
        // the base constructor's parameters.
        super(bindingComponent, root, ((TopHeader) bindings[1]), ((CenteringLoader) bindings[3]), ((WebView) bindings[2]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            // Nothing to bind, so the pass is just the flag reset.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this) {
             if (this.dirtyFlags != 0) {
                 return true;
             }
        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
                // This is the single pending bit; executeBindings() resets it to zero.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
