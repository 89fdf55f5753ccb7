/*
 * Drives the card screen's view model through one Ports object that answers from mutable fields.
 * Ports logs each wallet read, balance fetch and store into calls, while Screen logs every page
 * callback into shown. Tests change the fields between loads and build a fresh model each time.
 * Both logs are compared whole, so the exact order of calls is part of what is checked.
 */
package app.card.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.api.error.HttpClientException
import app.api.error.HttpServerException
import app.model.PaymentApp
import app.model.UserStatus
import app.model2.AppApiToken
import app.model2.EmoneyBalance
import app.model2.PointCard
import app.model2.PointInfo
import app.usecase.AccountRepository
import app.usecase.NameStore
import app.usecase.ProfileSource
import app.usecase.SettingsStore
import app.usecase.SyncTask
import app.usecase.TokenSource
import app.usecase.ValueStore
import app.usecase.WalletSource
import app.usecase.WalletUpdater
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card screen's view model and load actions, driven through ports that answer from fields. */
@RunWith(RobolectricTestRunner::class)
class CardViewModelTest {
    /**
     * Implements all nine port types so model can pass the same instance to every parameter; card
     * is var so a test can switch cards between models.
     */
    private class Ports(var card: PointCard) : AccountRepository, TokenSource, ProfileSource, SyncTask,
        WalletUpdater, SettingsStore, WalletSource, NameStore, ValueStore {
        var token = ""
        /**
         * Every wallet read returns this, so stored and shown points are always 120.
         */
        var wallet = PointInfo(120, "2024/01/02 10:00", UserStatus.BELCLUB_NOT_LOGIN, null, null, null)
        var walletError: Exception? = null
        var balanceError: Exception? = null
        var stored = EmoneyBalance(3000, "2025/03/31", "2024/01/02 09:00")
        val calls = mutableListOf<String>()
        override suspend fun loadAccount() = AppApiToken("app-token")
        override suspend fun login(loginId: String, password: String) = AppApiToken("new")
        override suspend fun saveAccount(appApiToken: AppApiToken) {}
        override suspend fun fetchToken() = token
        override suspend fun fetchProfile() = card
        override suspend fun sync() {}
        override suspend fun updateWallet(pointInfo: PointInfo) {}
        /**
         * Throws before logging, so a failed balance fetch leaves no entry in calls.
         */
        override suspend fun fetch(): EmoneyBalance { balanceError?.let { throw it }; calls += "fetchBalance"; return stored }
        override suspend fun load() = stored
        override suspend fun store(emoneyBalance: EmoneyBalance) {}
        /**
         * Logs before throwing, so a failed wallet read still appears in calls.
         */
        private fun read(name: String): PointInfo { calls += name; walletError?.let { throw it }; return wallet }
        override suspend fun getWallet() = read("getWallet")
        override suspend fun deleteWallet() = read("deleteWallet")
        /**
         * Bypasses read, so it neither logs nor throws when walletError is set.
         */
        override suspend fun loadWallet() = wallet
        override suspend fun refreshWallet() = read("refreshWallet")
        override suspend fun storeWallet(pointInfo: PointInfo) { calls += "store ${pointInfo.point} ${pointInfo.userStatus}" }
        /**
         * The stored payment app name that loadCardBrand passes to showPaymentApp.
         */
        override suspend fun readName() = "PAYPAY"
        override suspend fun writeName(name: String) {}
        override suspend fun findUser(key: String) = card
        override suspend fun remove(pointCard: PointCard) {}
        override suspend fun swap(first: PointCard, second: PointCard) {}
    }

    private class Screen : CardPageCallbacks {
        val shown = mutableListOf<String>()
        override fun showPaymentApp(paymentApp: PaymentApp?) { shown += "payment $paymentApp" }
        override fun showError(throwable: Throwable, shortMessage: Boolean?) { shown += "error" }
        override fun showCardNoError(cardNo: String) { shown += "invalid $cardNo" }
        override fun showPointError() { shown += "point error" }
        override fun showPoint(point: Int) { shown += "point $point" }
        override fun showCard(userStatus: UserStatus, cardNo: String) { shown += "card $userStatus $cardNo" }
        override fun showBarcode(barcode: String?) { shown += "barcode $barcode" }
    }

