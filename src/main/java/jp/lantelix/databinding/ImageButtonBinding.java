/*
 * Abstract base binding holding an image view plus a text variable and a click-listener variable.
 * Subclasses implement the setters, and the getters return mText and mClickListener, so
 * implementations store the values there. It registers no observable fields.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding 
    extends ViewDataBinding 
{
    
	public final AppCompatImageView imageView;

    public String mText;
    
    public View.OnClickListener mClickListener;
    
    public ImageButtonBinding
    (
        Object bindingComponent,
        View root,
        AppCompatImageView imageView
    )
    {
        super
        (
            bindingComponent,
            root,
            0
        );
        
        this.imageView =
            imageView;
    }

    public abstract void setText(String text);

    public String getText() {
        return mText;
    }
    
    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    
}
