/*
 * Files a memo with the given description into a folder named after today's month and day, and
 * creates that folder first if it does not exist. Folder lookups use the view model's folder use
 * case, and new memos go through its memo use case. The viewer is told whether the memo was
 * already present.
 */
package app.flyer.pricelist

import java.text.SimpleDateFormat
import java.util.Date

class DateCheckJob(
    private val viewModel: LimitedPriceViewModel,
    private val description: String
) {
    suspend fun run() {
        // Uses the device's default locale and time zone and leaves out the year, so 7 March gives
        // "03/07".
        val dateKey = SimpleDateFormat("MM/dd").format(Date())

        if (viewModel.memoFolderUseCase.findByName(dateKey) == null) {
            val folderId = viewModel.memoFolderUseCase.createFolder(dateKey)
            viewModel.memoUseCase.addMemo(folderId, description, false)
            viewModel.viewerRef.get()?.onMemoRegistered(false)
        } else {
            val matchingItems = viewModel.memoFolderUseCase.findByName(dateKey)
                ?.memos?.items
                ?.filter { it.description == description }

            // True only when the folder already holds a memo with exactly this description; in
            // that case nothing is added.
            if (matchingItems?.isNotEmpty() == true) {
                viewModel.viewerRef.get()?.onMemoRegistered(true)
            } else {
                val folderId = (viewModel.memoFolderUseCase.findByName(dateKey) ?: return).id
                viewModel.memoUseCase.addMemo(folderId, description, false)
                viewModel.viewerRef.get()?.onMemoRegistered(false)
            }
        }
    }
}
