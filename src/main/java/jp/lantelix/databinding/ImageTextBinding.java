/*
 * Binds a text string and a click listener to a two-view layout that may have several roots. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * writes only the parts whose bits are set, the text to the text view and the listener to the
 * image view. Both views are found by binding tags rather than ids.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImageTextBinding 
    extends ImageButtonBinding 
{
    /**
     * Bits: 0x1 text changed, 0x2 click listener changed, 0x4 full invalidation. The start value
     * -1 stands until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final AppCompatTextView textView;

    public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View[] roots) {
        // With no id table, both views come from binding tags: slot 0 is the text view and slot 1
        // the image view.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
    }

    private ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View[] roots, Object[] bindings) {

        
        super
        (
            bindingComponent,
            roots[0],
            (AppCompatImageView) bindings[1]
        );
        
        this.textView = (AppCompatTextView) bindings[0];
        this.textView.setTag(null);
        
        this.imageView.setTag(null);

        // Tags every root with this binding.
        setRootTag(roots);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x4 falls inside both masks in executeBindings, so a full invalidation rewrites both
            // the text and the listener.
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
            // Snapshot and clear under the lock, so a setter called during the pass schedules a
            // new one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        String text = this.mText;
        
        View.OnClickListener clickListener = this.mClickListener;
        
        // Mask 0x6 combines the listener bit with the invalidation bit, and 0x5 combines the text
        // bit with it. For example, setText alone leaves 0x1: 0x1 & 0x6 is 0, so the listener is
        // not reassigned, while 0x1 & 0x5 is 1, so the text is written.
        if (!((dirtyFlags & 0x6L) == 0))
        {
            
            this.imageView.setOnClickListener(clickListener);
        }
        
        if (!((dirtyFlags & 0x5L) == 0))
        {
            // The adapter skips the write when the new text equals what the view already shows.
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    
    @Override
    public boolean onFieldChange(int fieldId, Object localFieldObj, int localFieldId)
    {
        
        // No fields are observed, so there is nothing to mark dirty.
        return false;
    }
    
	@Override
    public void setText(String text)
    {
        this.mText = text;
        
        synchronized (this)
        {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the change before the rebind runs.
        notifyPropertyChanged(43);
        requestRebind();
    }
    
	@Override
    public void setClickListener(View.OnClickListener clickListener)
    {
        this.mClickListener = clickListener;
        synchronized (this)
        {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than text and clickListener.
        boolean variableSet = true;
        if (jp.lantelix.BR.text == variableId) {
            setText((String) variable);
        }
        else if (jp.lantelix.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
