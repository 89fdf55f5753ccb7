/*
 * Abstract binding for the top_emoney_history layout, holding a header, a container and a list
 * view, plus an EmoneyHistoryViewModel variable whose setter subclasses supply. bind() obtains the
 * binding for a view of that layout.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.emoney.history.EmoneyHistoryViewModel;
import jp.lantelix.views.header.TopHeader;

public abstract class FolderListHeaderBinding extends ViewDataBinding {

  public static final int NONE;

  public EmoneyHistoryViewModel mFolderViewModel;

  @NonNull
  public final TopHeader header;

  @NonNull
  public final LinearLayoutCompat folderContainer;

  @NonNull
  public final RecyclerView folderList;

  static {
    NONE = 0;
  }

  public FolderListHeaderBinding(Object _bindingComponent, View _root, TopHeader header,
      LinearLayoutCompat folderContainer, RecyclerView folderList) {
    // Reserves one observable field slot for the subclass's registrations.
    super(_bindingComponent, _root, 1);
    this.header = header;
    this.folderContainer = folderContainer;
    this.folderList = folderList;
  }

  public abstract void setFolderViewModel(
      @Nullable EmoneyHistoryViewModel FolderViewModel);

    /**
     * Returns the field as stored, null until a subclass sets it.
     */
    public EmoneyHistoryViewModel getFolderViewModel() {
        return mFolderViewModel;
    }

    public static FolderListHeaderBinding bind(android.view.View view) {
        // The cast throws ClassCastException if the layout's binding is of another type.
        return (FolderListHeaderBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.top_emoney_history);
    }
}
