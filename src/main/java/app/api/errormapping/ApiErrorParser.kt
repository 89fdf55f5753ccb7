/*
 * Extracts details from a Retrofit HTTP failure without throwing; a missing response or body gives
 * empty strings.
 */
package app.api.errormapping

import com.squareup.moshi.Moshi
import jp.lantelix.data.datasources.retrofit.appapi.v1.response.ErrorResponse
import retrofit2.HttpException

/**
 * Reads an HTTP error of the app API: the URL it was sent to and the code of its error body.
 */
object ApiErrorParser {
    private val adapter = Moshi.Builder().build().adapter(ErrorResponse::class.java)

    /**
     * The URL comes from the request behind the raw OkHttp response; it is "" when no response is
     * present.
     */
    fun requestUrl(e: HttpException): String = e.response()?.raw()?.request?.url?.toString() ?: ""

    /** The body's code, or "" when the body is missing or not an error answer. */
    fun detailCode(e: HttpException): String =
        runCatching { e.response()?.errorBody()?.string()?.let { adapter.fromJson(it)?.code } }.getOrNull() ?: ""
}
