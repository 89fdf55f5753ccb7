/*
 * Waits for the owner's ON_CREATE, then registers the contract's state provider and restores any
 * camera URI saved before the owner was recreated.
 */
package app.memo

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

internal class CameraRestoreObserver(
    private val owner: SavedStateRegistryOwner,
    private val savedStateKey: String,
    private val host: CameraCaptureContract
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // By ON_CREATE the registry has been restored, which consumeRestoredStateForKey requires
        // before it can be called.
        if (event != Lifecycle.Event.ON_CREATE) return
        val registry = owner.savedStateRegistry
        registry.registerSavedStateProvider(savedStateKey, CameraOutputStateProvider(host))
        // On a first start there is no bundle, and cameraOutputUri keeps its current value.
        val bundle = registry.consumeRestoredStateForKey(savedStateKey)
        val string = bundle?.getString("cameraOutputFile")
        if (string != null) {
            host.cameraOutputUri = Uri.parse(string)
        }
    }
}
