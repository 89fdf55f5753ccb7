/*
 * Decides where the app goes on launch. A load runs in the activity-scoped SplashViewModel's
 * coroutine scope: it reads the tutorial flag and the stored card, fetches a pair of maintenance
 * and version info, and writes one SplashState to the model's LiveData. An observer tied to the
 * view lifecycle turns each state into a navigation, a dialog or the start of the PPSDK service.
 * The load writes cardData and error before the state that needs them, so the observer can read
 * them when it reacts.
 */
package jp.lantelix.pages.splash

import app.ui.action.ActionToCard
import app.ui.action.ActionToCardRegistration
import app.ui.action.ActionToForceUpdate
import app.ui.action.ActionToMaintenance
import app.ui.action.ActionToTutorial
import app.ui.action.HiltFragmentBase
import app.ui.action.SplashViewModelFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.ForceUpdateDialog
import app.entrypoint2.CountViewModel
import app.handler.PpsdkResultLogger
import app.handler.VersionParser
import javax.inject.Inject
import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.lantelix.entrypoint.EntrypointActivity
import jp.co.evvetro.ppsdk.core.PPSDKManager
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import app.ui.ErrorDialogs
import app.usecase.PairSource
import app.usecase.ProfileSource
import app.usecase.ResetTask
import app.usecase.ToggleStore

@AndroidEntryPoint
class SplashFragment : HiltFragmentBase(R.layout.page_splash) {

    /**
     * Hilt fills these fields before the view exists, and only the view model factory below reads
     * them.
     */
    @Inject
    lateinit var loadLocalCardUseCase: ProfileSource

    @Inject
    lateinit var deviceIdUseCase: ResetTask

    @Inject
    lateinit var maintenanceUseCase: PairSource

    @Inject
    lateinit var tutorialUseCase: ToggleStore

    /**
     * The factory runs only when the activity has no SplashViewModel yet. Later fragments get the
     * existing one, with the use cases it was first built with.
     */
    private val splashViewModel by activityViewModels<SplashViewModel> {
        SplashViewModelFactory(
            this,
            loadLocalCardUseCase,
            deviceIdUseCase,
            maintenanceUseCase,
            tutorialUseCase
        )
    }

    private val loadingViewModel by activityViewModels<CountViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The view model is activity-scoped, so this load runs in its scope, not the view's. Each
        // new view starts it again, from the initial state.
        splashViewModel.state.value = SplashViewModel.SplashState.SPLASH
        splashViewModel.viewModelScope.launch {

            splashViewModel.loadCompleted = false

            // The card is fetched before the tutorial check, so cardData is current on every path,
            // including the error path below.
            val tutorialCompleted = splashViewModel.tutorialUseCase.isMuted()
            splashViewModel.cardData = splashViewModel.loadLocalCardUseCase.fetchProfile()

            // Without a completed tutorial, the device id is reset and the maintenance and version
            // checks are skipped. loadCompleted is still set before leaving.
            if (!tutorialCompleted) {
                splashViewModel.deviceIdUseCase.reset()
                splashViewModel.state.value = SplashViewModel.SplashState.TUTORIAL

                splashViewModel.loadCompleted = true
                return@launch
            }

            // A failure of loadPair is caught rather than thrown, so it reaches the error handling
            // below instead of ending the coroutine.
            val result = runCatching { splashViewModel.maintenanceUseCase.loadPair() }
            if (result.isSuccess) {

                val pair = result.getOrThrow()
                // A version that fails to parse counts as 0. If both fail, 0 >= 0 holds and no
                // update is forced.
                val v0 = VersionParser.parseVersionNumber("3.0.12") ?: 0
                val v1 = VersionParser.parseVersionNumber(pair.second.forceUpdateVersion) ?: 0

                // An installed version older than the required one forces an update
                when {
                    // Maintenance is checked before the version, so a forced update is never shown
                    // while maintenance is on.
                    pair.first.isMaintenance -> {
                        splashViewModel.state.value = SplashViewModel.SplashState.MAINTENANCE
                    }
                    v0 >= v1 -> {
                        // An empty card number means there is no stored card, so the user is sent
                        // to registration.
                        if (splashViewModel.cardData.pointCardNo.isNotEmpty()) {
                            splashViewModel.state.value = SplashViewModel.SplashState.CARD
                        } else {
                            splashViewModel.state.value = SplashViewModel.SplashState.REGISTER_CARD
                        }
                    }
                    else -> {
                        splashViewModel.state.value = SplashViewModel.SplashState.FORCE_UPDATE
                    }
                }
            }

            // Runs only on failure. With a stored card the user still reaches the card screen, and
            // only without one is the error shown. error is set before state so the observer can
            // read it.
            result.exceptionOrNull()?.let {
                if (splashViewModel.cardData.pointCardNo.isNotEmpty()) {
                    splashViewModel.state.value = SplashViewModel.SplashState.CARD
                } else {
                    splashViewModel.error = it
                    splashViewModel.state.value = SplashViewModel.SplashState.ERROR
                }
            }

            // Marks the end of the load on the path past the tutorial check, whether loadPair
            // succeeded or failed.
            splashViewModel.loadCompleted = true
        }

