/*
 * Loads the local card, then the maintenance pair, and reports to the view. It calls onReady
 * during maintenance, onLogEvent with card details when the app version is below the required one,
 * and onError when loading the pair fails.
 */
package app.entrypoint2

import app.handler.VersionParser

class MaintenanceCheck(private val viewModel: EntrypointViewModel) {
    suspend operator fun invoke() {
        val card = viewModel.loadLocalCardUseCase.fetchProfile()
        runCatching {
            viewModel.maintenanceUseCase.loadPair()
        }.onSuccess { pair ->
            val currentVersion = VersionParser.parseVersionNumber("3.0.12") ?: 0
            // An unparsable required version becomes 0, which no current version of 0 or more is
            // below.
            val requiredVersion = VersionParser.parseVersionNumber(pair.second.forceUpdateVersion) ?: 0
            // Maintenance is checked first; when it is on, the version comparison is skipped.
            if (pair.first.isMaintenance) {
                viewModel.viewerRef.get()?.onReady()
            } else if (currentVersion < requiredVersion) {
                // The installed version is older than the one the server requires
                viewModel.viewerRef.get()?.onLogEvent(
                    card.barcodeInfo ?: card.pointCardNo,
                    card.pointCardNo,
                    card.pinCode
                )
            }
        }.onFailure { e ->
            viewModel.viewerRef.get()?.onError(e)
        }
    }
}