    /**
     * JUnit makes one instance per test, so this Screen is shared by every model that test builds
     * and shown collects their callbacks in order.
     */
    private val screen = Screen()

    private fun model(ports: Ports) =
        CardViewModel(SavedStateHandle(), WeakReference(screen), ports, ports, ports, ports, ports, ports, ports, ports, ports)

    @Test
    fun cardNumbersAreGroupedByLengthAndTheBarcodeAndPaymentAppAreShown() {
        val sixteen = model(Ports(PointCard("1234567890123456", "1111", "1234567890123456")))
        sixteen.loadCardInfo()
        sixteen.loadCardBrand()
        // Sixteen digits are grouped four by four.
        assertEquals("1234 5678 9012 3456", sixteen.cardNumber.value)
        assertEquals("1234567890123456", sixteen.cardNo.value)
        // cardType is the card's second field.
        assertEquals("1111", sixteen.cardType.value)
        val thirteen = model(Ports(PointCard("2900000000017", "2222", "2900000000017")))
        thirteen.loadCardInfo()
        // Thirteen digits are grouped as one, six and six.
        assertEquals("2 900000 000017", thirteen.cardNumber.value)
        // Each loadCardInfo shows the card's third field as the barcode; only the first model ran
        // loadCardBrand.
        assertEquals(listOf("barcode 1234567890123456", "payment PAYPAY", "barcode 2900000000017"), screen.shown)
    }

    @Test
    fun pointsComeFromTheWalletThatTheLoginAndCardLengthSelect() {
        val ports = Ports(PointCard("2900000000017", "2222", null))
        // A 13-digit card reads through getWallet.
        model(ports).loadCardAndPoints(false)
        ports.card = PointCard("1234567890123456", "1111", null)
        val vm = model(ports)
        // A 16-digit card with an empty token reads through refreshWallet.
        vm.loadCardAndPoints(false)
        ports.token = "bf-token"
        // The same card with a token set reads through deleteWallet.
        model(ports).loadCardAndPoints(false)
        // Every read is followed by storing the wallet it returned.
        assertEquals(
            listOf("getWallet", "store 120 BELCLUB_NOT_LOGIN", "refreshWallet", "store 120 BELCLUB_NOT_LOGIN",
                "deleteWallet", "store 120 BELCLUB_NOT_LOGIN"), ports.calls)
        // vm is the second model; the later models do not change its text.
        assertEquals("120", vm.pointsText.value)
        // The status comes from the wallet and the number from the card.
        assertEquals("card BELCLUB_NOT_LOGIN 1234567890123456", screen.shown.last())
    }

    @Test
    fun pointAndBalanceFailuresShowTheirOwnMessages() {
        val ports = Ports(PointCard("1234567890123456", "1111", null))
        // Wallet reads now throw a server error, which shows as showPointError rather than
        // showError.
        ports.walletError = HttpServerException("point", "8100", 400, "")
        // A balance client error with detail 400900 is reported through showCardNoError with the
        // card number.
        ports.balanceError = HttpClientException("balance", "400900", 400, "")
        val vm = model(ports)
        vm.loadCardInfo()
        vm.loadCardAndPoints(false)
        vm.loadEmoneyBalance(false)
        // The card is still shown after the point error.
        assertEquals(
            listOf("barcode null", "point error", "card BELCLUB_NOT_LOGIN 1234567890123456", "invalid 1234567890123456"),
            screen.shown)
        // Loading is switched off even though both loads failed.
        assertEquals(false, vm.isLoading.value)
    }

    @Test
    fun storedBalanceAndPointsGoToTheirOwnTexts() {
        val vm = model(Ports(PointCard("1234567890123456", "1111", null)))
        vm.loadStats()
        vm.loadPushStatus()
        // The stored 3000 gains a thousands separator.
        assertEquals("3,000", vm.cardBalanceText.value)
        assertEquals("2025/03/31", vm.expiresDateText.value)
        assertEquals("2024/01/02 09:00", vm.balanceUpdatedAtText.value)
        // Points and their time come from the wallet; the balance texts come from the stored
        // e-money.
        assertEquals("120", vm.pointsText.value)
        assertEquals("2024/01/02 10:00", vm.updatedAtText.value)
        assertEquals(listOf("point 120", "card BELCLUB_NOT_LOGIN 1234567890123456"), screen.shown)
    }
}
