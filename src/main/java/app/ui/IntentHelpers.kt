/*
 * Starts external screens from a fragment, either the app's notification settings or a URL viewer;
 * IntentHelpers forwards for callers without a Fragment receiver.
 */
package app.ui

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * 通知設定画面を開く
 */
fun Fragment.openNotificationSettings() {
    val intent = Intent()

    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    // Both literal extras and EXTRA_APP_PACKAGE are filled, and they carry null if the fragment
    // has no context.
    intent.putExtra("app_package", context?.packageName)
    intent.putExtra("app_uid", context?.applicationInfo?.uid)
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)

    startActivity(intent)
}

/**
 * 外部リンクを開く
 */
fun Fragment.openUrl(url: String) {
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
    intent.data = android.net.Uri.parse(url)
    // If no installed app handles ACTION_VIEW for the URI, startActivity throws
    // ActivityNotFoundException.
    startActivity(intent)
}

/**
 * The forms of the intent helpers that callers without the Fragment receiver use.
 */
object IntentHelpers {
    fun openNotificationSettings(fragment: Fragment) = fragment.openNotificationSettings()

    fun openUrl(fragment: Fragment, url: String) = fragment.openUrl(url)
}
