/*
 * Binds a bonus-point page layout to a MemoListViewModel. The constructor maps the view tree into
 * five slots, keeps the content layout, loader, included search binding and recycler view, then
 * marks everything dirty. Setters and LiveData notifications set bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, observes the view model's loading LiveData
 * and switches the loader and content layout between visible and gone. The included search binding
 * is invalidated, checked for pending work, rebound and given the lifecycle owner together with
 * this one.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jp.lantelix.R;
import jp.lantelix.views.loading.CenteringLoader;
import app.memo.main.MemoListViewModel;

public final class BonusPointBinding 
    extends RecyclerBinding
{
	/**
	 * Include table for a five-slot binding array; mapBindings uses it to build the included
	 * search layout as a binding of its own instead of plain views.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES =
        new ViewDataBinding.IncludedLayouts(5);
    
    static
    {
        // In setIncludes, the first argument 1 is the slot of the view that holds the include,
        // here the content layout in bindings[1]. The included binding itself goes to slot 3.
        String[
        ]
        includes =
        {
            "flyer_search_view"
        };
        
        // The flyer search layout is included at binding index 3.
        INCLUDES.setIncludes(1, includes, new int[]{3}, new int[]{R.layout.flyer_search_view});
    }
    
    /**
     * Only the recycler view is found by its id, at slot 4; the other slots come from binding tags
     * or the include table.
     */
    public static final SparseIntArray idToIndex =
        new SparseIntArray();
    
    static
    {
        idToIndex.put(R.id.recycler_view_bonus_point, 4);
    }
    
    /**
     * Pending-change bits: 0x1 loading LiveData changed, 0x2 included binding notified, 0x4 view
     * model replaced, 0x8 full invalidation. The start value -1 has every bit set until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;
    
    public final LinearLayoutCompat contentLayout;
    
    public final CenteringLoader loader;
    
    /**
     * mapBindings fills slot 0 with the root layout, 1 with the content layout, 2 with the loader,
     * 3 with the included search binding and 4 with the recycler view.
     */
    public BonusPointBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, INCLUDES, idToIndex));
    }

    private BonusPointBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {

        
        // The superclass keeps slots 3 and 4 as flyerSearchBinding and bonusPointList.
        super
        (
            bindingComponent,
            root,
            (FlyerSearchBinding2) bindings[3],
            (RecyclerView) bindings[4]
        );
        
        // setContainedBinding makes this binding the container of the included one, so the child's
        // rebind requests go through this binding. The null guard covers an include that
        // mapBindings did not fill.
        if (flyerSearchBinding != null)
        {
            // Link the included binding to this one.
            setContainedBinding(flyerSearchBinding);
        }
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        
        this.contentLayout = (LinearLayoutCompat) bindings[1];
        this.contentLayout.setTag(null);
        
        this.loader = (CenteringLoader) bindings[2];
        this.loader.setTag(null);
        
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it for this
        // view later.
        root.setTag(R.id.dataBinding, this);
        
        // Makes the first executeBindings apply every expression even if no setter is ever called.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs. 0x8 alone is enough because it lies inside the 0xd mask
            // that executeBindings tests.
            dirtyFlags = 0x8L;
        }
        
        // The included binding keeps its own flags, so it has to be invalidated separately.
        flyerSearchBinding.invalidateAll();
        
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
        
        // Work is pending if either this binding or the included one still has dirty bits.
        if (flyerSearchBinding.hasPendingBindings())
        {
            return true;
        }
        
        return false;
    }
    
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        boolean loadingState3 = false;
        
        int loadingState4 = 0;
        
        int loadingState5 = 0;
        
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        MemoListViewModel viewModel =
            this.mViewModel;
        
        androidx.lifecycle.LiveData<Boolean> loadingState = null;
        
        boolean loadingState2 = false;
        
        // Mask 0xd is 0x1 | 0x4 | 0x8, so only a LiveData change, a new view model or a full
        // invalidation recompute the visibilities. A bare 0x2 from the included binding skips
        // straight to executeBindingsOn. For example, after setViewModel the flags are 0x4, and
        // 0x4 & 0xd is nonzero.
        if (!((dirtyFlags & 0xdL) == 0))
        {
            
            loadingState =
            (
                (viewModel != null)
              ? viewModel.getLoadingState()
              : null
            );
            
            // Observes the LiveData as local field 0, replacing any earlier registration or
            // removing it when null. Its changes come back through onFieldChange with field id 0.
            this.updateLiveDataRegistration(0, loadingState);
            
            // safeUnbox turns a null value into false, and so do a null LiveData and a null view
            // model. False shows the content and hides the loader.
            loadingState2 =
            (
                safeUnbox
                (
                    (
                        (loadingState != null)
                      ? loadingState.getValue()
                      : null
                    )
                )
            );
            
            if (!((dirtyFlags & 0xdL) == 0))
            {
                if (loadingState2)
                {
                    dirtyFlags = dirtyFlags | 0x20L;
                    dirtyFlags = dirtyFlags | 0x80L;
                }
                else
                {
                    dirtyFlags = dirtyFlags | 0x10L;
                    dirtyFlags = dirtyFlags | 0x40L;
                }
            }
            
            loadingState3 =
                !(loadingState2);
            
            // The loader shows while loading, the content otherwise.
            if (loadingState2)
            {
                // 0 is View.VISIBLE; the 8 below is View.GONE.
                loadingState4 = 0;
            }
            else
            {
                loadingState4 = 8;
            }
            
            if (loadingState3)
            {
                loadingState5 = 0;
            }
            else
            {
                loadingState5 = 8;
            }
            
        }
        
        // Visibility is written only on the same passes that computed it, so an unrelated pass
        // does not overwrite it with the initial 0 values.
        if (!((dirtyFlags & 0xdL) == 0))
        {
            this.contentLayout.setVisibility(loadingState5);
            this.loader.setVisibility(loadingState4);
            
        }
        
        // Runs the included binding's own pending bindings after this binding's views are updated.
        executeBindingsOn(flyerSearchBinding);
    }
    
    @Override
    public boolean onFieldChange(int fieldId, Object localFieldObj, int localFieldId)
    {
        // Field id 0 is the loading LiveData registered in executeBindings; id 1 is the included
        // search binding. Returning true makes the framework schedule a rebind.
        switch (fieldId)
        {
            case 0:
                return instance0((androidx.lifecycle.LiveData) localFieldObj, localFieldId);
                
            case 1:
                return instance1((FlyerSearchBinding2) localFieldObj, localFieldId);
        }
        return false;
    }
    
    private boolean instance0(androidx.lifecycle.LiveData localFieldObj, int localFieldId)
    {
        // Only local id 0, a whole-value change, marks the loading bit; any other id is ignored
        // and returns false.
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
    
    private boolean instance1(FlyerSearchBinding2 localFieldObj, int localFieldId)
    {
        // A whole-object change in the included binding sets 0x2, which alone does not recompute
        // the visibilities.
        switch (localFieldId)
        {
            case 0:
            {
                synchronized(this)
                {
                    
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
	@Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        // Passes the owner to the included binding so LiveData used inside the included layout is
        // observed with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        
        flyerSearchBinding.setLifecycleOwner(lifecycleOwner);
        
    }
    
	@Override
    public void setViewModel(MemoListViewModel viewModel)
    {
        // The loading LiveData of the new model is read and observed only in the next
        // executeBindings, triggered by the 0x4 bit.
        this.mViewModel = viewModel;
        
        synchronized (this)
        {
            dirtyFlags |= 0x4L;
        }
        
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than viewModel, so the caller knows the value
        // was not applied.
        if (jp.lantelix.BR.viewModel == variableId) {
            setViewModel((MemoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
