/*
 * Builds a FlyerCalendarRequest from its constructor values, calls the repository's endpoint,
 * rejects result code "0010" and hands the rows to the repository's mapper. HTTP and timeout
 * failures are rethrown as the app's own exceptions.
 */
package app.account.data

import app.api.error.EmptyRequestException
import app.api.error.HttpServerException
import java.net.SocketTimeoutException
import jp.lantelix.data.datasources.retrofit.brainforce.request.FlyerCalendarRequest
import app.model2.FlyerEventCalendar
import app.api.errormapping.ApiErrorMapper
import retrofit2.HttpException

internal class FlyerCalendarFetch(
    private val brandCode: String, private val flyerCode: String, private val timePeriodSettingCode: String, private val storeCode: String, private val repository: EventCalendarRepository
) {

    suspend operator fun invoke(): List<FlyerEventCalendar> {
        // Constructor names do not match request fields: brandCode fills storeCode, flyerCode
        // fills dateFrom, timePeriodSettingCode fills dateTo and storeCode fills pointCardNo.
        val request = FlyerCalendarRequest(
            storeCode = brandCode,
            dateFrom = flyerCode,
            dateTo = timePeriodSettingCode,
            pointCardNo = storeCode,
            systemId = "EXAMPLE-App"
        )
        return try {
            val response = repository.brainForceEndpoint.getFlyerCalendar(request)
            // Result code "0010" is reported as a server error
            if (response.resultCode == "0010") {
                throw HttpServerException("loadEventCalendar", response.resultCode, 200, "")
            }
            repository.mapEventCalendars(response.eventCalendars)
        } catch (e: HttpException) {
            // ApiErrorMapper turns the Retrofit HTTP error into the exception that is thrown here.
            throw ApiErrorMapper.map(e)
        } catch (e: SocketTimeoutException) {
            // A timeout becomes EmptyRequestException with its message, or an empty string if the
            // message is null.
            throw EmptyRequestException(e.message.orEmpty())
        }
    }
}
