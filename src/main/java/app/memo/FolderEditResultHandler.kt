/*
 * Fragment-result listener that reads an edited MemoFolder from the result bundle and saves it by
 * launching saveFolder in the view model's coroutine scope.
 */
package app.memo

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.model2.MemoFolder
import kotlinx.coroutines.launch

class FolderEditResultHandler(private val fragment: MemoFragment) : (String, Bundle) -> Unit {
    override fun invoke(TAG: String, result: Bundle) {
        // When the bundle holds no MemoFolder under this key, the result is null and nothing is
        // launched.
        result.getParcelable<MemoFolder>("BUNDLE_MEMO_FOLDER_EDIT")
            ?.also {
                fragment.viewModel.also { viewModel ->
                    viewModel.viewModelScope.launch {
                        saveFolder(viewModel, it)
                    }
                }
            }
    }
}
