/*
 * Records a store id as a memo in a folder named after today's date, formatted as two-digit month,
 * slash, two-digit day in the default locale and time zone, and creates the folder when it is
 * missing. A store already present in the folder is matched by memo description, and the viewer is
 * then told loading is true.
 */
package app.flyer.productlist

import app.model2.Memo
import java.text.SimpleDateFormat
import java.util.Date

class LoadFlyerByStoreCoroutine(
    private val viewModel: ProductListViewModel,
    private val storeId: String
) {

    suspend fun load() {
        val today = SimpleDateFormat("MM/dd").format(Date())
        val folder = viewModel.memoFolderUseCase.findByName(today)
        if (folder == null) {
            viewModel.memoFolderUseCase.createFolder(today).also {
                viewModel.memoUseCase.addMemo(it, storeId, false)
            }
        } else {
            val storeIds = viewModel.memoFolderUseCase.findByName(today)
                ?.memos?.items
                ?.map(Memo::description)
                ?.toList()
                ?: listOf()

            if (storeId in storeIds) {
                viewModel.viewerRef.get()?.onLoadingChanged(true)
                return
            }

            // If the folder vanished since the earlier lookup, the method returns here and the
            // viewer is never notified.
            viewModel.memoUseCase.addMemo(
                viewModel.memoFolderUseCase.findByName(today)?.id ?: return,
                storeId,
                false
            )
        }
        viewModel.viewerRef.get()?.onLoadingChanged(false)
    }
}
