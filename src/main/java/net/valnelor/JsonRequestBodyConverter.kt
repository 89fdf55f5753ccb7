package net.valnelor

import kc.f_2
import app.network2.b0_2
import app.network2.u_2
import app.network2.z
import z7.n_2

/**
 * Serializes a value as a JSON request body through the given adapter.
 */
internal class JsonRequestBodyConverter<T> (
    private val adapter: n_2<T>
) : f_2<T, b0_2> {

    companion object {
        /**
         * Built once and shared by every body this converter creates.
         */
        private val MEDIA_TYPE = u_2.a_2.a("application/json; charset=UTF-8")
    }

    override
    fun a(value: T): b0_2 {
        // The whole value is written into the buffer before the body is built, so the body holds a
        // complete copy.
        val buffer = ic.f_2()
        adapter.e(z7.u_2(buffer), value)
        val content = buffer.y()
        return z(MEDIA_TYPE, content)
    }
}
