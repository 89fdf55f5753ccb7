/*
 * Binds a LoadingViewModel's loading LiveData to a page with a round header, a web view and a
 * loader. Setting the model or a LiveData change sets a dirty bit and requests a rebind.
 * executeBindings observes the LiveData and shows the loader while it holds true, and the web view
 * otherwise. The container, web view and header are kept by the superclass; the loader is kept
 * here.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.pages.emoney.LoadingViewModel;
import jp.lantelix.R;
import jp.lantelix.views.header.RoundHeader;
import jp.lantelix.views.loading.CenteringLoader;

public final class WebPageBinding 
    extends WebRoundHeaderBinding
{
    /**
     * The header is found by id at slot 3; the container, web view and loader come from binding
     * tags.
     */
    public static final SparseIntArray idToIndex =
        new SparseIntArray();
    
    static
    {
        idToIndex.put(R.id.header, 3);
    }
    
    
	/**
	 * The loader from slot 2, shown only while loading.
	 */
	public final CenteringLoader loader;
    
    /**
     * Bits: 0x1 loading LiveData changed, 0x2 view model replaced, 0x4 full invalidation. The
     * start value -1 stands until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    
    
    public WebPageBinding(View root_, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root_, bindingComponent, ViewDataBinding
                .mapBindings(bindingComponent, root_, 4, null, idToIndex));
    }

    private WebPageBinding(View root_, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {

        
        // Slot 0 is the root container and slot 1 the web view; both, and the header, are stored
        // by the superclass.
        super
        (
            bindingComponent,
            root_,
            (RoundHeader) bindings[3],
            (LinearLayoutCompat) bindings[0],
            (WebView) bindings[1]
        );
        
        // Clears the binding tags mapBindings used to find these views.
        container.setTag(null);
        
        this.loader = (CenteringLoader) bindings[2];
        this.loader.setTag(null);
        
        webView.setTag(null);
        
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root_.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x4L;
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
            // Snapshot and clear under the lock, so a change during the pass schedules another
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        LoadingViewModel viewModel =
            this.mViewModel;
        
        androidx.lifecycle.LiveData<Boolean> loading = null;
        
        boolean loading2 = false;
        
        boolean loading3 = false;
        
        int loading4 = 0;
        
        int loading5 = 0;
        
        // Mask 0x7 covers all three bits, so any change recomputes both visibilities.
        if (!((dirtyFlags & 0x7L) == 0))
        {
            loading =
            (
                (viewModel != null)
              ? viewModel.loading
              : null
            );
            
            // Observes the LiveData as local field 0, or removes the registration when it is null.
            // Changes arrive through onFieldChange with field id 0.
            this.updateLiveDataRegistration(0, loading);
            
            // A null value, null LiveData or null view model unboxes to false, which shows the web
            // view and hides the loader.
            loading2 =
                safeUnbox
                (
                    (
                        (loading != null)
                      ? loading.getValue()
                      : null
                    )
                );
            
            if (!((dirtyFlags & 0x7L) == 0))
            {
                if (loading2)
                {
                    dirtyFlags = dirtyFlags | 0x10L;
                    dirtyFlags = dirtyFlags | 0x40L;
                }
                else
                {
                    dirtyFlags = dirtyFlags | 0x8L;
                    dirtyFlags = dirtyFlags | 0x20L;
                }
            }
            
            loading3 =
                !(loading2);
            
            // The loader shows while loading, the web view otherwise.
            if (loading2)
            {
                // 0 is View.VISIBLE; the 8 below is View.GONE.
                loading4 = 0;
            }
            else
            {
                loading4 = 8;
            }
            
            if (loading3)
            {
                loading5 = 0;
            }
            else
            {
                loading5 = 8;
            }
        }
        
        // Visibilities are written only on passes that computed them.
        if (!((dirtyFlags & 0x7L) == 0))
        {
            this.loader.setVisibility(loading4);
            this.webView.setVisibility(loading5);
        }
    }
    
    @Override
    public boolean onFieldChange(int fieldId, Object localFieldObj, int localFieldId) 
    {
        // Field id 0 is the loading LiveData; returning true makes the framework schedule a
        // rebind.
        switch (fieldId)
        {
            case 0:
                return instance0((androidx.lifecycle.LiveData) localFieldObj, localFieldId);
        }
        
        return false;
    }
    
    private boolean instance0(androidx.lifecycle.LiveData localFieldObj, int localFieldId)
    {
        // Only a whole-value change, local id 0, marks the loading bit.
        switch (localFieldId)
        {
            case 0:
            {
                synchronized(this)
                {
                    dirtyFlags |= 0x1L;
                }
                
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public void setViewModel(LoadingViewModel viewModel)
    {
        // The new model's LiveData is read and observed only in the next executeBindings,
        // triggered by bit 0x2.
        this.mViewModel = viewModel;
        
        synchronized (this)
        {
            dirtyFlags |= 0x2L;
        }
        
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than viewModel.
        if (jp.lantelix.BR.viewModel == variableId) {
            setViewModel((LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
