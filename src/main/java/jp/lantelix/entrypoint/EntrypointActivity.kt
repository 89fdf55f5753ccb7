/*
 * Hosts the app's navigation graph, bottom navigation bar and a custom footer overlay in a single
 * activity, and routes screen-level callbacks to global navigation actions. onCreate builds the
 * view binding by hand from the inflated layout and stalls first drawing until the splash view
 * model reports loading complete. The splash and main view models are built lazily from the
 * injected use cases, so the injected fields must be set before either is first read. Later
 * lifecycle steps run a maintenance check on restart, forward notification permission results to
 * PPSDKManager and hand the launching intent to PPNoticeManager on each resume.
 */
package jp.lantelix.entrypoint

import android.Manifest.permission.POST_NOTIFICATIONS
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import app.injection.ActionGlobalCard
import app.injection.ActionGlobalForceUpdate
import app.injection.ActionGlobalMaintenance
import app.entrypoint2.AutoRefreshState
import app.entrypoint2.BottomNavItemListener
import app.entrypoint2.BottomNavTabIcons
import app.entrypoint2.EntrypointCallback
import app.entrypoint2.EntrypointViewModel
import app.entrypoint2.HiltEntrypointActivity
import app.entrypoint2.MaintenanceCheck
import app.entrypoint2.NavDestinationListener
import app.entrypoint2.ViewModelFactory
import app.ui.isNetworkError
import app.ui.showError
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.lantelix.R
import jp.lantelix.pages.splash.SplashViewModel
import jp.co.evvetro.ppsdk.core.PPSDKManager
import jp.co.evvetro.ppsdk.notice.PPNoticeManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.ui.NavigationUI
import kotlinx.coroutines.launch
import androidx.navigation.Navigation
import app.ui.action.SplashViewModelFactory
import androidx.viewbinding.ViewBindings
import app.usecase.ListSource
import app.usecase.PairSource
import app.usecase.ProfileSource
import app.usecase.RefreshTask
import app.usecase.RegisterStampContract
import app.usecase.ResetTask
import app.usecase.ToggleStore
import jp.lantelix.databinding.NavigationHolder
import jp.lantelix.databinding.ViewBundle

