/*
 * Binds a side menu layout to a LoginViewModel, a title string and eleven click listeners. Each
 * setter stores its value in a FolderMenuBindingBase field, sets its own bit in mDirtyFlags and
 * requests a rebind, while the isLoggedIn LiveData sets bit 0 through onFieldChange.
 * executeBindings then reattaches only the listeners whose bits are set. When bit 0, 13 or 14 is
 * pending, it also recomputes the visibility of seven views that switch between the logged-in and
 * logged-out menus. Which view each listener reaches is fixed in executeBindings, as noted at each
 * setter.
 */
package jp.lantelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.card.viewmodel.CardMenuClickListener;
import app.data.LoginViewModel;
import app.emoney.history.ActionClickListener;
import app.handler.SafeClickListener.ShortDelayClickListener;
import jp.lantelix.R;
import jp.lantelix.pages.menu.MenuLayout;
import jp.lantelix.views.button.LinkButton;

public final class MenuBinding extends FolderMenuBindingBase {

    /**
     * Only the toolbar and an image are found by id, at slots 16 and 17; mapBindings fills slots 0
     * to 15 from the layout itself.
     */
    public static final SparseIntArray sIdToViewIndex;

    // Bit 0: isLoggedIn, bits 1-12: click listeners and title, 13: view model, 14: full rebind.
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final View separatorTop;
    @NonNull
    public final View separatorBottom;
    @NonNull
    public final LinkButton linkButton;
    @NonNull
    public final LinkButton logoutButton;
    @NonNull
    public final MenuLayout menuAccount;
    @NonNull
    public final MenuLayout menuNotice;
    @NonNull
    public final View menuDivider;
    @NonNull
    public final MenuLayout menuHelp;
    @NonNull
    public final MenuLayout menuTerms;
    @NonNull
    public final MenuLayout menuPrivacy;
    @NonNull
    public final MenuLayout menuContact;
    @NonNull
    public final MenuLayout menuLicense;
    @NonNull
    public final MenuLayout menuHome;
    @NonNull
    public final AppCompatImageView iconView;

    static {
        sIdToViewIndex = new SparseIntArray();
        sIdToViewIndex.put(R.id.toolbar_menu, 16);
        sIdToViewIndex.put(R.id.appCompatImageView, 17);
    }

    public MenuBinding(View view, DataBindingComponent component) {
        // The 18 slots cover indices 0 to 17 read by the private constructor.
        this(component, view, mapBindings(component, view, 18, null, sIdToViewIndex));
    }

