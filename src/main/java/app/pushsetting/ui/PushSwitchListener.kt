/*
 * Reacts to the push switch: turning it on starts the PPSDK service asking only for push
 * permission and, if the fragment reports notifications disabled, shows a confirm dialog; turning
 * it off stops the service.
 */
package app.pushsetting.ui

import android.widget.CompoundButton

import app.resource.ResourceStrings

import app.dialog.ConfirmDialogFragment
import app.handler.PpsdkResultLogger

import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.lantelix.entrypoint.EntrypointActivity
import jp.lantelix.pages.pushnotificationsetting.PushNotificationSettingFragment
import jp.co.evvetro.ppsdk.core.PPSDKManager

/**
 * Switch の変更時の動作を定義
 */
class PushSwitchListener(
    private val fragment: PushNotificationSettingFragment
    ): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // The cast throws if the fragment is not hosted by EntrypointActivity.
            val activity = fragment.activity as EntrypointActivity

            // Flag values are strings, not booleans; location and background location requests
            // stay off while push permission is requested.
            val params = hashMapOf(
                "isRequestLocationPermit" to "false",
                "isRequestBackgroundLocationPermit" to "false",
                // プッシュ通知を使用する場合はtrueにして下さい。
                "isRequestPushPermit" to "true",
            )


            // PpsdkResultLogger is passed as the handler for the start result.
            PPSDKManager.sharedManager(MainApplication.getApplicationContext())
                .serviceStart(activity,
                params,
                PpsdkResultLogger
            )

            // ダイアログ
            if (!fragment.notificationsEnabled) {
                // The dialog reports back to the fragment under fragment.requestCode and is shown
                // with tag "t" on the parent fragment manager.
                ConfirmDialogFragment
                    .Factory.createWithoutTitle(
                        ResourceStrings.getString(R.string.push_dialog_message),
                        ResourceStrings.getString(R.string.app_action_ok),
                        ResourceStrings.getString(R.string.app_action_cancel),
                        fragment,
                        targetRequestCode = fragment.requestCode
                    )
                    .show(fragment.parentFragmentManager, "t")
            }

        } else {

            // サービスの停止
            PPSDKManager.sharedManager(MainApplication.getApplicationContext())
                .serviceStop()

        }
    }
}
