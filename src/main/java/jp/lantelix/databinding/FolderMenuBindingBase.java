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

/**
 * Base for the folder menu binding. It holds menuContainer as its only view, plus public handler
 * fields that subclasses fill through the abstract setters.
 */
public abstract class FolderMenuBindingBase extends ViewDataBinding {

  /**
   * Set in the static block, so NONE is not a compile-time constant and is not inlined.
   */
  public static final int NONE;

  /**
   * These fields are public and writable. Assigning one directly skips the matching setter.
   */
  public View.OnClickListener mCameraHandler;

  public View.OnClickListener mCopyHandler;

  public View.OnClickListener mFolderItem;

  public View.OnClickListener mNewFolderHandler;

  public View.OnClickListener mFolderViewModel;

  public View.OnClickListener mSortHandler;

  public View.OnClickListener mDeleteHandler;

  public View.OnClickListener mMoveHandler;

  public View.OnClickListener mRenameHandler;

  public View.OnClickListener mMenuHandler;

  public LoginViewModel mFolderModel;

  public String mFolderTitle;

  public View.OnClickListener mHeaderHandler;

  @NonNull
  public final LinearLayoutCompat menuContainer;

  static {
    NONE = 0;
  }

  /**
   * menuContainer is the only view kept. It is stored once and never replaced.
   */
  public FolderMenuBindingBase(Object _bindingComponent, View _root,
      LinearLayoutCompat menuContainer) {
    super(_bindingComponent, _root, 1);
    this.menuContainer = menuContainer;
  }

  /**
   * Every setter below accepts null.
   */
  public abstract void setCameraHandler(@Nullable SafeClickListener.ShortDelayClickListener CameraHandler);

  public abstract void setCopyHandler(@Nullable SafeClickListener.ShortDelayClickListener CopyHandler);

  public abstract void setFolderItem(@Nullable CardMenuClickListener FolderItem);

  public abstract void setNewFolderHandler(
      @Nullable SafeClickListener.ShortDelayClickListener NewFolderHandler);

  public abstract void setFolderModel(@Nullable ActionClickListener FolderModel);

  public abstract void setSortHandler(@Nullable SafeClickListener.ShortDelayClickListener SortHandler);

  public abstract void setDeleteHandler(@Nullable SafeClickListener.ShortDelayClickListener DeleteHandler);

  public abstract void setMoveHandler(@Nullable SafeClickListener.ShortDelayClickListener MoveHandler);

  public abstract void setRenameHandler(
      @Nullable SafeClickListener.ShortDelayClickListener RenameHandler);

  public abstract void setFolderTitle(@Nullable String FolderTitle);

  public abstract void setDataModel(@Nullable LoginViewModel DataModel);

  public abstract void setMenuHandler(@Nullable SafeClickListener.ShortDelayClickListener MenuHandler);

  public abstract void setHeaderHandler(@Nullable SafeClickListener.ShortDelayClickListener HeaderHandler);
}
