package stubs

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the servers that the app and its notice SDK talk to, on 127.0.0.1.
 *
 * The app's base URLs stay as written. When the system property [OVERRIDE_PROPERTY] holds this
 * server's origin, the app's HTTP clients send each request here instead, keeping its path and
 * query and naming the host it was meant for in the header [ORIGINAL_HOST]. Each [Host] answers
 * for its own host names and computes its answers from the request and the state it keeps.
 */
class StubServer(private val hosts: List<Host>) : AutoCloseable {

    /** One server of the outside world, answering for the host names that [handles] accepts. */
    interface Host {
        fun handles(host: String): Boolean
        fun dispatch(request: RecordedRequest): MockResponse
    }

    private val server = MockWebServer()

    val origin: String get() = "http://127.0.0.1:${server.port}"

    /** Starts listening and points the app at this server. */
    fun start(): StubServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val host = request.getHeader(ORIGINAL_HOST) ?: request.requestUrl?.host ?: ""
                val target = hosts.firstOrNull { it.handles(host) } ?: return MockResponse().setResponseCode(404)
                return try {
                    target.dispatch(request)
                } catch (e: Exception) {
                    MockResponse().setResponseCode(500).setBody(e.toString())
                }
            }
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty(OVERRIDE_PROPERTY, origin)
        return this
    }

    override fun close() {
        System.clearProperty(OVERRIDE_PROPERTY)
        server.shutdown()
    }

    companion object {
        const val OVERRIDE_PROPERTY = "lantelix.server"
        const val ORIGINAL_HOST = "X-Original-Host"
    }
}
