/*
 * Reads this app's version name from the package manager and returns an empty string when none is
 * set.
 */
package jp.co.evvetro.ppsdk.core.util

import android.content.Context

object AppInfo {
    /** アプリのバージョン名 (取れない場合は "") */
    fun getVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
