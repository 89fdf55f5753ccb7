/*
 * Returns the requested Hilt entry point from the Application behind any Context. The application
 * context is used directly when it is an Application; otherwise its ContextWrapper chain is walked
 * through baseContext.
 */
package app.entrypoint

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import dagger.hilt.EntryPoints

object EntryPointResolver {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(context: Context, entryPoint: Class<T>): T {
        val appContext = context.applicationContext
        val hiltAppContext = if (appContext is Application) {
            appContext
        } else {
            // Unwrap the ContextWrapper chain until the Application is reached
            var current: Context? = appContext
            do {
                if (current !is ContextWrapper) {
                    // Reached when the chain ends at a Context that is not a wrapper before any
                    // Application appears.
                    throw IllegalStateException(
                        "Could not find an Application in the given context: $appContext"
                    )
                }
                current = current.baseContext
            } while (current !is Application)
            // The loop only exits on an Application.
            current
        }
        return EntryPoints.get(hiltAppContext, entryPoint) as T
    }
}
