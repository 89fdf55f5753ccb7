/*
 * Saves the contract's pending camera URI as a string under "cameraOutputFile", the key
 * CameraRestoreObserver reads back, storing null when none is pending.
 */
package app.memo

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry

class CameraOutputStateProvider(
    private val host: CameraCaptureContract
) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val uri = host.cameraOutputUri
        return bundleOf(
            "cameraOutputFile" to uri?.toString()
        )
    }
}
