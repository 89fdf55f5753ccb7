/*
 * Runs one request–response exchange for the t_2 interface. It writes the request through the
 * exchange's codec, may send the body, then reads response headers into a c0_2.a_2 builder. The
 * builder gets the request, connection.d and the send and receive times before it is built, and a
 * body is attached afterwards. The forWebSocket flag is fixed at construction and changes only how
 * a 101 status is handled. Each IOException from a codec call is passed to exchange.c and then
 * rethrown.
 */
package app.call

import app.call.f_2
import app.call.g_2
import app.call.h
import java.io.IOException
import java.net.ProtocolException
import app.network2.c0_2
import app.network2.t_2

class WebSocketAwareInterceptor(private val forWebSocket: Boolean) : t_2 {
    override fun a(chain: g_2): c0_2 {
        val exchange = chain.e!!
        val request = chain.f
        val requestBody = request.e
        val sentRequestMillis = System.currentTimeMillis()
        val call = exchange.c
        val codec = exchange.f
        val connection = exchange.b
        // Write the request headers
        try {
            codec.b(request)
        } catch (e: IOException) {
            exchange.c(e)
            throw e
        }
        var invokeStartEvent = true
        var responseBuilder: c0_2.a_2? = null
        // The body branch runs only when f_2.a accepts request.c and a body exists; otherwise
        // call.i is called directly, with the same arguments as when an early response arrives.
        if (f_2.a(request.c) && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equals(request.a("Expect"), ignoreCase = true)) {
                try {
                    codec.h()
                } catch (e: IOException) {
                    exchange.c(e)
                    throw e
                }
                // A non-null builder here means a response was read before any body was sent, so
                // the body write below is skipped and the read after the flush is not repeated.
                responseBuilder = exchange.b(true)
                invokeStartEvent = false
            }
            if (responseBuilder == null) {
                // Send the request body through a counting sink
                exchange.a = false
                // The same contentLength goes to both codec.f and exchange.a_2, so the sink and
                // the codec share one declared size.
                val contentLength = request.e!!.a()
                val bufferedSink = d1.a_2.b(exchange.a_2(codec.f(request, contentLength), contentLength))
                requestBody.c(bufferedSink)
                bufferedSink.close()
            } else {
                call.i(exchange, true, false, null)
                if (connection.f == null) {
                    codec.d().k()
                }
            }
        } else {
            call.i(exchange, true, false, null)
        }
        try {
            codec.a()
        } catch (e: IOException) {
            exchange.c(e)
            throw e
        }
        if (responseBuilder == null) {
            // This read is reached only when no early response was read; the !! turns a null
            // result into a NullPointerException.
            responseBuilder = exchange.b(false)!!
            if (invokeStartEvent) {
                invokeStartEvent = false
            }
        }
        responseBuilder.a = request
        responseBuilder.e = connection.d
        responseBuilder.k = sentRequestMillis
        responseBuilder.l = System.currentTimeMillis()
        var response = responseBuilder.a()
        var code = response.e
        // Only one extra read is made, so if two 100 responses arrive in a row, the second is
        // treated as final and gets a body below.
        if (code == 100) {
            // Server sent a 100-continue; try again to read the actual response.
            val continueBuilder = exchange.b(false)!!
            continueBuilder.a = request
            continueBuilder.e = connection.d
            continueBuilder.k = sentRequestMillis
            continueBuilder.l = System.currentTimeMillis()
            response = continueBuilder.a()

            code = response.e
        }
        // A 101 gets the fixed body wb.c_2.c only when forWebSocket is true; without the flag, a
        // 101 falls into the else branch like any other status.
        if (forWebSocket && code == 101) {
            // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
            val builder = c0_2.a_2(response)
            builder.g = wb.c_2.c
            response = builder.a()
        } else {
            val builder = c0_2.a_2(response)
            try {
                val contentType = c0_2.e(response, "Content-Type")
                val contentLength = codec.e(response)
                val source = exchange.b_2(codec.g(response), contentLength)
                builder.g = h(contentType, contentLength, d1.a_2.c(source))
            } catch (e: IOException) {
                exchange.c(e)
                throw e
            }
            response = builder.a()
        }
        // The Connection header is checked in two places, and a case-insensitive "close" in either
        // triggers codec.d().k().
        if ("close".equals(response.b.a("Connection"), ignoreCase = true) || "close".equals(
                c0_2.e(response, "Connection"), ignoreCase = true)) {
            codec.d().k()
        }
        // For 204 or 205, a null response.h counts as -1 and passes, while any positive e() value,
        // for example 12, throws with that number in the message.
        if ((code == 204 || code == 205) && (response.h?.e() ?: -1L) > 0L) {
            throw ProtocolException(
                "HTTP $code had non-zero Content-Length: ${response.h?.e()}")
        }
        return response
    }
}
