/*
 * Checks three screens' rules through their view models, using small inline ports. Card
 * registration enables submit only for valid input lengths. The maintenance page moves on only
 * once maintenance is over, and shows a failed check as an error. Withdrawal needs both a reason
 * and consent, and a server refusal ends the screen without counting as an error.
 */
package app.screens

import androidx.lifecycle.SavedStateHandle
import app.api.error.HttpServerException
import app.cardregistration.CardRegistrationCallbacks
import app.cardregistration.CardRegistrationViewModel
import app.model2.MaintenanceStatus
import app.model2.Update
import app.usecase.ClearableStore
import app.usecase.KeyValueWriter
import app.usecase.PairSource
import app.usecase.PairStore
import app.withdrawal.ui.WithdrawalCallback
import app.withdrawal.ui.WithdrawalViewModel
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import maintenance.MaintenancePageView
import maintenance.MaintenanceViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenRulesTest {

    @Test
    fun cardRegistrationAcceptsThirteenToSixteenDigitsWithAFourDigitPin() {
        // A null callback is enough because validateInput only updates isSubmitEnabled; the two
        // stores do nothing.
        val viewModel = CardRegistrationViewModel(
            SavedStateHandle(), WeakReference<CardRegistrationCallbacks>(null),
            object : PairStore { override suspend fun updatePair(first: String, second: String) {} },
            object : ClearableStore { override suspend fun clearCache() {} },
        )
        // Each card number and PIN pair maps to whether submit should be enabled. Card numbers of
        // 13 and 16 digits with a four-digit PIN are accepted; 12 or 17 digits, or a three-digit
        // PIN, are refused.
        val cases = mapOf(
            ("1".repeat(13) to "1234") to true, ("1".repeat(16) to "1234") to true,
            ("1".repeat(12) to "1234") to false, ("1".repeat(17) to "1234") to false,
            ("1".repeat(13) to "123") to false,
        )
        for ((input, expected) in cases) {
            viewModel.validateInput(input.first, input.second)
            // The input pair is used as the assertion message, so a failure names the case that
            // broke.
            assertEquals(input.toString(), expected, viewModel.isSubmitEnabled.value)
        }
    }

    @Test
    fun maintenancePageMovesOnOnlyOnceMaintenanceIsOverAndShowsAFailedCheck() = runBlocking {
        val events = mutableListOf<String>()
        val viewer = object : MaintenancePageView {
            override fun navigateNext() { events += "next" }
            override fun showError(error: Throwable) { events += "error" }
        }
        // The answer is a var so each prepare() call can see a different server state: first
        // maintenance on, then off, then a network failure.
        var answer: () -> Pair<MaintenanceStatus, Update> = { MaintenanceStatus(true) to Update("3.0.12") }
        val viewModel = MaintenanceViewModel(SavedStateHandle(), WeakReference(viewer),
            object : PairSource { override suspend fun loadPair() = answer() })
        viewModel.prepare()
        answer = { MaintenanceStatus(false) to Update("3.0.12") }
        viewModel.prepare()
        answer = { throw UnknownHostException() }
        viewModel.prepare()
        // While maintenance is on, neither callback is called; only the second check moves on, and
        // the thrown UnknownHostException is shown as an error.
        assertEquals(listOf("next", "error"), events)
    }

    @Test
    fun withdrawalNeedsAReasonAndConsentAndAServerRefusalOffersTheShopPage() = runBlocking {
        val events = mutableListOf<String>()
        val viewer = object : WithdrawalCallback {
            override fun onWithdrawalCompleted() { events += "done" }
            override fun onError(e: Throwable) { events += "error" }
            override fun onFinish() { events += "refused" }
        }
        val sent = mutableListOf<Pair<String, String>>()
        var refuse = false
        // Each reason code and text pair sent is recorded; once refuse is set, saving throws a 400
        // refusal instead.
        val viewModel = WithdrawalViewModel(SavedStateHandle(), WeakReference(viewer), object : KeyValueWriter {
            override suspend fun saveValue(key: String, value: String) {
                if (refuse) throw HttpServerException("withdraw", "E1", 400, "refused")
                sent += key to value
            }
        })
        // isAllSelected needs both a selected reason and consent: consent alone gives false,
        // adding a reason gives true, and withdrawing consent gives false again.
        viewModel.agree(true)
        assertEquals(false, viewModel.isAllSelected.value)
        viewModel.selectReason("09")
        assertEquals(true, viewModel.isAllSelected.value)
        viewModel.agree(false)
        assertEquals(false, viewModel.isAllSelected.value)

        // The selected reason code is sent as the key and the text as the value.
        viewModel.submitWithdrawalReason("moving away")
        refuse = true
        viewModel.submitWithdrawalReason("again")
        assertEquals(listOf("09" to "moving away"), sent)
        // The refused submission calls onFinish, not onError, and is not recorded as sent.
        assertEquals(listOf("done", "refused"), events)
    }
}