        // State lives in the activity-scoped view model, so each new view has set it back to
        // SPLASH above, which falls into the empty branch, and acts on what its own load sets.
        splashViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                SplashViewModel.SplashState.MAINTENANCE -> {
                    NavHostFragment.findNavController(this).navigate(
                        ActionToMaintenance(true)
                    )
                }
                SplashViewModel.SplashState.FORCE_UPDATE -> {

                    // barcodeInfo falls back to the card number when the card has none.
                    val cardNo = splashViewModel.cardData.pointCardNo
                    val pinNo = splashViewModel.cardData.pinCode
                    val barcodeInfo =
                        splashViewModel.cardData.barcodeInfo ?: splashViewModel.cardData.pointCardNo

                    // Without a card number there is nothing to pass on, so the update dialog is
                    // shown over this screen under tag "u" instead of navigating.
                    if (cardNo.isEmpty()) {
                        ForceUpdateDialog().show(childFragmentManager, "u")
                    } else {
                        NavHostFragment.findNavController(this).navigate(
                            ActionToForceUpdate(
                                cardNo, pinNo, barcodeInfo, true
                            )
                        )
                    }
                }
                SplashViewModel.SplashState.CARD -> {
                    NavHostFragment.findNavController(this).navigate(
                        ActionToCard(false)
                    )
                }
                SplashViewModel.SplashState.REGISTER_CARD -> {
                    NavHostFragment.findNavController(this).navigate(
                        ActionToCardRegistration(true)
                    )
                }
                SplashViewModel.SplashState.TUTORIAL -> {
                    NavHostFragment.findNavController(this).navigate(
                        ActionToTutorial(true)
                    )
                    // The cast needs this fragment to be hosted by EntrypointActivity and throws
                    // otherwise.
                    val entrypointActivity = activity as EntrypointActivity
                    // The service is started asking only for the push permission, not for either
                    // location permission.
                    val parameters = hashMapOf(
                        "isRequestLocationPermit" to "false",
                        "isRequestBackgroundLocationPermit" to "false",
                        "isRequestPushPermit" to "true",
                    )
                    PPSDKManager.sharedManager(MainApplication.getApplicationContext())
                        .serviceStart(entrypointActivity, parameters, PpsdkResultLogger)

                }
                SplashViewModel.SplashState.ERROR -> {
                    val throwable = splashViewModel.error
                    if (throwable != null) {
                        activity?.let {
                            ErrorDialogs.showError(it, throwable, childFragmentManager)
                        }
                    } else {
                        // An ERROR state without a stored Throwable breaks the rule that error is
                        // set first, and it fails loudly here.
                        throw IllegalStateException("エラーダイアログを表示する場合は予め Throwable を設定してください")
                    }
                }
                else -> {}
            }
        }

        // Resets the shared count to 0 each time a splash view is created.
        loadingViewModel.countFlow.value = INITIAL_VALUE
    }

    private companion object {
        const val INITIAL_VALUE = 0
    }
}
