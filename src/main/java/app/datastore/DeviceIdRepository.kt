/*
 * Contract for saving a device id and reading it back, once or observed.
 */
package app.datastore

interface DeviceIdRepository {
    suspend fun saveDeviceId(deviceId: String)
    suspend fun observeDeviceId(): Any?
    suspend fun getDeviceId(): String
}
