/*
 * Registers cards through PointCardSwapUseCase against the fake points server that ServerTest
 * provides. It checks which local stores end up holding the 16-digit number, the 13-digit number,
 * the PIN and the barcode. Each test first puts its card on the server. A refused registration
 * must leave the stores empty, and clearing the cache through PointCardSync issues a temporary
 * card for the device.
 */
package app.usecase

import app.account.data.DeviceIdProvider
import app.api.error.HttpServerException
import app.datastore.DeviceIdStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import stubs.PointsServerHost.Card

class CardTest : ServerTest() {
    private val registration = PointCardSwapUseCase(card)

    @Test
    fun aSixteenDigitCardIsLookedUpAsAnEmoneyCardAndKeptWithItsBarcode() = runBlocking {
        // The server knows this card with this PIN; registration fails for anything it does not
        // know.
        points.cards["6000000000000024"] = Card("6000000000000024", "2222")

        registration.updatePair("6000000000000024", "2222")
        assertEquals("6000000000000024", sixteen.getCardNumber())
        // The 13-digit store keeps the last 13 digits of the 16-digit number, so the first three
        // digits are dropped.
        assertEquals("0000000000024", thirteen.getCardNumber())
        assertEquals("2222", pin.getDeviceId())
        assertEquals("6000000000000024", barcode.getCardNumber())
    }

    @Test
    fun aThirteenDigitCardIsLookedUpAsAPointCardAndIsItsOwnBarcode() = runBlocking {
        points.cards["2900000000017"] = Card("2900000000017", "1234")

        registration.updatePair("2900000000017", "1234")
        // A 13-digit card leaves the 16-digit store empty, and the card itself is used as the
        // barcode.
        assertEquals("", sixteen.getCardNumber())
        assertEquals("2900000000017", thirteen.getCardNumber())
        assertEquals("1234", pin.getDeviceId())
        assertEquals("2900000000017", barcode.getCardNumber())
    }

    @Test
    fun aReplacedCardIsRefusedWith8120AndAWrongPinWithTheServersCodeAndNothingIsKept() = runBlocking {
        points.cards["6000000000000032"] = Card("6000000000000032", "3333")
        // The 13-digit card is marked as replaced by the 16-digit one, so registering the old
        // number is refused with 8120.
        points.cards["2900000000017"] = Card("2900000000017", "1234", replacedBy = "6000000000000032")

        val replaced = assertThrows(HttpServerException::class.java) { runBlocking { registration.updatePair("2900000000017", "1234") } }
        assertEquals("8120", replaced.detailCode)
        val wrongPin = assertThrows(HttpServerException::class.java) { runBlocking { registration.updatePair("6000000000000032", "0000") } }
        // A wrong PIN is refused with the server's own status and detail code, here 400 and 3100.
        assertEquals(400, wrongPin.statusCode)
        assertEquals("3100", wrongPin.detailCode)
        // After both refusals, the stores hold empty strings, not the numbers that were tried.
        assertEquals("", thirteen.getCardNumber())
        assertEquals("", pin.getDeviceId())
    }

    @Test
    fun aTemporaryCardIsIssuedForTheDeviceAndKeptWithItsPin() = runBlocking {
        // Clearing the cache asks the server for a temporary card, so the server ends up holding
        // exactly one card; its number is kept as both the 16-digit number and the barcode.
        PointCardSync(card, DeviceIdProvider(DeviceIdStore(store))).clearCache()

        val issued = points.cards.values.single()
        assertEquals(issued.number, sixteen.getCardNumber())
        assertEquals(issued.pin, pin.getDeviceId())
        assertEquals(issued.number, barcode.getCardNumber())
    }
}
