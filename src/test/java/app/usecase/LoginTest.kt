/*
 * Logs in with PasswordChangeHandler against the fake points server from ServerTest. It checks the
 * token and card data kept on the device and the member's stores copied into Realm. putPair logs
 * in and keeps the token and the 13-digit number. reset then pulls the rest of the member's card
 * data and stores.
 */
package app.usecase

import app.account.data.DeviceIdProvider
import app.api.error.HttpServerException
import app.datastore.DeviceIdStore
import app.di.module.CardModule
import app.di.module.MainServiceModule
import app.realm.MyStoreDao
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import stubs.PointsServerHost

class LoginTest : ServerTest() {
    /**
     * The handler is assembled from the app's own modules, pointed at the fake server and the
     * shared test stores.
     */
    private val handler = PasswordChangeHandler(
        login,
        CardModule.createCardRepository(brainForceWithAuth, sixteen, thirteen, pin, MyStoreDao()),
        DeviceIdProvider(DeviceIdStore(store)),
        MainServiceModule().provideMyStoreApi(brainForce),
        card,
    )

    /** The member's stores stay in the in-memory Realm of the process; later tests start without them. */
    @After
    fun forgetMyStores() { MyStoreDao().setItems(listOf()) }

    @Test
    fun loginSendsThePasswordHashedWithTheServersSaltKeepsTheTokenAndPullsTheMembersCard() = runBlocking {
        // The member has their own salt and two registered stores.
        points.addMember("taro", "secret", PointsServerHost.Card("6000123456789012", "4321"), salt = "s4lt")
            .myStores += listOf("0054", "0061")

        handler.putPair("taro", "secret")
        // The token kept is the only one the server issued.
        assertEquals(points.tokens.keys.single(), brainForceToken.getBrainForceToken())
        // Right after login, only the last 13 digits of the member's card are kept.
        assertEquals("0123456789012", thirteen.getCardNumber())

        // reset fetches the 16-digit number, the PIN, the barcode and the member's stores in their
        // server order.
        handler.reset()
        assertEquals("6000123456789012", sixteen.getCardNumber())
        assertEquals("4321", pin.getDeviceId())
        assertEquals("6000123456789012", barcode.getCardNumber())
        assertEquals(listOf("0054", "0061"), MyStoreDao().getItems().map { it.storeCode })
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersResultCodeAndNoTokenIsKept() = runBlocking {
        points.addMember("taro", "secret", PointsServerHost.Card("2900000000017", "1234"))

        // A password differing only in letter case is refused with status 400 and detail code
        // 2010, and the token stays empty.
        val e = assertThrows(HttpServerException::class.java) { runBlocking { handler.putPair("taro", "secreT") } }
        assertEquals(400, e.statusCode)
        assertEquals("2010", e.detailCode)
        assertEquals("", brainForceToken.getBrainForceToken())
    }
}
