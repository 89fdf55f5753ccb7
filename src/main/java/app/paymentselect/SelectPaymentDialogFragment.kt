/*
 * Shows the payment services as a two-column grid inside a bottom sheet that opens fully expanded
 * and cannot be dragged. A tap saves the service's name through the name store in the view model's
 * scope. On success this fragment, acting as presenter, passes the service to its target fragment
 * through onActivityResult and dismisses; on failure it shows an error dialog. The index to
 * highlight comes from the PAYMENT_SERVICE argument.
 */
package app.paymentselect

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import jp.lantelix.databinding.SelectPaymentBinding
import app.model.PaymentApp
import app.ui.ErrorDialogs
import app.usecase.NameStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.lantelix.R
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SelectPaymentDialogFragment :
    BottomSheetBaseFragment(),
    ProductListPresenter {

    companion object {
        val TAG: String = SelectPaymentBinding::class.java.simpleName
    }

    /**
     * Must be assigned before viewModel is first read, because the factory lambda reads it then;
     * if it is unassigned, that access throws UninitializedPropertyAccessException.
     */
    lateinit var paymentServiceUseCase: NameStore

    private val viewModel: PaymentServiceViewModel by viewModels {
        PaymentServiceViewModelFactory(
            this,
            WeakReference(this),
            paymentServiceUseCase,
        )
    }

    /**
     * Non-null only from onViewCreated until onDestroyView.
     */
    private var binding: SelectPaymentBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                // 初期展開
                state = BottomSheetBehavior.STATE_EXPANDED
                // 折りたたみ状態を飛ばす
                skipCollapsed = true
                // ドラッグ操作を無効にする
                isDraggable = false
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that theme already names this style when onCreateDialog builds the
        // sheet.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.select_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SelectPaymentBinding.bind(view)
            .also {
                binding = it
            }
            .also {
                it.recyclerviewPaymentService.apply {
                    // getInt yields 0 when arguments exist without the key, so the first service
                    // is highlighted; only missing arguments give null and no highlight.
                    adapter = PaymentServiceAdapter(
                        { paymentService -> viewModel.viewModelScope.launch {
                            runCatching {
                                viewModel.paymentServiceUseCase.writeName(paymentService.name)
                            }.onSuccess {
                                // The presenter is reached through the weak reference, so if it is
                                // gone, neither success nor failure is reported.
                                viewModel.viewer.get()?.onPaymentServiceSelected(paymentService)
                            }.onFailure { error -> viewModel.viewer.get()?.onError(error) } }
                        }, arguments?.getInt("PAYMENT_SERVICE")
                    )
                }
                it.recyclerviewPaymentService.layoutManager = GridLayoutManager(requireContext(), 2)
            }
            .run {
                headerSelectPayment.apply {
                    setHeaderTitle(getString(R.string.card_select_payment_service_title))
                    setClose { dismiss() }
                }
            }
    }

    override fun onPaymentServiceSelected(paymentService: PaymentApp) {
        // With no target fragment the result is not delivered, but the sheet still closes.
        targetFragment?.onActivityResult(
            targetRequestCode, Activity.RESULT_OK, Intent().apply {
                putExtra("PAYMENT_SERVICE", paymentService)
            })
        dismiss()
    }

    override fun onError(error: Throwable) {
        // The error dialog is shown only while the fragment is attached to an activity, using this
        // fragment's child fragment manager.
        activity?.let {
            ErrorDialogs.showError(
                it,
                error,
                childFragmentManager,
            )
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
