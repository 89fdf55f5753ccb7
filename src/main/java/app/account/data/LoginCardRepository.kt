/*
 * Logs in against the BrainForce endpoint and keeps the resulting token and card numbers in local
 * stores. submitIssueRequest performs the network login and returns a Login without saving
 * anything. The token is persisted only through issueCard and read back through deleteCard.
 * checkIssueStatus stores a 13-digit card number, and fetchCardList returns that number, deriving
 * it from the 16-digit store and caching it when none is saved.
 */
package app.account.data

import api.CardIssueApi
import app.api.error.EmptyRequestException
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.StringSource
import app.model2.Login
import data.retrofit.brainforce.BrainForceEndpoint
import java.net.SocketTimeoutException
import jp.lantelix.data.datasources.retrofit.brainforce.request.LoginAccountRequest
import jp.lantelix.data.datasources.retrofit.brainforce.response.LoginAccountResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.errormapping.ApiErrorMapper
import retrofit2.HttpException

open class LoginCardRepository(
    private val brainForceEndpoint: BrainForceEndpoint,
    private val brainForceTokenStore: StringSource,
    private val thirteenDigitCardNoStore: CardNumberRepository2,
    private val sixteenDigitCardNoStore: CardNumberStore
) : CardIssueApi {

    override suspend fun submitIssueRequest(
        number: String,
        password: String,
        appVersion: String
    ): Login =
        withContext(Dispatchers.IO) {
            // Errors follow the same mapping as the withdrawal call: HttpException goes through
            // ApiErrorMapper, and a timeout becomes EmptyRequestException with "" for a null
            // message.
            try {
                val response: LoginAccountResponse = brainForceEndpoint.login(
                    LoginAccountRequest(number, password, appVersion, "Example-App")
                )
                // Only token and pointCardNo are taken from the response.
                Login(brainForceToken = response.token, pointCardNo = response.pointCardNo)
            } catch (e: HttpException) {
                throw ApiErrorMapper.map(e)
            } catch (e: SocketTimeoutException) {
                throw EmptyRequestException(e.message ?: "")
            }
        }

    override suspend fun issueCard(token: String) {
        brainForceTokenStore.saveBrainForceToken(token)
    }

    /**
     * Final, so subclasses of this open class cannot change how the card number is resolved.
     */
    final override suspend fun fetchCardList(): String {
        return resolveCardNumber()
    }

    override suspend fun deleteCard(): String {
        return brainForceTokenStore.getBrainForceToken()
    }

    override suspend fun checkIssueStatus(cardNo: String) {
        thirteenDigitCardNoStore.saveCardNumber(cardNo)
    }

    private suspend fun resolveCardNumber(): String {
        val cachedThirteenDigit = thirteenDigitCardNoStore.getCardNumber()
        // An empty string counts as "not cached", so a stored empty value causes derivation on
        // every call.
        if (cachedThirteenDigit.isNotEmpty()) {
            return cachedThirteenDigit
        }

        // The 13-digit number is the 16-digit number without its first three characters.
        val sixteenDigit = sixteenDigitCardNoStore.getCardNumber()
        // Example: "1234567890123456" gives "4567890123456". drop never throws: a value shorter
        // than three characters yields "", which is then saved and returned.
        val derivedThirteenDigit = sixteenDigit.drop(3)
        thirteenDigitCardNoStore.saveCardNumber(derivedThirteenDigit)
        return derivedThirteenDigit
    }
}
