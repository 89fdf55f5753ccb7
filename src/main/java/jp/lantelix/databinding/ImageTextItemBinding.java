/*
 * Abstract data binding base for an item with start and end images and a text view. It keeps the
 * views and the bound mText, while subclasses such as CardImageItemBinding implement setText and
 * the rebinding.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    public final AppCompatImageView imageEnd;

    public final AppCompatImageView imageStart;

    public String mText;

    public final TextView textView;

    public ImageTextItemBinding(Object _bindingComponent, View _root,
            AppCompatImageView imageEnd, AppCompatImageView imageStart, TextView textView) {
        // No local observable fields are registered at this level.
        super(_bindingComponent, _root, 0);
        this.imageEnd = imageEnd;
        this.imageStart = imageStart;
        this.textView = textView;
    }

    public abstract void setText(String text);

    public String getText() {
        return mText;
    }
}
