/*
 * Holds a payment app's key, link, store and image value.
 */
package app.model

data class PaymentService(
    val key: PaymentApp,
    val link: String,
    val store: String,
    val image: Int
)
