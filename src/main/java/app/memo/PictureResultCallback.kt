/*
 * Saves a captured photo's URI through CameraPhotoSaveJob in the view model's scope, which
 * outlives the fragment's view. A null result is ignored.
 */
package app.memo

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PictureResultCallback(
    private val fragment: MemoFragment
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        result?.let { uri ->
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                CameraPhotoSaveJob(viewModel, uri).run()
            }
        }
    }
}
