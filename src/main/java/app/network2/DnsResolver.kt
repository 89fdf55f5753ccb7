/*
 * Declares endpoint lookup and exposes one shared DefaultDnsResolver as a static field.
 */
package app.network2

import app.dns.DefaultDnsResolver

interface DnsResolver {
    fun lookup(endpoint: Endpoint, errorBody: ErrorBody): ErrorInfo

    companion object {
        @JvmField
        val instance = DefaultDnsResolver()
    }
}
