/*
 * Shows a card page with a barcode, a points animation, balance, payment-app and history controls.
 * CardViewModel, built with a weak reference to this fragment, reports results through the
 * CardPageCallbacks methods (showCard, showPoint, showBarcode, showPaymentApp, showError and
 * others), which write into the view binding. Two activity-scoped view models carry state across
 * fragment instances. AutoRefreshState.autoRefresh tells the next onStart to reload balance and
 * points. CountViewModel counts successful updates and raises flags that either swap in a fresh
 * CardFragment or show a repeat-refresh error. The window is kept FLAG_SECURE while the page is
 * shown and cleared when certain dialogs open or the view is destroyed.
 */
package jp.lantelix.pages.card

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.card.viewmodel.BasePageFragment
import app.card.viewmodel.CardDetailClickListener
import app.card.viewmodel.CardFragmentArgs
import app.card.viewmodel.CardMenuClickListener
import app.card.viewmodel.CardPageCallbacks
import app.card.viewmodel.CardViewModel
import app.card.viewmodel.CardViewModelFactory
import app.card.viewmodel.ClipboardClickListener
import app.card.viewmodel.ExternalLinkClickListener
import app.card.viewmodel.FragmentActionClickListener
import app.card.viewmodel.FragmentClickListener
import app.card.viewmodel.MemoFolderClickListener
import app.card.viewmodel.MultiActionClickListener
import app.card.viewmodel.NavigationClickListener
import app.card.viewmodel.PagerClickListener
import app.card.viewmodel.RetryClickListener
import app.handler.SafeClickListener.LongDelayClickListener
import app.handler.SafeClickListener.ShortDelayClickListener
import com.journeyapps.barcodescanner.BarcodeEncoder
import jp.lantelix.databinding.PageCardBinding
import app.dialog.ConfirmDialogFragment
import app.entrypoint2.AutoRefreshState
import app.entrypoint2.CountViewModel
import app.dialog2.CardExplanationDialog
import com.google.zxing.BarcodeFormat
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.lantelix.R
import app.memo.MemoFragment
import app.model.PaymentApp
import app.model.PaymentAppCatalog
import app.paymentselect.SelectPaymentDialogFragment
import app.ui.createFragmentHost
import app.ui.getPaymentServiceExtra
import app.ui.isNetworkError
import app.ui.setVisible
import app.ui.showError
import app.model.UserStatus
import app.usecase.AccountRepository
import app.usecase.NameStore
import app.usecase.ProfileSource
import app.usecase.SettingsStore
import app.usecase.SyncTask
import app.usecase.TokenSource
import app.usecase.ValueStore
import app.usecase.WalletSource
import app.usecase.WalletUpdater

/**
 * The callback methods write only through binding?., so calls that arrive before onViewCreated or
 * after onDestroyView change nothing.
 */
class CardFragment: BasePageFragment(R.layout.page_card), CardPageCallbacks {
    companion object {
        /**
         * Each request code picks the branch that handles a result in onActivityResult.
         */
        private val REQUEST_CODE_PAYMENT_SELECT_DIALOG = 1
        private val REQUEST_CODE_LINK_CARD = 2
    }
    /**
     * Scoped to the activity, so a flag set by this instance is still there for the replacement
     * CardFragment's onStart.
     */
    val pageState: AutoRefreshState by activityViewModels()
    /**
     * Also activity-scoped. Each flag is set back to false by its observer before being acted on,
     * so one raised flag is handled once.
     */
    val refreshViewModel: CountViewModel by activityViewModels()
    /**
     * The factory lambda runs only when the view model is first created, and it reads the lateinit
     * fields below. Injection must therefore finish before cardViewModel is first touched in
     * onViewCreated or onStart.
     */
    val cardViewModel: CardViewModel by viewModels(ownerProducer = { this }) {
        CardViewModelFactory(
            this,
            WeakReference(this),
            appApiTokenUseCase,
            brainForceTokenUseCase,
            loadLocalCardUseCase,
            changeCardOnAppUseCase,
            changeCardWithLoadingPointUseCase,
            emoneyBalanceUseCase,
            pointInfoUseCase,
            paymentServiceUseCase,
            updateCardUseCase
        )
    }