@AndroidEntryPoint
class EntrypointActivity :
    HiltEntrypointActivity(),
    EntrypointCallback {
    @Inject
    lateinit var tutorialUseCase: ToggleStore

    @Inject
    lateinit var stampRegisterUseCase: RegisterStampContract

    @Inject
    lateinit var shopListUseCase: ListSource

    @Inject
    lateinit var maintenanceUseCase: PairSource

    @Inject
    lateinit var logoutUseCase: RefreshTask

    @Inject
    lateinit var deviceIdUseCase: ResetTask

    @Inject
    lateinit var loadLocalCardUseCase: ProfileSource

    /**
     * The factory lambda runs only on first access of this property, so every injected use case it
     * reads must already be set; an earlier read throws UninitializedPropertyAccessException. The
     * activity is passed both directly and wrapped in a WeakReference.
     */
    val navViewModel by viewModels<EntrypointViewModel> {
        ViewModelFactory(
            this,
            WeakReference(this),
            loadLocalCardUseCase,
            logoutUseCase,
            maintenanceUseCase,
            shopListUseCase,
            stampRegisterUseCase,
            tutorialUseCase,
        )
    }

    /**
     * No factory is given, so this view model comes from the activity's default view model
     * factory.
     */
    val entrypointViewModel by viewModels<AutoRefreshState>()

    /**
     * Built lazily like navViewModel; it is first read from the pre-draw listener in onCreate,
     * after injection has run.
     */
    private val splashViewModel by viewModels<SplashViewModel> {
        SplashViewModelFactory(
            this,
            loadLocalCardUseCase,
            deviceIdUseCase,
            maintenanceUseCase,
            tutorialUseCase,
        )
    }

    /**
     * Needs binding to be assigned first, so it can only be used after onCreate; it throws
     * ClassCastException if binding.content is not a ViewBundle.
     */
    val overlayFooterController by lazy {
        BottomNavTabIcons(binding.content as ViewBundle) { this }
    }

    lateinit var binding: NavigationHolder

    override fun onReady() {
        // Each callback looks the nav controller up from the nav host view and fires a global
        // action, so these work from any destination in the graph.
        Navigation.findNavController(this, R.id.entrypoint_nav_host).navigate(ActionGlobalMaintenance(true))
    }

    override fun onLogEvent(barcodeInfo: String, cardNo: String, pinNo: String) {
        // The callback's arguments are passed to the action in a different order: card number,
        // PIN, then barcode info.
        Navigation.findNavController(this, R.id.entrypoint_nav_host).navigate(
            ActionGlobalForceUpdate(
                cardNo,
                pinNo,
                barcodeInfo,
            ),
        )
    }

    override fun onComplete() {
        Navigation.findNavController(this, R.id.entrypoint_nav_host).navigate(ActionGlobalCard(false))
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        val inflater = this.layoutInflater
        // Inflated with no parent, so the root's layout params are applied only when
        // setContentView attaches it below.
        val view = inflater.inflate(R.layout.activity_entrypoint, null, false)
        val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottom_navigation)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bottom_navigation))
        // Only the presence of this view is checked; the result is not kept, but a missing ID
        // still stops onCreate with an exception.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraint)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.constraint))
        val frameLayoutFooter = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_layout_footer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.frame_layout_footer))
        val overlayFooter = ViewBindings.findChildViewById<View>(view, R.id.overlay_footer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.overlay_footer))
        // The overlay's root must be a FrameLayout, or this cast throws ClassCastException.
        val overlayFooterRoot = overlayFooter as FrameLayout
        val imageTabCard = ViewBindings.findChildViewById<AppCompatImageView>(overlayFooter, R.id.image_tab_card)
            ?: throw NullPointerException("Missing required view with ID: " + overlayFooter.resources.getResourceName(R.id.image_tab_card))
        val imageTabEmoneyHistory = ViewBindings.findChildViewById<AppCompatImageView>(overlayFooter, R.id.image_tab_emoney_history)
            ?: throw NullPointerException("Missing required view with ID: " + overlayFooter.resources.getResourceName(R.id.image_tab_emoney_history))
        val imageTabFlyer = ViewBindings.findChildViewById<AppCompatImageView>(overlayFooter, R.id.image_tab_flyer)
            ?: throw NullPointerException("Missing required view with ID: " + overlayFooter.resources.getResourceName(R.id.image_tab_flyer))
        val imageTabInformation = ViewBindings.findChildViewById<AppCompatImageView>(overlayFooter, R.id.image_tab_information)
            ?: throw NullPointerException("Missing required view with ID: " + overlayFooter.resources.getResourceName(R.id.image_tab_information))
        val imageTabRecipe = ViewBindings.findChildViewById<AppCompatImageView>(overlayFooter, R.id.image_tab_recipe)
            ?: throw NullPointerException("Missing required view with ID: " + overlayFooter.resources.getResourceName(R.id.image_tab_recipe))
        val viewTabCardFake = ViewBindings.findChildViewById<View>(overlayFooter, R.id.view_tab_card_fake)
            ?: throw NullPointerException("Missing required view with ID: " + overlayFooter.resources.getResourceName(R.id.view_tab_card_fake))
        val overlayFooterBinding = ViewBundle(
            overlayFooterRoot,
            imageTabCard,
            imageTabEmoneyHistory,
            imageTabFlyer,
            imageTabInformation,
            imageTabRecipe,
            viewTabCardFake,
        )
        val root = view as FrameLayout
        binding = NavigationHolder(root, bottomNavigation, frameLayoutFooter, overlayFooterBinding)
        setContentView(root)

        // ローディング画面が完了してから描画開始する
        findViewById<View>(android.R.id.content).apply {
            // Returning false from onPreDraw cancels the current frame, so the screen stays blank
            // while splash loading runs.
            viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Once loading is complete, the listener removes itself and drawing
                        // proceeds normally from then on.
                        val isCompleted = splashViewModel.loadCompleted
                        if (!isCompleted) {
                            val navController = Navigation.findNavController(
                                this@EntrypointActivity,
                                R.id.entrypoint_nav_host,
                            )
                            val isWaiting = try {
                                // getBackStackEntry throws IllegalArgumentException when the
                                // splash destination is not on the back stack, which turns that
                                // case into isWaiting = false.
                                navController.getBackStackEntry(R.id.dest_splash)
                                true
                            } catch (e: IllegalArgumentException) {
                                // LMK発生後であることを検知した
                                false
                            } catch (e: Exception) {
                                // Any other failure of the lookup also ends the wait, so drawing
                                // is never blocked forever by an error here.
                                false
                            }
                            // Drawing is held back only while loading is unfinished and the splash
                            // screen is still on the back stack.
                            if (isWaiting) {
                                return false
                            }
                        }
                        viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                },
            )
        }

        // ナビゲーションバーを設定する
        (binding.navigationView as BottomNavigationView).let { navigationView ->
            val navController = Navigation.findNavController(this, R.id.entrypoint_nav_host)
            // setupWithNavController installs its own item-selected listener; the call after it
            // replaces that listener, so tab clicks go through BottomNavItemListener, while the
            // checked tab still follows destination changes.
            NavigationUI.setupWithNavController(navigationView, navController)
            navigationView.setOnItemSelectedListener(
                BottomNavItemListener(navController, this@EntrypointActivity),
            )
            // NavDestinationListener gets the full binding, including the footer overlay, on every
            // destination change.
            navController.addOnDestinationChangedListener(
                NavDestinationListener(this@EntrypointActivity, binding),
            )
            // Clearing the tint list lets the menu icons keep their own drawable colors instead of
            // the selected and unselected tint.
            navigationView.itemIconTintList = null
        }
    }

    override fun onRestart() {
        super.onRestart()
        val viewModel = navViewModel
        // Runs on every return from the stopped state; launched in viewModelScope, so it is
        // cancelled if the view model is cleared.
        viewModel.viewModelScope.launch { MaintenanceCheck(viewModel)() }
    }

    override fun onError(error: Throwable) {
        // Network errors are dropped silently here; every other error is shown through the support
        // fragment manager.
        if (error.isNetworkError()) {
            return
        }
        showError(error, supportFragmentManager)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.also {
            // Every touch anywhere in the window first hides the soft keyboard for the focused
            // view, then the event is dispatched as usual.
            it.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // プロファイルパスポートSDKに権限状態を連携する
        if (POST_NOTIFICATIONS in permissions) {
            PPSDKManager.sharedManager(applicationContext).onRequestPermissionsResult(
                this,
                requestCode,
                permissions,
                grantResults,
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // プロファイルパスポートSDKを呼び出す
        PPNoticeManager.onNoticeClick(this.intent, this.applicationContext)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
