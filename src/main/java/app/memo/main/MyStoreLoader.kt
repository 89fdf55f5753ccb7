/*
 * Loads the saved stores, selects the one whose code equals the last saved key, and refreshes the
 * list. If the first load fails, the error goes to the viewer.
 */
package app.memo.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MyStoreLoader(private val viewModel: MemoListViewModel) {

    suspend fun load() {
        runCatching {
            viewModel.myStoreUseCase.loadAllItems()
        }.onSuccess {
            // load returns before this launched work finishes, and the work loads the stores a
            // second time.
            viewModel.viewModelScope.launch {
                val stores = viewModel.myStoreUseCase.loadAllItems()
                val code = viewModel.myStoreUseCase.getLastKey()
                val index = stores.indexOfFirst {
                    it.storeCode == code
                }
                viewModel.run {
                    folders = stores
                    // An unmatched key or an empty store list gives -1, so index 0 is used.
                    selectedIndex = if (index < 0) 0 else index
                    refresh()
                }
            }
        }.onFailure {
            viewModel.viewer.get()
                ?.showError(it)
        }
    }
}
