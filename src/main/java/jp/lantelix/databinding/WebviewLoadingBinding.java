/*
 * Holds the views of a WebView screen with a loader: header and footer layouts, title and subtitle
 * text views, an action button, the loader and the WebView. It declares no variables, setters or
 * dirty flags, so it only hands out references that are fixed at construction. Text, clicks and
 * visibility have to be set on these views directly.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebviewLoadingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat headerLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat footerLayout;
    @NonNull
    public final jp.lantelix.views.loading.CenteringLoader loader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final android.webkit.WebView webView;
    
    public WebviewLoadingBinding(@NonNull Object bindingComponent, @NonNull View root,
        @NonNull androidx.appcompat.widget.AppCompatButton actionButton, @NonNull androidx.appcompat.widget.LinearLayoutCompat headerLayout, @NonNull androidx.appcompat.widget.LinearLayoutCompat footerLayout, @NonNull jp.lantelix.views.loading.CenteringLoader loader, @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
        @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText, @NonNull android.webkit.WebView webView) {
        // Zero local observable fields, so no LiveData can drive these views through this binding.
        super(bindingComponent, root, 0);
        // Each reference is stored once and never reassigned.
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.loader = loader;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }
}
