/*
 * Serializes a value with its Moshi adapter and wraps the bytes as an OkHttp request body typed as
 * UTF-8 JSON.
 */
package net.valnelor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

internal class JsonRequestBodyConverter<T> (
    private val adapter: JsonAdapter<T>
) : Converter<T, RequestBody> {

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }

    override
    fun convert(value: T): RequestBody {
        val buffer = okio.Buffer()
        adapter.toJson(JsonWriter.of(buffer), value)
        // Reading drains the buffer into an immutable byte string that the body keeps.
        val content = buffer.readByteString()
        return content.toRequestBody(MEDIA_TYPE)
    }
}
