/*
 * Resolves a string resource through the application context returned by
 * MainApplication.getApplicationContext.
 */
package app.resource

import jp.lantelix.MainApplication

/**
 * Strings of the app's resources for code without a context; the text of the expression that
 * must not be null names it in the error.
 */
object ResourceStrings {
    /**
     * JvmStatic lets Java code call ResourceStrings.getString directly, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun getString(resId: Int, expression: String = "getString(resId)"): String =
        checkNotNull(MainApplication.getApplicationContext().getString(resId)) { expression }
}
