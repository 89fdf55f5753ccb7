/*
 * Loads a card's e-money balance and point information through injected use-case objects, and
 * publishes the results as display strings in LiveData. Results and errors go to a page callback
 * held only weakly. Each load method launches a coroutine in viewModelScope, sets isLoading to
 * true, and clears it in a finally block. loadEmoneyBalance may log in and save a new token before
 * it fetches the balance. loadCardAndPoints picks one of three wallet calls, then either stops
 * early after a card change or stores and shows the points.
 */
package app.card.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.error.HttpClientException
import app.api.error.HttpServerException
import app.api.error.DefaultApiError
import app.handler.DateFormatter
import app.model2.EmoneyBalance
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
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * viewerRef is a WeakReference, so this view model does not keep the page alive. Every callback
 * goes through get() and is skipped once the page has been collected.
 */
class CardViewModel(
    savedStateHandle: SavedStateHandle,
    var viewerRef: WeakReference<CardPageCallbacks?>,
    val appApiTokenUseCase: AccountRepository,
    private val brainForceTokenUseCase: TokenSource,
    val loadLocalCardUseCase: ProfileSource,
    val changeCardOnAppUseCase: SyncTask,
    private val changeCardWithLoadingPointUseCase: WalletUpdater,
    val emoneyBalanceUseCase: SettingsStore,
    val pointInfoUseCase: WalletSource,
    val paymentServiceUseCase: NameStore,
    private val updateCardUseCase: ValueStore
) : ViewModel() {

    val isLoading = MutableLiveData<Boolean>()

    val cardNumber: MutableLiveData<String> = MutableLiveData<String>().apply { value = null }
    val cardNo: MutableLiveData<String> = MutableLiveData<String>().apply { value = null }
    val cardType: MutableLiveData<String> = MutableLiveData<String>().apply { value = null }
    val cardName: MutableLiveData<String> = MutableLiveData<String>().apply { value = null }
    /**
     * These placeholders stay visible until a load succeeds: "-" for numbers and "----/--/--" for
     * dates.
     */
    val cardBalanceText: MutableLiveData<String> = MutableLiveData<String>().apply { value = "-" }
    val expiresDateText: MutableLiveData<String> = MutableLiveData<String>().apply { value = "----/--/--" }
    val balanceUpdatedAtText: MutableLiveData<String> = MutableLiveData<String>().apply { value = "----/--/--" }
    val pointsText: MutableLiveData<String> = MutableLiveData<String>().apply { value = "-" }
    val updatedAtText: MutableLiveData<String> = MutableLiveData<String>().apply { value = "----/--/--" }
    /**
     * Set to true only when the card change in loadCardAndPoints succeeds.
     */
    val isUpdateSuccess: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Each of these starts a new coroutine and runs an action object with that scope and this view
     * model.
     */
    fun loadCardInfo() { viewModelScope.launch { LoadCardInfoAction(this, this@CardViewModel)() } }
    fun loadCardBrand() { viewModelScope.launch { LoadCardBrandAction(this, this@CardViewModel)() } }
    fun loadStats() { viewModelScope.launch { LoadStatsAction(this, this@CardViewModel)() } }
    fun loadPushStatus() { viewModelScope.launch { LoadPushStatusLambda(this@CardViewModel)() } }
    fun requestPermission() { viewModelScope.launch { RequestPermissionLambda(this@CardViewModel)() } }

    /**
     * q is passed on to showError for balance errors only; a login failure calls showError without
     * it.
     */
    fun loadEmoneyBalance(q: Boolean){
        viewModelScope.launch  {
            try{
                isLoading.value = true
                val account = appApiTokenUseCase.loadAccount()
                val profile = loadLocalCardUseCase.fetchProfile()
                // Log in again when no app API token is stored
                if(account.appApiToken.isEmpty()){
                    val loginResult = kotlin.runCatching {
                        appApiTokenUseCase.login(profile.pointCardNo,profile.pinCode)
                    }
                    loginResult.onSuccess { newAppApiToken ->
                        appApiTokenUseCase.saveAccount(newAppApiToken)
                    }
                    loginResult.exceptionOrNull()?.let { e ->
                        viewerRef.get()?.showError(e)
                        return@launch
                    }
                }
                // The balance is fetched only for card numbers of at least 16 characters. Shorter
                // numbers end the coroutine without any message, after the login step has already
                // run.
                if(profile.pointCardNo.length < 16) return@launch
                val balanceResult = kotlin.runCatching { emoneyBalanceUseCase.fetch() }
                balanceResult.onSuccess { netEmoneyBalance ->
                    cardBalanceText.value = String.format("%,d",netEmoneyBalance.balance)
                    // Reformats the ISO timestamp into the slash format, and falls back to the
                    // placeholder if parsing fails.
                    balanceUpdatedAtText.value = try {
                        DateFormatter.slashDateTimeFormat.format(
                            DateFormatter.isoDateTimeFormat.parse(netEmoneyBalance.updatedAt)
                        )
                    } catch (e: ParseException) {
                        "----/--/--"
                    }

                    val expiresDate = netEmoneyBalance.expiresDate
                    // A null or empty expiry is kept as it is instead of the placeholder; any
                    // other value goes through DateFormatter.dashToSlashDate.
                    expiresDateText.value = if (expiresDate.isNullOrEmpty()) {
                        expiresDate
                    } else {
                        DateFormatter.dashToSlashDate(expiresDate)
                    }
                    // Stores the formatted strings rather than the raw values; a null text is
                    // stored as an empty string.
                    emoneyBalanceUseCase.store(
                        EmoneyBalance(
                            netEmoneyBalance.balance,
                            expiresDateText.value ?: "",
                            balanceUpdatedAtText.value ?: ""
                        )
                    )
                }
                balanceResult.exceptionOrNull()?.let { e ->
                    val viewer = viewerRef.get()
                    // HTTP 400 with detail code "400900" is reported as a card number error using
                    // cardNo's value, or an empty string if it is null.
                    if(e is HttpClientException && e.statusCode == 400 && e.detailCode == "400900"){
                        viewer?.showCardNoError(cardNo.value ?: "")
                    } else {
                        viewer?.showError(e,q)
                    }
                }
            } finally {
                isLoading.value = false
            }
        }
    }

    fun loadCardAndPoints(q: Boolean){
        viewModelScope.launch {
            try {
                isLoading.value = true
                val brainForceToken = brainForceTokenUseCase.fetchToken()
                val appApiToken = appApiTokenUseCase.loadAccount().appApiToken
                // A non-empty brain-force token leads to deleteWallet. Otherwise a 13-character
                // card number uses getWallet and any other length uses refreshWallet.
                val pointInfo = when {
                    !brainForceToken.isNullOrEmpty() -> {
                        pointInfoUseCase.deleteWallet()
                    }
                    else -> {
                        val profile = loadLocalCardUseCase.fetchProfile()
                        when {
                            profile.pointCardNo.length == 13 -> {
                                pointInfoUseCase.getWallet()
                            } else -> {
                            pointInfoUseCase.refreshWallet()
                        }
                        }
                    }
                }
                pointsText.value = pointInfo.point.toString()
                // The timestamp is the device clock at load time, not a value from the server.
                updatedAtText.value = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN).format(
                        Date()
                    )
                when {
                    // The app token was read before the wallet call. If it was empty, card
                    // registration starts in its own coroutine, which is not awaited, so storing
                    // and showing continue at once.
                    pointInfo.newCardNo == null -> {
                        if(appApiToken.isEmpty()){
                            viewModelScope.launch { RegisterCardAction(this, this@CardViewModel)() }
                        }
                    } else -> {
                    val updateResult = kotlin.runCatching {
                        changeCardWithLoadingPointUseCase.updateWallet(pointInfo)
                    }
                    // A successful card change returns early, so storeWallet, showPoint and
                    // showCard are skipped.
                    if (updateResult.isSuccess) {
                        isUpdateSuccess.value = true
                        return@launch
                    }
                    val error = updateResult.exceptionOrNull()
                    // DefaultApiError failures are not shown. Any failed update falls through to
                    // storing and showing the points.
                    if (error != null && error !is DefaultApiError) {
                        viewerRef.get()?.showError(error, q)
                    }
                }
                }
                // The point count is parsed back from pointsText, so it matches what is displayed;
                // the last three fields are stored as null.
                pointInfoUseCase.storeWallet(
                    PointInfo(
                        pointsText.value?.toInt() ?: 0,
                        updatedAtText.value ?: "",
                        pointInfo.userStatus,
                        null,
                        null,
                        null
                    )
                )
                viewerRef.get()?.showPoint(pointInfo.point)
                // If the page is gone, this stops before showCard; the wallet has already been
                // stored.
                val viewer = viewerRef.get() ?: return@launch
                viewer.showCard(pointInfo.userStatus, loadLocalCardUseCase.fetchProfile().pointCardNo)
            }  catch (e: Exception) {
                // HttpServerException with status 400 and detail code "8100" goes to
                // showPointError instead of the general error.
                if(e is HttpServerException && e.statusCode == 400 && e.detailCode == "8100"){
                    viewerRef.get()?.showPointError()
                } else {
                    viewerRef.get()?.showError(e,q)
                }
                // Fall back to the stored point information
                val viewer = viewerRef.get() ?: return@launch
                // If loadWallet or fetchProfile throws here, the exception leaves the coroutine,
                // because this catch block is not covered by another catch; the finally block
                // still clears isLoading.
                viewer.showCard(pointInfoUseCase.loadWallet().userStatus, loadLocalCardUseCase.fetchProfile().pointCardNo)
            } finally {
                isLoading.value = false
            }
        }
    }
}
