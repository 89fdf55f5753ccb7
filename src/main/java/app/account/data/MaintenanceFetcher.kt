/*
 * Loads the maintenance state from the remote maintenance endpoint and returns it, with the
 * Android force-update version, as one pair. Both values come from a single response, and
 * transport failures are rethrown as the app's own exception types.
 */
package app.account.data

import api.AccountLoader
import app.api.errormapping.ApiErrorParser
import app.api.error.EmptyRequestException
import app.api.error.HttpClientException
import retrofit2.HttpException
import app.model2.MaintenanceStatus
import app.model2.Update
import data.retrofit.appapi.MaintenanceApi
import java.net.SocketTimeoutException

open class MaintenanceFetcher(private val receiveEndpoint: MaintenanceApi) : AccountLoader {

    /**
     * Returns the maintenance flag and the required Android client version. HttpException becomes
     * HttpClientException and a timeout becomes EmptyRequestException; any other exception
     * propagates unchanged.
     */
    override suspend fun loadAccount(): Pair<MaintenanceStatus, Update> = try {
        // One request feeds both results, so a failure here means neither value is returned.
        val json = receiveEndpoint.fetchMaintenance()
        val status = MaintenanceStatus(isMaintenance = json.isMaintenance)
        // Only the Android part of the response is read; whatever else the response holds is
        // dropped.
        val update = Update(forceUpdateVersion = json.android.forceUpdateVersion)
        status to update
    } catch (e: HttpException) {
        throw HttpClientException(
            ApiErrorParser.requestUrl(e),
            ApiErrorParser.detailCode(e),
            e.code(),
            e.message().orEmpty()
        )
    } catch (e: SocketTimeoutException) {
        throw EmptyRequestException(e.message.orEmpty())
    }
}
