/*
 * Implemented by the screen; the view model reports either the PaymentApp picked or the Throwable
 * that stopped it.
 */
package app.paymentselect

import app.model.PaymentApp

/**
 * What the payment service sheet's view model reports: the service chosen, or the failure to store it.
 */
interface ProductListPresenter {
    fun onPaymentServiceSelected(paymentService: PaymentApp)
    fun onError(error: Throwable)
}
