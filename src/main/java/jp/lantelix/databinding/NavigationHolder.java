/*
 * Keeps only a navigation view and a content object from one of two view sets. These are either
 * two text views, or a bottom navigation bar with a ViewBundle; the other arguments are not
 * stored.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationHolder
{
    public final View navigationView;
    /**
     * Typed as Object because it holds a TextView or a ViewBundle, depending on the constructor
     * used.
     */
    public final Object content;

    public NavigationHolder(
            final View root,
            final View inner,
            final TextView navigationView,
            final TextView content) {
        this.navigationView = navigationView;
        this.content = content;
    }

    public NavigationHolder(
            final FrameLayout root,
            final BottomNavigationView navigationView,
            final FrameLayout fragmentContainer,
            final ViewBundle content) {
        this.navigationView = navigationView;
        this.content = content;
    }
}
