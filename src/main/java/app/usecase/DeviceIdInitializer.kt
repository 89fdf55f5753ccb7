/*
 * reset only calls readString on the StringSource and ignores what it returns.
 */
package app.usecase

import api.StringSource

class DeviceIdInitializer(
    private val deviceIdRepository: StringSource
) : ResetTask {
    override suspend fun reset() {
        deviceIdRepository.readString()
    }

}