    /**
     * Reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appApiTokenUseCase: AccountRepository
    @Inject
    lateinit var brainForceTokenUseCase: TokenSource
    @Inject
    lateinit var loadLocalCardUseCase: ProfileSource
    @Inject
    lateinit var changeCardOnAppUseCase: SyncTask
    @Inject
    lateinit var changeCardWithLoadingPointUseCase: WalletUpdater
    @Inject
    lateinit var pointInfoUseCase: WalletSource
    @Inject
    lateinit var emoneyBalanceUseCase: SettingsStore
    @Inject
    lateinit var paymentServiceUseCase: NameStore
    @Inject
    lateinit var updateCardUseCase: ValueStore

    /**
     * Set in onViewCreated and nulled in onDestroyView. It is non-null only while the view exists.
     */
    var binding: PageCardBinding? = null
    /**
     * Holds the ordinal of the last non-null PaymentApp passed to showPaymentApp, and 0 before
     * any. It is sent to the selection dialog as "PAYMENT_SERVICE".
     */
    private var paymentType = 0
    private val args: CardFragmentArgs by navArgs()

    /**
     * The tag check stops a second dialog from opening while one exists. The target fragment and
     * request code 1 route the chosen app back into onActivityResult.
     */
    fun showSelectPaymentDialog() {
        val tag = SelectPaymentDialogFragment.TAG
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val dialog = SelectPaymentDialogFragment()
            val bundle = Bundle()
            bundle.putInt("PAYMENT_SERVICE", paymentType)
            dialog.arguments = bundle
            dialog.setTargetFragment(this, REQUEST_CODE_PAYMENT_SELECT_DIALOG)
            dialog.show(parentFragmentManager, tag)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_PAYMENT_SELECT_DIALOG -> {
                val reqTag = SelectPaymentDialogFragment.TAG
                // If data is null or carries no payment extra, the method returns and the page
                // stays as it was.
                val paymentApp = data?.getPaymentServiceExtra() as PaymentApp? ?: return
                binding?.buttonSelectPayment?.setVisible(false)
                showPaymentApp(paymentApp)
            }
            REQUEST_CODE_LINK_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A card-link result starts the permission request only when the result is
                    // RESULT_OK.
                    cardViewModel.requestPermission()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * After a swap, autoRefresh is true. The first start then reloads balance and points with
     * false and clears the flag, so later starts only load stats and push status. Example: the
     * flag is true, so both loads run and the flag becomes false. The next onStart takes the else
     * branch.
     */
    override fun onStart() {
        super.onStart()
        if (pageState.autoRefresh) {
            cardViewModel.loadEmoneyBalance(false)
            cardViewModel.loadCardAndPoints(false)
            pageState.autoRefresh = false
        } else {
            cardViewModel.loadStats()
            cardViewModel.loadPushStatus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A retained view model shows its results in this fragment, not in the one it was made for.
        cardViewModel.viewerRef = WeakReference(this)

        setSecureWindow(true)

        // Either scheme string in the launch intent sends navigation to the flyer or information
        // destination. Setting the activity's intent to null makes a later onViewCreated, such as
        // the replacement instance's, read null and not navigate again.
        val onIntoTap = activity?.intent?.getStringExtra("onIntoTap")
        if (onIntoTap == "belc-scheme://flyer/") {
            findNavController().navigate(R.id.action_global_flyer, null, null)
            activity?.intent = null
        } else {
            val onIntoTap = activity?.intent?.getStringExtra("onIntoTap")
            if (onIntoTap == "belc-scheme://information/") {
                findNavController().navigate(R.id.action_global_information, null, null)
                activity?.intent = null
            }
        }
        binding = PageCardBinding.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = cardViewModel
            header.setHeaderTitle(getString(R.string.top_card))
            header.setMenu(requireActivity().createFragmentHost())
            // The memo dialog opens with FLAG_SECURE cleared. In this file the flag comes back
            // only through the fragment result listener below or a new onViewCreated.
            header.setMemo(ShortDelayClickListener {
                MemoFragment().show(parentFragmentManager, MemoFragment.TAG)
                setSecureWindow(false)
            })
        }
        // Card info and brand are requested on every view creation. This happens even when onStart
        // skips the balance and point reloads.
        cardViewModel.loadCardInfo()
        cardViewModel.loadCardBrand()
        binding?.apply {
            layoutPoint.setOnClickListener(CardDetailClickListener(this@CardFragment, 0))
            // The start and refresh listeners do the same thing: both reload with true, where
            // onStart passes false.
            this.startClickListener = LongDelayClickListener {
                cardViewModel.loadEmoneyBalance(true)
                cardViewModel.loadCardAndPoints(true)
            }
            this.refreshClickListener = LongDelayClickListener {
                cardViewModel.loadEmoneyBalance(true)
                cardViewModel.loadCardAndPoints(true)
            }
            buttonSelectPayment.setOnClickListener(NavigationClickListener(this@CardFragment, 0))
            buttonHelp.setOnClickListener(PagerClickListener(this@CardFragment, 0))
            buttonLogin.setOnClickListener(MultiActionClickListener(this@CardFragment, 0))
            buttonRegister.setOnClickListener(FragmentActionClickListener(this@CardFragment, 0))
            linkButtonChangePayment.setOnClickListener(RetryClickListener(this@CardFragment, 0))
            buttonPointHistory.setOnClickListener(ClipboardClickListener(this@CardFragment, 0))
            buttonPurchaseHistory.setOnClickListener(FragmentClickListener(this@CardFragment, 0))
            buttonBelcpayHistory.setOnClickListener(CardMenuClickListener(this@CardFragment, 0))
            // This observer only hides the expiry text when the value is null or empty. It never
            // shows it again, so the text stays GONE for the rest of this view's life.
            viewModel?.expiresDateText?.observe(viewLifecycleOwner) {
                if (it.isNullOrEmpty()) textBalanceExpiredDate.visibility = View.GONE
            }
            // The tag lookup keeps a recreated view from stacking a second explanation dialog.
            if (args.showCardExplanation) {
                if (parentFragmentManager.findFragmentByTag(CardExplanationDialog.TAG) == null) {
                    CardExplanationDialog().show(parentFragmentManager, CardExplanationDialog.TAG)
                    setSecureWindow(false)
                }
            }
        }

        // Whoever sets this fragment result gets the window made secure again after it was cleared
        // for a dialog.
        setFragmentResultListener("REQUEST_CARD_SET_SECURE_WINDOW_FLAG") { _, _ ->
            setSecureWindow(true)
        }

        // LiveData redelivers its last value to a new observer when the view is recreated. Setting
        // the value back to false before counting keeps one success from adding 1 twice.
        cardViewModel.isUpdateSuccess.observe(viewLifecycleOwner, Observer {
            if (it) {
                cardViewModel.isUpdateSuccess.value = false
                refreshViewModel.countFlow.value += 1
            }
        })

        refreshViewModel.isSingleDigit.observe(viewLifecycleOwner) {
            if (it){
                refreshViewModel.isSingleDigit.value = false
                pageState.autoRefresh = true
                // This swaps in a fresh CardFragment under this one's tag, the back stack entry
                // that the navigator knows it by. autoRefresh is set first so the new instance's
                // onStart reloads balance and points once. showCardExplanation is false so the
                // explanation dialog does not open again.
                parentFragmentManager
                    .beginTransaction()
                    .setReorderingAllowed(false)
                    .replace(R.id.entrypoint_nav_host, CardFragment().apply {
                        arguments = bundleOf(
                            "showCardExplanation" to false,
                        )
                    }, tag)
                    .commit()
            }
        }

        // Both the flag and the counter are reset, so counting starts again from 0. For example,
        // after the dialog the next success makes countFlow 1.
        refreshViewModel.isOverTen.observe(viewLifecycleOwner, Observer {
            if (it) {
                refreshViewModel.isOverTen.value = false
                refreshViewModel.countFlow.value = 0
                val msg = getString(R.string.error_repeat_refresh_card_page)
                ConfirmDialogFragment.Factory.create(
                    msg,
                    null,
                    getString(R.string.app_action_close),
                    this,
                    null,
                    getString(R.string.app_dialog_title_error)
                ).show(parentFragmentManager, "t")
            }
        })
    }

    /**
     * A non-null app shows the service button and change link and hides the select button; null
     * does the reverse. paymentType keeps its old value when null arrives.
     */
    override fun showPaymentApp(paymentApp: PaymentApp?) {
        paymentApp?.let { paymentType = it.ordinal }
        binding?.apply {
            layoutButtonSelectPayment.setVisible(paymentApp != null)
            linkButtonChangePayment.setVisible(paymentApp != null)
            buttonSelectPayment.setVisible(paymentApp == null)
        }
        // payment services are grouped by their position in PaymentApp
        when (paymentApp?.ordinal) {
            0, 1, 3, 6 ->
                binding?.apply {
                    // linksFor supplies the service image. This group's button gets a
                    // MemoFolderClickListener, while the next group gets an
                    // ExternalLinkClickListener.
                    val info = PaymentAppCatalog.SERVICES.linksFor(paymentApp)
                    imagePaymentService.setImageResource(info.image)
                    layoutButtonSelectPayment.setOnClickListener(MemoFolderClickListener(paymentApp, this@CardFragment, 0))
                }
            2, 4, 5, 7, 8 -> {
                binding?.apply {
                    val info = PaymentAppCatalog.SERVICES.linksFor(paymentApp)
                    imagePaymentService.setImageResource(info.image)
                    layoutButtonSelectPayment.setOnClickListener(ExternalLinkClickListener(paymentApp, this, this@CardFragment))
                }
            }
            else -> {
                // Reached for null and for any ordinal not listed above. The page returns to its
                // select-payment state.
                binding?.apply {
                    layoutButtonSelectPayment.setVisible(false)
                    linkButtonChangePayment.setVisible(false)
                    buttonSelectPayment.setVisible(true)
                }
            }
        }
    }

    /**
     * A shortMessage of null counts as not true. In that case, and when it is false, network
     * errors are dropped without any message. Nothing is shown when the fragment has no activity.
     */
    override fun showError(throwable: Throwable, shortMessage: Boolean?) {
        val hostActivity = if (shortMessage == true) {
            activity ?: return
        } else {
            if (throwable.isNetworkError()) return
            activity ?: return
        }
        hostActivity.showError(throwable, childFragmentManager)
    }

    override fun onDestroyView() {
        binding = null
        // FLAG_SECURE belongs to the whole window, so it is cleared here to keep it from staying
        // set after this page's view is gone.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroyView()
    }

    /**
     * Zero pauses the current animation and keeps it. Negative values reach else and return
     * unchanged.
     */
    override fun showPoint(point: Int) {
        if (point == 0) {
            binding?.animationPoint?.pauseAnimation()
            return
        }
        // when takes the first matching range. So 120 picks point100_150, 450 picks point400_450,
        // and 451 or more picks point450_500.
        val animationId = when (point) {
            in 1..50 -> R.raw.point0_50
            in 51..100 -> R.raw.point50_100
            in 101..150 -> R.raw.point100_150
            in 151..200 -> R.raw.point150_200
            in 201..250 -> R.raw.point200_250
            in 251..300 -> R.raw.point250_300
            in 301..350 -> R.raw.point300_350
            in 351..400 -> R.raw.point350_400
            in 401..450 -> R.raw.point400_450
            in 450..Int.MAX_VALUE -> R.raw.point450_500
            else -> { return }
        }
        binding?.animationPoint?.setAnimation(animationId)
    }

    override fun showBarcode(barcode: String?) {
        // Null or empty input leaves the previous barcode image in place.
        if (barcode.isNullOrEmpty()) {
            return
        }

        // A 13-character value is drawn as EAN-13 at height 15 and shown as is. Any other length
        // is drawn as CODE_128 and scaled to 350×38. With filter false, the scaling keeps the
        // bars' edges hard.
        if (barcode.length == 13) {
            val bitmap = BarcodeEncoder().encodeBitmap(
                barcode,
                BarcodeFormat.EAN_13,
                0,
                15,
            )
            binding?.imageBarcode?.setImageBitmap(bitmap)
        } else {
            val bitmap = BarcodeEncoder().encodeBitmap(
                barcode,
                BarcodeFormat.CODE_128,
                0,
                15,
            )
            binding?.imageBarcode?.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 350, 38, false))
        }
    }

    override fun showCardNoError(cardNo: String) {
        val errorMessage = getString(R.string.error_app_api_invalod_card)
        // The string resource is formatted with the card number. The dialog uses tag "t", the same
        // tag as the repeat-refresh error.
        ConfirmDialogFragment.Factory.create(
            String.format(errorMessage, cardNo),
            null,
            getString(R.string.app_action_close),
            this,
            null,
            getString(R.string.app_dialog_title_error)
        ).show(parentFragmentManager, "t")
    }

    /**
     * Shows both maintenance texts in place of the point and balance layouts, and hides the update
     * text.
     */
    override fun showPointError() {
        binding?.textMaintenancePoint?.setVisible(true)
        binding?.layoutPoint?.setVisible(false)
        binding?.textMaintenance?.setVisible(true)
        binding?.layoutBalance?.setVisible(false)
        binding?.textEmoneyUpdateBelcpay?.setVisible(false)
    }

    /**
     * FLAG_SECURE keeps the window's content out of screenshots and non-secure displays. The call
     * does nothing when the fragment has no activity.
     */
    fun setSecureWindow(secure: Boolean) {
        activity?.window?.let { window ->
            if (secure) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    override fun showCard(userStatus: UserStatus, cardNo: String) {
        binding?.apply {
            // A 16-character number keeps the history section. Any other length shows the update
            // text and hides the balance, its dates and the payment history button.
            if (cardNo.length == 16) {
                layoutHistory.setVisible(true)
                textEmoneyUpdateBelcpay.setVisible(false)
            } else {
                textEmoneyUpdateBelcpay.setVisible(true)
                layoutBalance.setVisible(false)
                buttonBelcpayHistory.setVisible(false)
                textBalanceExpiredDate.setVisible(false)
                textBalanceUpdatedDate.setVisible(false)
            }
            // 0 hides login and registration, 1 offers login, 2 and 3 offer registration
            when (userStatus.ordinal) {
                0 -> {
                    buttonLogin.setVisible(false)
                    layoutRegisterBelclub.setVisible(false)
                }
                1 -> {
                    buttonLogin.setVisible(true)
                    layoutRegisterBelclub.setVisible(false)
                    // For status 1, a 16-character number hides just the point and purchase
                    // history buttons. Other lengths hide the whole history layout.
                    if (cardNo.length == 16) {
                        buttonPointHistory.setVisible(false)
                        buttonPurchaseHistory.setVisible(false)
                    } else {
                        layoutHistory.setVisible(false)
                    }
                }
                // Ordinal 2 shows the transition-member message and 3 the temporary-member
                // message. Both hide the point and purchase history buttons.
                2, 3 -> {
                    buttonLogin.setVisible(false)
                    layoutRegisterBelclub.setVisible(true)
                    (if (userStatus.ordinal == 2) textTransitionMemberMessage
                    else textTemporaryMemberMessage).setVisible(true)
                    buttonPointHistory.setVisible(false)
                    buttonPurchaseHistory.setVisible(false)
                }
            }
        }
    }
}
