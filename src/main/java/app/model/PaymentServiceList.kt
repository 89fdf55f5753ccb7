/*
 * Read-only list of payment services with a lookup by PaymentApp key.
 */
package app.model

/**
 * The payment services in PaymentApp order, each found by its PaymentApp.
 */
class PaymentServiceList(private val services: List<PaymentService>) : List<PaymentService> by services {
    /**
     * Throws NoSuchElementException when no service matches; with duplicate keys the first one
     * wins.
     */
    fun linksFor(app: PaymentApp): PaymentService = services.first { it.key == app }
}
