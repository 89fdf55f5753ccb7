/*
 * Abstract binding for the page_menu layout. It exposes one menu container view and thirteen
 * variables: nine ShortDelayClickListener handlers, a CardMenuClickListener, an
 * ActionClickListener, a LoginViewModel and a title String. Each variable has an abstract setter
 * for the subclass to implement and a getter that returns the matching field directly. The static
 * bind() obtains the binding for a view of that layout and casts it to this type.
 */
package jp.lantelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.card.viewmodel.CardMenuClickListener;
import app.data.LoginViewModel;
import app.emoney.history.ActionClickListener;
import app.handler.SafeClickListener;

public abstract class FolderMenuBindingBase extends ViewDataBinding {

  public static final int NONE;

  /**
   * All nine handler fields share one listener type, so a handler passed to the wrong setter still
   * compiles; only the setter names tell them apart.
   */
  public SafeClickListener.ShortDelayClickListener mCameraHandler;

  public SafeClickListener.ShortDelayClickListener mCopyHandler;

  public CardMenuClickListener mFolderItem;

  public SafeClickListener.ShortDelayClickListener mNewFolderHandler;

  public ActionClickListener mFolderModel;

  public SafeClickListener.ShortDelayClickListener mSortHandler;

  public SafeClickListener.ShortDelayClickListener mDeleteHandler;

  public SafeClickListener.ShortDelayClickListener mMoveHandler;

  public SafeClickListener.ShortDelayClickListener mRenameHandler;

  public SafeClickListener.ShortDelayClickListener mMenuHandler;

  public LoginViewModel mDataModel;

  public String mFolderTitle;

  public SafeClickListener.ShortDelayClickListener mHeaderHandler;

  @NonNull
  public final LinearLayoutCompat menuContainer;

  static {
    NONE = 0;
  }

  public FolderMenuBindingBase(Object _bindingComponent, View _root,
      LinearLayoutCompat menuContainer) {
    // Reserves one observable field slot for the subclass's registrations.
    super(_bindingComponent, _root, 1);
    this.menuContainer = menuContainer;
  }

  /**
   * Each abstract setter leaves storing, dirty bits and rebinding to the subclass; each getter
   * reads its field as it stands, so it returns null until set.
   */
  public abstract void setCameraHandler(@Nullable SafeClickListener.ShortDelayClickListener CameraHandler);

    public SafeClickListener.ShortDelayClickListener getCameraHandler() {
        return mCameraHandler;
    }

  public abstract void setCopyHandler(@Nullable SafeClickListener.ShortDelayClickListener CopyHandler);

    public SafeClickListener.ShortDelayClickListener getCopyHandler() {
        return mCopyHandler;
    }

  public abstract void setFolderItem(@Nullable CardMenuClickListener FolderItem);

    public CardMenuClickListener getFolderItem() {
        return mFolderItem;
    }

  public abstract void setNewFolderHandler(
      @Nullable SafeClickListener.ShortDelayClickListener NewFolderHandler);

    public SafeClickListener.ShortDelayClickListener getNewFolderHandler() {
        return mNewFolderHandler;
    }

  public abstract void setFolderModel(@Nullable ActionClickListener FolderModel);

    public ActionClickListener getFolderModel() {
        return mFolderModel;
    }

  public abstract void setSortHandler(@Nullable SafeClickListener.ShortDelayClickListener SortHandler);

    public SafeClickListener.ShortDelayClickListener getSortHandler() {
        return mSortHandler;
    }

  public abstract void setDeleteHandler(@Nullable SafeClickListener.ShortDelayClickListener DeleteHandler);

    public SafeClickListener.ShortDelayClickListener getDeleteHandler() {
        return mDeleteHandler;
    }

  public abstract void setMoveHandler(@Nullable SafeClickListener.ShortDelayClickListener MoveHandler);

    public SafeClickListener.ShortDelayClickListener getMoveHandler() {
        return mMoveHandler;
    }

  public abstract void setRenameHandler(
      @Nullable SafeClickListener.ShortDelayClickListener RenameHandler);

    public SafeClickListener.ShortDelayClickListener getRenameHandler() {
        return mRenameHandler;
    }

  /**
   * The title is the only plain value among the variables, and the annotation allows null.
   */
  public abstract void setFolderTitle(@Nullable String FolderTitle);

    public String getFolderTitle() {
        return mFolderTitle;
    }

  public abstract void setDataModel(@Nullable LoginViewModel DataModel);

    public LoginViewModel getDataModel() {
        return mDataModel;
    }

  public abstract void setMenuHandler(@Nullable SafeClickListener.ShortDelayClickListener MenuHandler);

    public SafeClickListener.ShortDelayClickListener getMenuHandler() {
        return mMenuHandler;
    }

  public abstract void setHeaderHandler(@Nullable SafeClickListener.ShortDelayClickListener HeaderHandler);

    public SafeClickListener.ShortDelayClickListener getHeaderHandler() {
        return mHeaderHandler;
    }

    public static FolderMenuBindingBase bind(android.view.View view) {
        // The cast throws ClassCastException if the page_menu binding is not a
        // FolderMenuBindingBase.
        return (FolderMenuBindingBase) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.lantelix.R.layout.page_menu);
    }
}
