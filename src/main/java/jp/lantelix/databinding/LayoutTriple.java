/*
 * View binding that holds two linear layouts and a title text view, with the first layout serving
 * as the root.
 */
package jp.lantelix.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
* 3っのビューレイアウトをまとめて持つクラス
*/
public final class LayoutTriple implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat firstLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat secondLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Parameters are positional: content becomes firstLayout, which getRoot returns, and
     * categoryTitle becomes titleText.
     */
    public LayoutTriple(LinearLayoutCompat content, LinearLayoutCompat secondLayout, AppCompatTextView categoryTitle) {
        this.firstLayout = content;
        this.secondLayout = secondLayout;
        this.titleText = categoryTitle;

    }

    @Override
    public LinearLayoutCompat getRoot() {
        return firstLayout;
    }
}
