/*
 * Holds the views of one memo row under a ConstraintLayout root: a check box, delete, edit and
 * folder images, and a name text. There is no bind method, so an instance exists only when a
 * caller passes already found views to the constructor. getRoot then returns that root.
 */
package jp.lantelix.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_memo: one memo with its check box and edit, move and delete buttons.
 */
public final class MemoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatImageView deleteImage;

    @NonNull
    public final AppCompatImageView editImage;

    @NonNull
    public final AppCompatImageView folderImage;

    @NonNull
    public final AppCompatTextView nameText;

    public MemoItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView deleteImage, @NonNull AppCompatImageView editImage, @NonNull AppCompatImageView folderImage, @NonNull AppCompatTextView nameText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.deleteImage = deleteImage;
        this.editImage = editImage;
        this.folderImage = folderImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
