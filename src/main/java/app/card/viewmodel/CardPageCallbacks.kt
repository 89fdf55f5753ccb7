/*
 * The card screen implements this and the view model and load actions call it. Nullable parameters
 * allow the value to be absent, and callers of showError may leave out shortMessage.
 */
package app.card.viewmodel

import app.model.PaymentApp
import app.model.UserStatus

/**
 * What the card view model and its load actions show on the card screen.
 */
interface CardPageCallbacks {
    fun showPaymentApp(paymentApp: PaymentApp?)
    fun showError(throwable: Throwable, shortMessage: Boolean? = null)
    fun showCardNoError(cardNo: String)
    fun showPointError()
    fun showPoint(point: Int)
    fun showCard(userStatus: UserStatus, cardNo: String)
    fun showBarcode(barcode: String?)
}
