/*
 * View binding for the memo picture layout. bind looks up each required child view by id and
 * builds the binding, or throws an exception that names the first id it could not find. The
 * binding keeps only the memo edit text, the image, the root and detail layouts, and two text
 * views. The spacers and the remaining text views are checked for presence but not stored. The
 * root view serves as both rootView and layoutMemoPicture.
 */
package jp.lantelix.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;
import jp.lantelix.views.edittext.NormalEditText;

/**
* メモピクチャーを表すビューバインディングクラス
*/
public final class MemoPictureBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final jp.lantelix.views.edittext.NormalEditText edittextMemo;
    public final androidx.appcompat.widget.AppCompatImageView imageMemoPicture;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMemoPicture;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMemoPictureDetail;
    public final androidx.appcompat.widget.AppCompatTextView textMemoPictureCancelButton;
    public final androidx.appcompat.widget.AppCompatTextView textMemoPictureDescription;

    /**
     * ビューと紐づけるメソッド
     */
    public MemoPictureBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, jp.lantelix.views.edittext.NormalEditText edittextMemo, androidx.appcompat.widget.AppCompatImageView imageMemoPicture, androidx.constraintlayout.widget.ConstraintLayout layoutMemoPicture, androidx.constraintlayout.widget.ConstraintLayout layoutMemoPictureDetail, androidx.appcompat.widget.AppCompatTextView textMemoPictureCancelButton, androidx.appcompat.widget.AppCompatTextView textMemoPictureDescription) {
        // When built by bind, rootView and layoutMemoPicture receive the same object.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
        this.edittextMemo = edittextMemo;
        this.imageMemoPicture = imageMemoPicture;
        this.layoutMemoPicture = layoutMemoPicture;
        this.layoutMemoPictureDetail = layoutMemoPictureDetail;
        this.textMemoPictureCancelButton = textMemoPictureCancelButton;
        this.textMemoPictureDescription = textMemoPictureDescription;

    }

    /**
     * The argument must be a ConstraintLayout, because it is cast to that type as the root once
     * every lookup succeeds.
     */
    public static MemoPictureBinding bind(View view) {

        // Holds the id of the current lookup, set before each search, so the exception after the
        // labeled block names exactly the view that caused the break.
        int id;

        // Each lookup leaves this block on null, so the search stops at the first missing view and
        // later ids are never checked.
        missingId: {
            id = R.id.edittext_memo;
            // findChildViewById searches the children of view, not view itself; a found view of
            // another type fails the cast with ClassCastException instead of taking the null path.
            jp.lantelix.views.edittext.NormalEditText edittextMemo = (NormalEditText) ViewBindings.findChildViewById(view, R.id.edittext_memo);
            if (edittextMemo == null) {
                break missingId;
            }
            id = R.id.image_memo_picture;
            androidx.appcompat.widget.AppCompatImageView imageMemoPicture = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_memo_picture);
            if (imageMemoPicture == null) {
                break missingId;
            }
            // The root's own id is not looked up; the root itself is used, because
            // findChildViewById only searches below it.
            androidx.constraintlayout.widget.ConstraintLayout layoutMemoPicture = (androidx.constraintlayout.widget.ConstraintLayout) view;
            id = R.id.layout_memo_picture_detail;
            androidx.constraintlayout.widget.ConstraintLayout layoutMemoPictureDetail = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_memo_picture_detail);
            if (layoutMemoPictureDetail == null) {
                break missingId;
            }
            // From here through text_memo_item_description, the spacers and two description text
            // views only have to exist; their references are not kept in the binding.
            id = R.id.space_under_edittext_memo;
            Space spaceUnderEdittextMemo = (Space) ViewBindings.findChildViewById(view, R.id.space_under_edittext_memo);
            if (spaceUnderEdittextMemo == null) {
                break missingId;
            }
            id = R.id.space_under_list_memo_items;
            Space spaceUnderListMemoItems = (Space) ViewBindings.findChildViewById(view, R.id.space_under_list_memo_items);
            if (spaceUnderListMemoItems == null) {
                break missingId;
            }
            id = R.id.space_under_memo_item_description;
            Space spaceUnderMemoItemDescription = (Space) ViewBindings.findChildViewById(view, R.id.space_under_memo_item_description);
            if (spaceUnderMemoItemDescription == null) {
                break missingId;
            }
            id = R.id.space_under_memo_picture;
            Space spaceUnderMemoPicture = (Space) ViewBindings.findChildViewById(view, R.id.space_under_memo_picture);
            if (spaceUnderMemoPicture == null) {
                break missingId;
            }
            id = R.id.space_under_text_folder_description;
            Space spaceUnderTextFolderDescription = (Space) ViewBindings.findChildViewById(view, R.id.space_under_text_folder_description);
            if (spaceUnderTextFolderDescription == null) {
                break missingId;
            }
            id = R.id.space_under_text_memo_item_description;
            Space spaceUnderTextMemoItemDescription = (Space) ViewBindings.findChildViewById(view, R.id.space_under_text_memo_item_description);
            if (spaceUnderTextMemoItemDescription == null) {
                break missingId;
            }
            id = R.id.text_folder_description;
            androidx.appcompat.widget.AppCompatTextView textFolderDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_folder_description);
            if (textFolderDescription == null) {
                break missingId;
            }
            id = R.id.text_memo_item_description;
            androidx.appcompat.widget.AppCompatTextView textMemoItemDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_memo_item_description);
            if (textMemoItemDescription == null) {
                break missingId;
            }
            // The view with id text_memo_picture_delete is stored as textMemoPictureCancelButton.
            id = R.id.text_memo_picture_delete;
            androidx.appcompat.widget.AppCompatTextView textMemoPictureCancelButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_memo_picture_delete);
            if (textMemoPictureCancelButton == null) {
                break missingId;
            }
            id = R.id.text_memo_picture_description;
            androidx.appcompat.widget.AppCompatTextView textMemoPictureDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_memo_picture_description);
            if (textMemoPictureDescription == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded, so all stored fields are non-null.
            return new MemoPictureBinding((androidx.constraintlayout.widget.ConstraintLayout) view, edittextMemo, imageMemoPicture, layoutMemoPicture, layoutMemoPictureDetail, textMemoPictureCancelButton, textMemoPictureDescription);
        }

        // Example: if image_memo_picture is absent, id still holds R.id.image_memo_picture, and
        // the message ends with that id's full resource name in the form
        // package:id/image_memo_picture.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that was passed to bind, which is also
        // layoutMemoPicture.
        return rootView;
    }
}
