/*
 * Fetches the account key for an account ID from the BrainForce endpoint on the IO dispatcher.
 * HTTP failures are rethrown as mapped API errors, and socket timeouts are rethrown as
 * EmptyRequestException.
 */
package app.account.data

import api.ErrorMapper
import app.api.error.EmptyRequestException
import data.retrofit.brainforce.BrainForceEndpoint
import app.api.errormapping.ApiErrorMapper
import java.net.SocketTimeoutException
import jp.lantelix.data.datasources.retrofit.brainforce.request.GetAccountLoginInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

open class AccountLoginInfoRepository(
    private val brainForceEndpoint: BrainForceEndpoint,
): ErrorMapper {
    override suspend fun mapError(accountId: String): String {
        return withContext(Dispatchers.IO) {
            try {
                val request = GetAccountLoginInfoRequest(accountId, "BLC-App")
                val response = brainForceEndpoint.getAccountLoginInfo(request)
                response.accountKey
            } catch (e: HttpException) {
                throw ApiErrorMapper.map(e)
            } catch (e: SocketTimeoutException) {
                // A timeout that has no message gives an EmptyRequestException with an empty
                // message.
                throw EmptyRequestException(e.message ?: "")
            }
        }
    }
}
