/*
 * Runs the e-money API against the ServerTest hosts, with an app token already issued by a login.
 * An expired token is fetched again and the call repeated. A token that stays expired is fetched
 * three times before the 401 reaches the caller. MaintenanceFetcher reads the maintenance flag,
 * while other calls fail with detail 400800.
 */
package app.auth

import app.account.data.AppTokenRepositoryImpl
import app.account.data.DefaultEmoneyRepository
import app.account.data.MaintenanceFetcher
import app.api.error.HttpClientException
import app.datastore.ApiTokenRepository
import app.datastore.EmoneyPrefsRepository
import app.di.AppModule
import app.di.module.EndpointModule
import app.model2.EmoneyBalance
import app.usecase.AppApiTokenUseCase
import app.usecase.ServerTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stubs.AppApiHost
import stubs.PointsServerHost

class AppTokenAuthenticatorTest : ServerTest() {
    private val cardNo = "6000000000000016"
    private val appToken = ApiTokenRepository(store)
    private val normalEndpoint = EndpointModule.createNormalEndpoint()
    /**
     * Built on the same ApiTokenRepository as appToken, so a refreshed token is visible through
     * appToken.
     */
    private val emoneyApi = AppModule.provideEmoneyApi(appToken, normalEndpoint, appToken, thirteen, sixteen, pin)
    private val balance = DefaultEmoneyRepository(EmoneyPrefsRepository(store), emoneyApi)

    @Before
    fun logIn() = runBlocking {
        points.cards[cardNo] = PointsServerHost.Card(cardNo, "1111")
        appApi.emoney[cardNo] = AppApiHost.Emoney(1200, "2026-03-31", "2025-04-01T10:00:00+09:00")
        sixteen.setCardNumber(cardNo)
        pin.saveDeviceId("1111")
        val useCase = AppApiTokenUseCase(AppTokenRepositoryImpl(normalEndpoint, emoneyApi, appToken))
        // Leaves exactly one issued token before each test, which the size checks below count
        // from.
        useCase.saveAccount(useCase.login(cardNo, "1111"))
    }

    @Test
    fun anExpiredAppTokenIsFetchedAgainFromTheStoredCardAndPinAndTheCallRepeated() = runBlocking {
        // Only tokens issued so far turn expired, so the refetched one works.
        appApi.expiredTokens += appApi.tokens.keys

        assertEquals(EmoneyBalance(1200, "2026-03-31", "2025-04-01T10:00:00+09:00"), balance.registerDevice(cardNo, "1111"))
        // One token from the login plus one refetch.
        assertEquals(2, appApi.tokens.size)
        assertEquals(appApi.tokens.keys.last(), appToken.fetchToken())
    }

    @Test
    fun aTokenThatStaysExpiredIsFetchedAtMostThreeTimesThenTheErrorReachesTheCaller() = runBlocking {
        appApi.issueExpiredTokens = true
        appApi.expiredTokens += appApi.tokens.keys

        // assertThrows takes a plain lambda, so the suspend call needs its own runBlocking.
        val e = assertThrows(HttpClientException::class.java) { runBlocking { balance.registerDevice(cardNo, "1111") } }
        assertEquals(401, e.statusCode)
        assertEquals("401010", e.detailCode)
        // The login token plus three refetches; after that the error is thrown instead of fetching
        // again.
        assertEquals(1 + 3, appApi.tokens.size)
        assertEquals("", appToken.fetchToken())
    }

    @Test
    fun maintenanceIsReadFromMaintenanceJsonAndTurnsOtherAppApiCallsIntoCode400800() = runBlocking {
        appApi.maintenance = true
        appApi.androidForceUpdateVersion = "3.1.0"

        // MaintenanceFetcher uses its own maintenance API, so it still answers while the flag is
        // on.
        val (status, update) = MaintenanceFetcher(EndpointModule.createMaintenanceApi()).loadAccount()
        assertTrue(status.isMaintenance)
        assertEquals("3.1.0", update.forceUpdateVersion)
        val e = assertThrows(HttpClientException::class.java) { runBlocking { balance.registerDevice(cardNo, "1111") } }
        assertEquals("400800", e.detailCode)
    }
}
