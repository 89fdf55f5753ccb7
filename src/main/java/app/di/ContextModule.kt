package app.di

import android.content.Context

/**
 * Hands the application context to the providers that build stores on it.
 */
class ContextModule(val context: Context)
