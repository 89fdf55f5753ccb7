/*
 * Builds a FlyerLimitedPriceRequest for one page of limited-price items, calls the repository's
 * endpoint, rejects result code "0010" and maps the rows through the repository. HTTP errors and
 * timeouts are rethrown as the app's own exceptions.
 */
package app.account.data

import app.api.error.EmptyRequestException
import app.api.error.HttpServerException
import app.model2.FlyerLimitedPrice
import java.net.SocketTimeoutException
import jp.lantelix.data.datasources.retrofit.brainforce.request.FlyerLimitedPriceRequest
import app.api.errormapping.ApiErrorMapper
import retrofit2.HttpException

internal class LimitedPriceFetch(
    private val del: String, private val periodId: String, private val bafUid: String, private val page: Int, private val pageSize: Int, private val repository: LimitedPriceRepository
) {

    suspend operator fun invoke(): List<FlyerLimitedPrice> {
        // Arguments are positional, so their order matters: del, periodId, a fixed 0, bafUid,
        // page, pageSize, then the system id.
        val request = FlyerLimitedPriceRequest(
            del,
            periodId,
            0,
            bafUid,
            page,
            pageSize,
            "EXAMPLE-App"
        )
        return try {
             val response = repository.brainForceEndpoint.getFlyerLimitedPrice(request)
            // Result code "0010" is reported as a server error
            if (response.resultCode == "0010") {
                throw HttpServerException("loadLimitedPrice", response.resultCode, 200, "")
            } else {
                repository.mapLimitedPrices(response.flyerLimitedPrices)
            }
        } catch (e: HttpException) {
            throw ApiErrorMapper.map(e)
        } catch (e: SocketTimeoutException) {
             // A timeout becomes EmptyRequestException with its message, or an empty string if the
             // message is null; other exception types propagate unchanged.
             throw EmptyRequestException(e.message.orEmpty())
        }
    }
}
