/*
 * On folder selection, launches a coroutine in the fragment view model's scope that calls
 * selectFolder with that view model and the chosen folder.
 */
package app.memo

import androidx.lifecycle.viewModelScope
import app.model2.MemoFolder
import kotlinx.coroutines.launch

/** フォルダ選択ラムダ */
class FolderSelectLambda(
    private val fragment: MemoFragment,
) : Function1<MemoFolder, Unit> {
    override fun invoke(p1: MemoFolder) {
        fragment.viewModel.apply {
            viewModelScope.launch {
                selectFolder(this@apply, p1)
            }
        }
    }
}
