/*
 * Binds the dialog that offers a photo from the camera or the album: inflate builds the layout,
 * and bind looks up the close button and the two images by id in turn, returning a binding that
 * holds them with the root layout.
 */
package jp.lantelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.lantelix.R;
import jp.lantelix.views.button.NormalButton;

/**
 * View binding of dialog_memo_image: take a photo or pick one from the album.
 */
public final class DialogMemoImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final NormalButton buttonClose;

    @NonNull
    public final AppCompatImageView imageAlbum;

    @NonNull
    public final AppCompatImageView imageCamera;

    public DialogMemoImageBinding(@NonNull LinearLayoutCompat rootView, @NonNull NormalButton buttonClose, @NonNull AppCompatImageView imageAlbum, @NonNull AppCompatImageView imageCamera) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.imageAlbum = imageAlbum;
        this.imageCamera = imageCamera;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMemoImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies the root's layout parameters here; with attachToParent true it must
        // not be null, because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_memo_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMemoImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order and stop at the first absent view; id is reassigned
            // before each lookup so that the error reports exactly that view.
            id = R.id.button_close;
            NormalButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.image_album;
            AppCompatImageView imageAlbum = ViewBindings.findChildViewById(rootView, id);
            if (imageAlbum == null) {
                break missingId;
            }

            id = R.id.image_camera;
            AppCompatImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
            if (imageCamera == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayoutCompat; any other root
            // fails here with ClassCastException instead of the missing-view error.
            return new DialogMemoImageBinding((LinearLayoutCompat) rootView, buttonClose, imageAlbum, imageCamera);
        }
        // getResourceName returns the qualified package:type/entry name of the id, so the message
        // points at the exact layout id that is absent.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