    private MenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (LinearLayoutCompat)bindings[0]);
        // The views at slots 16 and 17 are read into locals only, while the iconView field comes
        // from slot 1.
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[17];
        Toolbar toolbar = (Toolbar) bindings[16];

        this.menuContainer.setTag(null);

        this.menuHome = (MenuLayout) bindings[10];
        this.menuHome.setTag(null);

        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);

        this.separatorTop = (View) bindings[12];
        this.separatorTop.setTag(null);

        this.separatorBottom = (View) bindings[13];
        this.separatorBottom.setTag(null);

        this.linkButton = (LinkButton) bindings[14];
        this.linkButton.setTag(null);

        this.logoutButton = (LinkButton) bindings[15];
        this.logoutButton.setTag(null);

        this.menuAccount = (MenuLayout) bindings[2];
        this.menuAccount.setTag(null);

        this.menuNotice = (MenuLayout) bindings[3];
        this.menuNotice.setTag(null);

        this.menuDivider = (View) bindings[4];
        this.menuDivider.setTag(null);

        this.menuHelp = (MenuLayout) bindings[5];
        this.menuHelp.setTag(null);

        this.menuTerms = (MenuLayout) bindings[6];
        this.menuTerms.setTag(null);

        this.menuPrivacy = (MenuLayout) bindings[7];
        this.menuPrivacy.setTag(null);

        this.menuContact = (MenuLayout) bindings[8];
        this.menuContact.setTag(null);

        this.menuLicense = (MenuLayout) bindings[9];
        this.menuLicense.setTag(null);

        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so the first pass assigns every listener, the title and all
        // seven visibilities.
        invalidateAll();
    }

    /**
     * Bit 1 (2) is tested in mask 16386, and the listener lands on menuContact.
     */
    @Override
    public final void setCameraHandler(@Nullable ShortDelayClickListener clickListener) {
        this.mCameraHandler = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Bit 5 (32) is tested in mask 16416, which attaches the listener to menuLicense.
     */
    @Override
    public final void setCopyHandler(@Nullable ShortDelayClickListener clickListener) {
        this.mCopyHandler = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Bit 3 (8) makes this menuNotice's listener; menuNotice itself is GONE while logged in.
     */
    @Override
    public final void setFolderItem(@Nullable CardMenuClickListener viewHandler) {
        this.mFolderItem = viewHandler;
        synchronized (this) {
            mDirtyFlags |= 8;
        }

        notifyPropertyChanged(26);
        requestRebind();
    }

    /**
     * Bit 12 (4096) is tested in mask 20480, which attaches the listener to menuAccount;
     * menuAccount is hidden while logged in.
     */
    @Override
    public final void setNewFolderHandler(@Nullable ShortDelayClickListener clickListener) {
        this.mNewFolderHandler = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 4096L;
        }

        super.notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Bit 11 (2048) is tested in mask 18432, and the listener goes to menuHelp.
     */
    @Override
    public final void setFolderModel(@Nullable ActionClickListener viewHandler) {
        this.mFolderModel = viewHandler;
        synchronized(this) {
            mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(28);
        requestRebind();
    }

    /**
     * Bit 9 (512) is tested in mask 16896, and the listener goes to menuPrivacy.
     */
    @Override
    public final void setSortHandler(@Nullable ShortDelayClickListener clickListener) {
        this.mSortHandler = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        super.notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bit 4 (16) is tested in mask 16400, and the listener goes to menuTerms.
     */
    @Override
    public final void setDeleteHandler(@Nullable ShortDelayClickListener clickListener) {
        this.mDeleteHandler = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        super.notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Bit 10 (1024) is tested in mask 17408, and the listener goes to linkButton, which shows only
     * while logged in.
     */
    @Override
    public final void setMoveHandler(@Nullable ShortDelayClickListener handler) {
        this.mMoveHandler = handler;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Nonzero flags mean executeBindings still has work; it clears them at its start.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 2 (4) is tested in mask 16388, and the listener goes to logoutButton.
     */
    @Override
    public final void setRenameHandler(@Nullable ShortDelayClickListener button) {
        this.mRenameHandler = button;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        super.notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Bit 8 (256) is tested in mask 16640, and the string is written to titleText, with null
     * passed on unchanged.
     */
    @Override
    public final void setFolderTitle(@Nullable String storeName) {
        this.mFolderTitle = storeName;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        super.notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Bit 7 (128) is tested in mask 16512, and the listener goes to iconView.
     */
    @Override
    public final void setMenuHandler(@Nullable ShortDelayClickListener listener) {
        this.mMenuHandler = listener;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        super.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 13 (8192) shares mask 24577 with bit 0, so a new or null model makes the next pass
     * register isLoggedIn in slot 0 again and recompute all seven visibilities. Null reads as
     * logged out.
     */
    @Override
    public final void setDataModel(@Nullable LoginViewModel viewModel) {
        this.mDataModel= viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }

        super.notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Bit 14 alone appears in every mask below, so one pass redoes everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16384L;
        }
        super.requestRebind();
    }

    /**
     * Bit 6 (64) is tested in mask 16448, and the listener goes to menuHome.
     */
    @Override
    public final void setHeaderHandler(@Nullable ShortDelayClickListener listener) {
        this.mHeaderHandler = listener;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        super.notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Slot 0, isLoggedIn, is the only registration, and its change sets bit 0, so only the
     * visibility block runs next time. A nonzero select or any other slot gives false and no
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object fieldObject, int select) {
        switch(fieldId) {
            case 0: {
                LiveData<?> liveData = (LiveData<?>) fieldObject;
                if (select != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            default: {}
            return false;
        }
    }

    /**
     * Each listener check uses that listener's bit plus bit 14. Example: after setSortHandler only
     * 512 is set. 512 & 16896 is nonzero while 512 & 24577 and the other masks give zero, so the
     * pass touches nothing but menuPrivacy's listener.
     */
    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each field is read once into a local; the view it reaches is given at its setter.
        OnClickListener backListener = this.mCameraHandler;
        OnClickListener renameListener = this.mRenameHandler;
        OnClickListener copyListener = this.mFolderItem;
        OnClickListener newFolderListener = this.mDeleteHandler;
        OnClickListener sortListener = this.mCopyHandler;
        OnClickListener deleteListener = this.mHeaderHandler;
        OnClickListener menuListener = this.mMenuHandler;
        String folderTitle = this.mFolderTitle;
        OnClickListener moveListener = this.mSortHandler;
        OnClickListener camera = this.mMoveHandler;
        OnClickListener usageListener = this.mFolderModel;
        OnClickListener cameraListener = this.mNewFolderHandler;
        LoginViewModel folderModel = this.mDataModel;

        int linkButtonVisibility;
        int separatorTopVisibility;
        int separatorBottomVisibility;
        int menuAccountVisibility;
        int menuNoticeVisibility;
        int menuDividerVisibility;
        LiveData<Boolean> menuDividerFromFolderModel;
        boolean FolderModelIsLoggedIn;

        // 24577 is bits 0, 13 and 14: the LiveData value, the model and a full rebind.
        if ((dirtyFlags & 24577L) != 0L)
        {
            if (folderModel != null)
            {
                menuDividerFromFolderModel = folderModel.isLoggedIn();
            }
            else {
                menuDividerFromFolderModel = null;
            }

            // Registers the model's isLoggedIn in slot 0 so onFieldChange case 0 hears later
            // changes; a null model drops the registration.
            this.updateLiveDataRegistration(0, menuDividerFromFolderModel);
            FolderModelIsLoggedIn = false;

            if (menuDividerFromFolderModel != null)
            {
                // A null model, LiveData or value counts as logged out.
                FolderModelIsLoggedIn = Boolean.TRUE.equals(menuDividerFromFolderModel.getValue());
            }

            if ((dirtyFlags & 24577L) != 0L) {
                if (FolderModelIsLoggedIn) {
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 262144L;
                }
                else {
                    dirtyFlags |= 32768L;
                    dirtyFlags |= 131072L;
                }
            }

            // Logged in, linkButton, logoutButton, separatorBottom and menuDivider show (0,
            // VISIBLE) while separatorTop, menuAccount and menuNotice are GONE (8). Logged out
            // flips every one.
            linkButtonVisibility = FolderModelIsLoggedIn ? 0 : 8;
            separatorTopVisibility = FolderModelIsLoggedIn ? 8 : 0;
            separatorBottomVisibility = FolderModelIsLoggedIn ? 0 : 8;
            menuAccountVisibility = FolderModelIsLoggedIn ? 8 : 0;
            menuNoticeVisibility = FolderModelIsLoggedIn ? 8 : 0;
            menuDividerVisibility = FolderModelIsLoggedIn ? 0 : 8;
        }
        else {
            separatorTopVisibility = 0;
            separatorBottomVisibility = 0;
            linkButtonVisibility = 0;
            menuAccountVisibility = 0;
            menuNoticeVisibility = 0;
            menuDividerVisibility = 0;
        }

        if ((dirtyFlags & 16512L) != 0L)
        {
            this.iconView.setOnClickListener(menuListener);
        }

        if ((dirtyFlags & 16448L) != 0L) {
            this.menuHome.setOnClickListener(deleteListener);
        }

        if ((dirtyFlags & 16640L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, folderTitle);
        }

        if ((dirtyFlags & 24577L) != 0L) {
            this.separatorTop.setVisibility(separatorTopVisibility);
            this.separatorBottom.setVisibility(separatorBottomVisibility);
            this.linkButton.setVisibility(linkButtonVisibility);
            // logoutButton takes linkButton's visibility value, so both appear and disappear
            // together.
            this.logoutButton.setVisibility(linkButtonVisibility);
            this.menuAccount.setVisibility(menuAccountVisibility);
            this.menuNotice.setVisibility(menuNoticeVisibility);
            this.menuDivider.setVisibility(menuDividerVisibility);
        }

        if ((dirtyFlags & 17408L) != 0L) {
            this.linkButton.setOnClickListener(camera);
        }

        if ((dirtyFlags & 16388L) != 0L) {
            this.logoutButton.setOnClickListener(renameListener);
        }

        if ((dirtyFlags & 20480L) != 0L) {
            this.menuAccount.setOnClickListener(cameraListener);
        }

        if ((dirtyFlags & 16392L) != 0L) {
            this.menuNotice.setOnClickListener(copyListener);
        }

        if ((dirtyFlags & 18432L) != 0L) {
            this.menuHelp.setOnClickListener(usageListener);
        }

        if ((dirtyFlags & 16400L) != 0L) {
            this.menuTerms.setOnClickListener(newFolderListener);
        }

        if ((dirtyFlags & 16896L) != 0L) {
            this.menuPrivacy.setOnClickListener(moveListener);
        }

        if ((dirtyFlags & 16386L) != 0L) {
            this.menuContact.setOnClickListener(backListener);
        }
        if ((dirtyFlags & 16416L) != 0L) {
            this.menuLicense.setOnClickListener(sortListener);
        }
    }

    /**
     * Matches the BR id against thirteen variables and calls the matching setter. An unknown id
     * returns false and changes nothing, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.lantelix.BR.cameraHandler == variableId) {
            setCameraHandler((ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.copyHandler == variableId) {
            setCopyHandler((ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.folderItem == variableId) {
            setFolderItem((CardMenuClickListener) variable);
        }
        else if (jp.lantelix.BR.newFolderHandler == variableId) {
            setNewFolderHandler((ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.folderModel == variableId) {
            setFolderModel((ActionClickListener) variable);
        }
        else if (jp.lantelix.BR.sortHandler == variableId) {
            setSortHandler((ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.deleteHandler == variableId) {
            setDeleteHandler((ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.moveHandler == variableId) {
            setMoveHandler((ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.renameHandler == variableId) {
            setRenameHandler((ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.folderTitle == variableId) {
            setFolderTitle((String) variable);
        }
        else if (jp.lantelix.BR.menuHandler == variableId) {
            setMenuHandler((ShortDelayClickListener) variable);
        }
        else if (jp.lantelix.BR.dataModel == variableId) {
            setDataModel((LoginViewModel) variable);
        }
        else if (jp.lantelix.BR.headerHandler == variableId) {
            setHeaderHandler((ShortDelayClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
