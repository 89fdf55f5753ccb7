/*
 * Keeps the inactive tab's root, its inner layout and its name text as final fields, so tab code
 * reaches them directly; getRoot gives the root to the list.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_memo_folder_inactive: a folder tab that is not selected.
 */
public final class FolderInactiveItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat folderLayout;

    @NonNull
    public final AppCompatTextView folderName;

    /**
     * Assigns the given views without checks; the root and folderLayout are separate parameters of
     * the same type.
     */
    public FolderInactiveItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat folderLayout, @NonNull AppCompatTextView folderName) {
        this.rootView = rootView;
        this.folderLayout = folderLayout;
        this.folderName = folderName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
