/*
 * Builds the app's token, card-number, PIN and barcode stores over one DataStore, plus the
 * BrainForce endpoints from TokenModule, and wires them into a CardRepository and the
 * LoginCardRepository that PointModule returns. Subclasses use these fields directly against
 * PointsServerHost and AppApiHost, which are served by one StubServer. Before each test the server
 * starts, the preferences are cleared, Realm is initialised and the simulated token expiry is
 * switched off. After each test the server closes.
 */
package app.usecase

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.account.data.AuthFacade
import app.account.data.CardRepository
import app.account.data.LoginCardRepository
import app.common.dataStore
import app.datastore.BarcodeInfoRepository
import app.datastore.BrainForceTokenRepositoryImpl
import app.datastore.CardNumberRepository
import app.datastore.DeviceIdStore
import app.datastore.PinRepository
import app.di.module.PointModule
import app.di.module.TokenModule
import app.realm.initRealm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AppApiHost
import stubs.PointsServerHost
import stubs.StubServer
import app.datastore.CardNumberRepositoryImpl as ThirteenDigitCardNoStore

/** The app's clients, as the providers build them, against the stub servers. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {
    val points = PointsServerHost()
    /**
     * AppApiHost is built on the same PointsServerHost instance that the StubServer below also
     * serves.
     */
    val appApi = AppApiHost(points)
    private val server = StubServer(listOf(points, appApi))
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every store below is built on this one DataStore, so the clear in start() empties all of
     * them at once.
     */
    val store = context.dataStore
    val brainForce = TokenModule.createBrainForceEndpoint()
    val brainForceToken = BrainForceTokenRepositoryImpl(store)
    /**
     * The authenticated endpoint is built from the token store and the plain endpoint above.
     */
    val brainForceWithAuth = TokenModule.createBrainForceEndpointWithAuth(brainForceToken, brainForce)
    val sixteen = CardNumberRepository(store)
    val thirteen = ThirteenDigitCardNoStore(store)
    val pin = PinRepository(store)
    val barcode = BarcodeInfoRepository(store)
    val card = CardRepository(barcode, DeviceIdStore(store), pin, sixteen, thirteen, brainForce, TokenModule.createPointInfoEndpoint())
    val login: LoginCardRepository = PointModule.createBrainTokenService(brainForce, brainForceToken, thirteen, sixteen)

    @Before
    fun start() = runBlocking<Unit> {
        server.start()
        store.edit { it.clear() }
        initRealm(context)
        // This flag is global on AuthFacade, so a value set by one test would otherwise carry into
        // the next.
        AuthFacade.simulateExpiredToken = false
    }

    @After
    fun stop() = server.close()
}
