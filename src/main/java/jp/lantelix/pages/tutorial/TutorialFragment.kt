/*
 * Hosts the tutorial pager and implements TutorialViewer, so that view-model outcomes lead to
 * navigation, an error dialog or a force-update screen. The injected use cases, the fragment
 * itself and a WeakReference to it are all passed to TutorialViewModelFactory. onViewCreated binds
 * the layout and installs the adapter. Swiping is disabled, so pages change only through the back
 * and next button listeners, and a page-change callback restyles both buttons. The binding lives
 * from onViewCreated to onDestroyView, and binding calls outside that window do nothing.
 */
package jp.lantelix.pages.tutorial

import app.usecase.CapturedAsyncStorageUseCase
import app.usecase.LoadLocalCardUseCase
import app.usecase.MaintenanceUseCase
import app.usecase.MigrationDataOldAppUseCase
import app.usecase.ShopListUseCase
import app.usecase.StampRegisterUseCase
import app.usecase.TutorialUseCase
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.ui.ErrorDialogs
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.ForceUpdateDialog
import androidx.navigation.Navigation
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.lantelix.databinding.PagerBinding
import app.card.viewmodel.PagerClickListener
import tutorial.ActionToForceUpdate
import tutorial.BaseTutorialFragment
import tutorial.NextClickListener
import tutorial.TutorialPagerAdapter
import tutorial.TutorialViewer
import app.ui.action.ActionToCard
import app.ui.action.ActionToCardRegistration
import app.ui.action.ActionToMaintenance
import tutorial.TutorialViewModel
import tutorial.TutorialViewModelFactory

/**
 * チュートリアル画面
 */
@AndroidEntryPoint
class TutorialFragment : BaseTutorialFragment(R.layout.page_tutorial), TutorialViewer {

    @Inject
    lateinit var loadLocalCardUseCase: LoadLocalCardUseCase

    @Inject
    lateinit var maintenanceUseCase: MaintenanceUseCase

    @Inject
    lateinit var shopListUseCase: ShopListUseCase

    @Inject
    lateinit var stampRegisterUseCase: StampRegisterUseCase

    @Inject
    lateinit var tutorialUseCase: TutorialUseCase

    @Inject
    lateinit var migrationDataOldAppUseCase: MigrationDataOldAppUseCase

    @Inject
    lateinit var capturedAsyncStorageUseCase: CapturedAsyncStorageUseCase

    val viewModel: TutorialViewModel by viewModels {
        TutorialViewModelFactory(
            this,
            WeakReference(this),
            loadLocalCardUseCase,
            maintenanceUseCase,
            shopListUseCase,
            stampRegisterUseCase,
            tutorialUseCase,
            migrationDataOldAppUseCase,
            capturedAsyncStorageUseCase
        )
    }

    /** バインディング */
    private var binding: PagerBinding? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun navigateToHome() {
        // Uses the NavController that owns this fragment. The two navigateTo methods below instead
        // look up the controller of the activity's entrypoint_nav_host.
        NavHostFragment.findNavController(this).navigate(ActionToCard(false))
    }

    override fun navigateToFirstPage() {
        // activity?.let makes this a silent no-op when the fragment is not attached to an
        // activity, and the same holds for the other activity-based callbacks.
        activity?.let {
            val navHostId = R.id.entrypoint_nav_host
            Navigation.findNavController(it, navHostId).navigate(ActionToMaintenance(true))
        }
    }

    override fun navigateToSecondPage() {
        activity?.let {
            val navHostId = R.id.entrypoint_nav_host
            Navigation.findNavController(it, navHostId).navigate(ActionToCardRegistration(true))
        }
    }

    override fun showError(error: Throwable) {
        activity?.let {
            ErrorDialogs.showError(it, error, childFragmentManager)
        }
    }

    /**
     * ViewPagerを構築する.
     *
     * @param view The fragment view
     */
    private fun initViewPager(view: View) {

        // The binding is kept in a field so that updateNextButton can reach the buttons later from
        // the page callback.
        binding = PagerBinding.bind(view)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            val viewPager = it.viewPager
            viewPager.adapter = TutorialPagerAdapter(this)
            // With user input off, the pager moves only when PagerClickListener or
            // NextClickListener changes its page.
            viewPager.isUserInputEnabled = false

            val backClick = PagerClickListener(viewPager, 2)
            it.backButton.setOnClickListener(backClick)
            val nextClick = NextClickListener(viewPager, this)
            it.nextButton.setOnClickListener(nextClick)

            // Page 0 greys the back button's text while pages 1 and 2 make it black, and page 2
            // switches the next label to the last-page text. Any other position throws
            // IllegalStateException through error().
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> updateNextButton(R.color.app_gray, R.string.tutorial_btn_next_text)
                        1 -> updateNextButton(R.color.app_text_black, R.string.tutorial_btn_next_text)
                        2 -> updateNextButton(R.color.app_text_black, R.string.tutorial_btn_next_last_text)
                        else -> error("")
                    }
                }
            })
        }
    }

    /**
     * 戻るボタンの文字色と次へボタンの文言を更新する
     */
    private fun updateNextButton(
        @ColorRes color: Int,
        @StringRes nextStringResId: Int
    ) {
        // The color is resolved with requireContext(), which throws if the fragment is detached.
        // The label is read from the application context instead.
        binding?.backButton?.setTextColor(ContextCompat.getColor(requireContext(), color))
        binding?.nextButton?.text = MainApplication.getApplicationContext().getString(nextStringResId)
    }

    override fun showForceUpdate(cardNo: String, pinNo: String) {
        if (cardNo.isEmpty()) {
            // An empty cardNo shows ForceUpdateDialog under the tag "u". Otherwise the action is
            // built from cardNo and pinNo, with cardNo passed twice.
            ForceUpdateDialog().show(childFragmentManager, "u")
        } else {
            activity?.let {
                val navHostId = R.id.entrypoint_nav_host
                Navigation.findNavController(it, navHostId).navigate(
                    ActionToForceUpdate(cardNo, pinNo, cardNo, true)
                )
            }
        }
    }

    /**
     * 画面初期表示.
     *
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field drops references to the destroyed view hierarchy. Later
        // updateNextButton calls then change nothing because of the safe calls.
        binding = null
    }
}
