/*
 * Converts a Retrofit HTTP failure into the app's server exception by parsing the error body with
 * Moshi.
 */
package app.api.errormapping

import app.api.error.HttpServerException
import com.squareup.moshi.Moshi
import jp.lantelix.data.datasources.retrofit.brainforce.response.ErrorResponse
import retrofit2.HttpException

/**
 * Turns an HTTP error of the points server into [HttpServerException], its detail code being the
 * result code of the error body ("" when there is none, as for a rejected token).
 */
object ApiErrorMapper {
    private val adapter = Moshi.Builder().build().adapter(ErrorResponse::class.java)

    fun map(e: HttpException): HttpServerException {
        // Any failure reading or parsing the body gives null, so the code falls back to "" and the
        // message to the HTTP status message.
        val body = runCatching { e.response()?.errorBody()?.string()?.let { adapter.fromJson(it) } }.getOrNull()
        return HttpServerException(ApiErrorParser.requestUrl(e), body?.resultCode ?: "", e.code(), body?.message ?: e.message())
    }
}
