/*
 * Stores a captured photo's URI string on the view model's current folder or, when none is set, on
 * a newly created one, then reloads the folders.
 */
package app.memo

import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date

class CameraPhotoSaveJob(
    private val viewModel: MemoListViewModel,
    private val pictureUri: Uri
) {

    suspend fun run() {
        val currentFolder = viewModel.currentFolder
        if (currentFolder != null) {
            viewModel.folderUseCase
                .update(currentFolder.id, pictureUri.toString())

            viewModel.reloadFolders()
        }
        else {
            val defaultFolderName = Date().let {
                // Two-digit month, slash, two-digit day, in the default locale and time zone.
                SimpleDateFormat("MM/dd").format(it)
            }

            val folderId = viewModel.folderUseCase
                .createFolder(defaultFolderName)

            viewModel.folderUseCase.update(folderId, pictureUri.toString())
            viewModel.reloadFolders()
        }
    }
}
