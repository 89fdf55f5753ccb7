package app.entrypoint2

import app.handler.VersionParser

class MaintenanceCheck(private val viewModel: EntrypointViewModel) {
    suspend operator fun invoke() {
        // The card is read before the fetch so the update prompt can carry its fields.
        val card = viewModel.loadLocalCardUseCase.load()
        runCatching {
            viewModel.maintenanceUseCase.fetch()
        }.onSuccess { pair ->
            val currentVersion = VersionParser.parse("3.0.12") ?: 0
            // A version that fails to parse becomes 0; a required 0 never triggers an update,
            // since 0 < 0 is false.
            val requiredVersion = VersionParser.parse(pair.second.version) ?: 0
            // Maintenance is checked before the version comparison.
            if (pair.first.isMaintenance) {
                viewModel.viewerRef.get()?.onMaintenance()
            } else if (currentVersion < requiredVersion) {
                // The installed version is older than the one the server requires
                viewModel.viewerRef.get()?.onUpdateRequired(
                    card.displayName ?: card.cardNumber,
                    card.cardNumber,
                    card.barcode
                )
            }
        }.onFailure { e ->
            viewModel.viewerRef.get()?.onError(e)
        }
    }
}
