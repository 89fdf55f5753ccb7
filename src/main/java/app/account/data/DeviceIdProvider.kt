/*
 * Returns the persisted device ID, all on the IO dispatcher. When the stored value is empty, it
 * generates a random UUID, writes it to the store and returns it.
 */
package app.account.data

import api.StringSource
import app.datastore.StringHolder
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceIdProvider(
    private val deviceIdStore: StringHolder
) : StringSource {
    override suspend fun readString() = withContext(Dispatchers.IO) {
        val deviceId = deviceIdStore.read()
        deviceId.ifEmpty {
            val generated = UUID.randomUUID().toString()
            deviceIdStore.write(generated)
            generated
        }
    }
}
