/*
 * Holds the header row's root layout and the three views inside it as final fields, so row code
 * can set the folder name and reach the edit and delete images without searching the view tree;
 * getRoot gives the root to the list.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_memo_header: the selected folder's name with its edit and delete buttons.
 */
public final class FolderHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView deleteImage;

    @NonNull
    public final AppCompatImageView editImage;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Stores the views exactly as given; callers pass views already found in the inflated layout,
     * in this order.
     */
    public FolderHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView deleteImage, @NonNull AppCompatImageView editImage, @NonNull AppCompatTextView nameText) {
        this.rootView = rootView;
        this.deleteImage = deleteImage;
        this.editImage = editImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
