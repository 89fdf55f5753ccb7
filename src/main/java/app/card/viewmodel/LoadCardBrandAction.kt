/*
 * Reads the stored payment service name and hands the view a PaymentApp: an empty name becomes
 * null, and any other name becomes the constant with exactly that name.
 */
package app.card.viewmodel

import app.model.PaymentApp
import kotlinx.coroutines.CoroutineScope

/**
 * 決済サービスの種別を取得する処理。
 */
class LoadCardBrandAction(
    private val scope: CoroutineScope,
    private val viewModel: CardViewModel,
) {
    suspend operator fun invoke() {
        val result = runCatching { viewModel.paymentServiceUseCase.readName() }
        if (result.isSuccess) {
            val serviceName = result.getOrThrow()
            val targetView = viewModel.viewerRef.get()
            if (serviceName.isEmpty()) {
                targetView?.showPaymentApp(null)
            } else {
                // valueOf runs outside runCatching, so a name that matches no constant throws
                // IllegalArgumentException out of invoke instead of reaching showError.
                targetView?.showPaymentApp(PaymentApp.valueOf(serviceName))
            }
        }
        result.exceptionOrNull()?.let { throwable ->
            viewModel.viewerRef.get()?.let { view ->
                view.showError(throwable)
            }
        }
    }
}
