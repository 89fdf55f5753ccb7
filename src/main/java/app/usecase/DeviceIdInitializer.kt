package app.usecase

import api.StringSource

class DeviceIdInitializer(
    private val deviceIdRepository: StringSource
) : ResetTask {
    override suspend operator fun invoke() {
        // The fetched value is discarded; this runs only for the call itself.
        deviceIdRepository.fetchValue()
    }

}
