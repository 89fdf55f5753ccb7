/*
 * Small helpers: one loads a drawable through ContextCompat, one classifies a throwable as a
 * network failure, and DrawableLoader forwards to the drawable helper.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.api.error.EmptyRequestException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * リソースIDからDrawableを取得
 */
fun Context.loadDrawable(@androidx.annotation.DrawableRes resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

/**
 * 通信エラーかどうかを判定
 */
fun Throwable.isNetworkError(): Boolean {
    // Network failures are EmptyRequestException plus an unresolved host, a refused connection and
    // a socket timeout; showError uses this to choose its out-of-service text.
    return this is EmptyRequestException || this is UnknownHostException || this is ConnectException ||
        this is SocketTimeoutException
}

/**
 * The form of [loadDrawable] that callers without the Context receiver use.
 */
object DrawableLoader {
    fun loadDrawable(context: Context, @androidx.annotation.DrawableRes resId: Int) = context.loadDrawable(resId)
}
