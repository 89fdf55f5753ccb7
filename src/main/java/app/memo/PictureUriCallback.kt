/*
 * Receives the URI from an activity result and, when it is not null, runs CameraPhotoSaveJob with
 * the view model inside the view model's scope. A null URI, as a cancelled pick returns, does
 * nothing.
 */
package app.memo

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** 受け取った画像URIをビューモデルへ渡すコールバック */
class PictureUriCallback(
    private val fragment: MemoFragment,
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        if (uri != null) {
            fragment.viewModel.apply {
                viewModelScope.launch {
                    CameraPhotoSaveJob(this@apply, uri).run()
                }
            }
        }
    }
}
