/*
 * Shows user information disclosure content for an activity in the form chosen by the type.
 * WebView starts a separate activity and hands it the model's URL path, while Dialog and
 * LowerHalfView have the model load the data and pass it to a handler built from the activity. The
 * callback given to show is kept in one shared field and runs only when invokePendingCallback is
 * called, so a second show before that replaces the first callback. Exceptions in both methods are
 * swallowed.
 */
package jp.co.evvetro.ppsdk.core.user_information_disclosure

import android.app.Activity
import android.content.Intent

import jp.co.evvetro.ppsdk.core.consts.PP3CUserInformationDisclosureType
import jp.co.evvetro.ppsdk.core.user_information_disclosure.model.UserInformationDisclosureModel
import jp.co.evvetro.ppsdk.core.user_information_disclosure.view.PP3CUserInformationDisclosureWebViewActivity

object UserInformationDisclosure {
    private var pendingCallback: (() -> Unit)? = null

    internal fun invokePendingCallback() {
        try {
            pendingCallback?.invoke()
        } catch (e: Exception) {
        }
    }

    fun show(activity: Activity, type: PP3CUserInformationDisclosureType, option: HashMap<Any?, Any?>, callback:()->Unit) {
        try {
            pendingCallback = callback
            val model = UserInformationDisclosureModel(activity.applicationContext, type)

            when (type) {
                PP3CUserInformationDisclosureType.WebView -> {
                    val urlPath = model.urlPath
                    val intent = Intent(activity, PP3CUserInformationDisclosureWebViewActivity::class.java).apply {
                        putExtra("INTENT_KEY_HTML_URL_PATH", urlPath)
                    }
                    activity.startActivity(intent)
                }

                PP3CUserInformationDisclosureType.Dialog -> {
                    model.loadData(DisclosureDialogFunction(activity))
                }

                PP3CUserInformationDisclosureType.LowerHalfView -> {
                    model.loadData(DisclosureLowerHalfFunction(activity))
                }

                else -> {
                }
            }
        } catch (e: Exception) {
        }
    }
}
