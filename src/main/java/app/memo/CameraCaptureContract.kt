/*
 * Has the system camera write a photo into a new MediaStore image entry and returns that entry's
 * URI on success. createIntent sets cameraOutputUri and parseResult consumes and clears it, so
 * there is one result per launch. An observer added at construction keeps the field across
 * recreation of the owner.
 */
package app.memo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.savedstate.SavedStateRegistryOwner
import jp.lantelix.MainApplication

class CameraCaptureContract(
    owner: SavedStateRegistryOwner,
    savedStateKey: String
) : ActivityResultContract<Any?, Uri?>() {

    var cameraOutputUri: Uri? = null

    init {
        owner.lifecycle.addObserver(
            CameraRestoreObserver(owner, savedStateKey, this)
        )
    }

    override
    fun createIntent(context: Context, input: Any?): Intent {

        // input must be a String; any other value, null included, makes this cast throw
        // ClassCastException.
        val fileName = input as String

        val values = android.content.ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }

        val collection = MediaStore.Images.Media.getContentUri("external")

        // insert may return null, and then a successful capture also yields null from parseResult.
        cameraOutputUri = context.contentResolver.insert(collection, values)

        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri)
        }
    }

    // On cancel or failure the prepared media entry is deleted again.
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        val uri = if (resultCode == Activity.RESULT_OK) {
            cameraOutputUri
        } else {
            cameraOutputUri?.let { uri ->
                MainApplication.instance
                    .contentResolver.delete(uri, null, null)
            }
            null
        }

        // Cleared on both paths so a later save or launch never sees this capture's URI.
        cameraOutputUri = null

        return uri
    }
}
