/*
 * Abstract binding for a layout with a control bar, round header, container and RecyclerView, plus
 * a CardViewModel state that subclasses set through setState.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.CardViewModel;
import jp.lantelix.views.header.RoundHeader;
import jp.lantelix.views.webview.WebviewControlBar;

public abstract class ListWebviewBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final RecyclerView list;
  @NonNull
  public final WebviewControlBar controlBar;

  public CardViewModel mState;
  public final RoundHeader header;
  public final LinearLayoutCompat container;

  public ListWebviewBinding(Object _bindingComponent, View _root
      , WebviewControlBar controlBar, RoundHeader header
      , LinearLayoutCompat container, RecyclerView list) {
    // The 1 is the number of observable local fields this binding tracks.
    super(_bindingComponent, _root, 1);
    this.controlBar = controlBar;
    this.header = header;
    this.container = container;
    this.list = list;
  }

  public abstract void setState(@Nullable CardViewModel state);

    /**
     * Returns whatever mState holds, which is null until something assigns it.
     */
    public CardViewModel getState() {
        return mState;
    }

}
