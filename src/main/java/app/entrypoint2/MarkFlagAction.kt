/*
 * When invoked, sets autoRefresh on the activity's entrypointViewModel; it works as a plain () ->
 * Unit callback.
 */
package app.entrypoint2

import jp.lantelix.entrypoint.EntrypointActivity

class MarkFlagAction(private val activity: EntrypointActivity) : () -> Unit {
    override fun invoke() {
        activity.entrypointViewModel.autoRefresh = true
    }
}
