/*
 * Shows a push-notification toggle that mirrors the PPSDKManager service flag. If system
 * notifications are off while that flag is on, it asks through a confirm dialog whether to open
 * the notification settings. The dialog's answer comes back through onActivityResult under
 * requestCode: OK opens the settings and records the alert time in the view model, and cancel
 * stops the service and unchecks the toggle. onResume syncs the toggle, attaches
 * PushSwitchListener and starts observeAlert. The view model is built lazily from
 * notificationAlertDialogUseCase, so that field must be set before onResume.
 */
package jp.lantelix.pages.pushnotificationsetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import jp.lantelix.databinding.PagePushNotificationSettingBinding
import app.dialog.ConfirmDialogFragment
import jp.lantelix.MainApplication
import jp.lantelix.R
import jp.co.evvetro.ppsdk.core.PPSDKManager
import kotlinx.coroutines.launch
import pushsetting.BaseFragment
import app.pushsetting.ui.NotificationAlertView
import app.pushsetting.ui.NotificationAlertViewModel
import app.pushsetting.ui.NotificationAlertViewModelFactory
import app.pushsetting.ui.PushSwitchListener
import app.ui.FragmentDialogFactory
import app.ui.IntentHelpers
import app.usecase.DateStore
import java.lang.ref.WeakReference

class PushNotificationSettingFragment : BaseFragment(R.layout.page_push_notification_setting), NotificationAlertView {
    companion object {
        const val DEFAULT_CODE = 0
    }

    private var binding: PagePushNotificationSettingBinding? = null

    /**
     * Tags the confirm dialog so onActivityResult can tell its result apart from other requests.
     */
    val requestCode = 1

    /**
     * Read once when the fragment instance is constructed and never re-read, so it keeps that
     * value across later resumes.
     */
    val notificationsEnabled = NotificationManagerCompat.from(MainApplication.getApplicationContext()).areNotificationsEnabled()

    /**
     * Must be assigned before viewModel is first touched, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationAlertDialogUseCase: DateStore

    /**
     * Created on first access, with the fragment passed both directly and through a WeakReference.
     */
    private val viewModel: NotificationAlertViewModel by viewModels {
        NotificationAlertViewModelFactory(
                this@PushNotificationSettingFragment,
                WeakReference(this@PushNotificationSettingFragment),
                notificationAlertDialogUseCase
        )
    }

    override fun showPushDialogIfNeeded(showToSettings: Boolean) {
        if (!notificationsEnabled) {
            // 出力先のないPPSDK状態メッセージ
            val message = "PPSDK状態 = ${PPSDKManager.sharedManager(MainApplication.getApplicationContext()).getServiceFlag()}"
            // The dialog needs all three conditions: notifications off, service flag true, and
            // showToSettings true. For example, a false flag shows nothing.
            if (PPSDKManager.sharedManager(MainApplication.getApplicationContext()).getServiceFlag() && showToSettings) {
                // This fragment and requestCode are passed as the target, so the button choice
                // returns to onActivityResult below.
                ConfirmDialogFragment.Factory.createWithoutTitle(
                        MainApplication.getApplicationContext().getString(R.string.push_dialog_message),
                        MainApplication.getApplicationContext().getString(R.string.app_action_ok),
                        MainApplication.getApplicationContext().getString(R.string.app_action_cancel),
                        this@PushNotificationSettingFragment,
                        requestCode
                ).show(parentFragmentManager, "t")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            val toggleStatus = binding?.toggleLaunchPushSetting
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // ユーザーが肯定的にボタンをクリックした場合
                    IntentHelpers.openNotificationSettings(this)
                    viewModel.run {
                        // Runs in viewModelScope, so the recording is cancelled if the view model
                        // is cleared.
                        viewModelScope.launch {
                            recordAlertTime()
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // ユーザーが否定的にボタンをクリックした場合
                    PPSDKManager.sharedManager(MainApplication.getApplicationContext()).serviceStop()
                    toggleStatus?.isChecked = false
                }
            }
        } else {
            // Results for any other request code are left to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        val toggleStatus = binding?.toggleLaunchPushSetting
        if (toggleStatus != null) {
            // 出力先のないPPSDK状態メッセージ
            val message = "PPSDK状態 = ${PPSDKManager.sharedManager(MainApplication.getApplicationContext()).getServiceFlag()}"
            // The toggle is synced before the listener is attached below, so copying the flag into
            // it does not reach PushSwitchListener.
            toggleStatus.isChecked = PPSDKManager.sharedManager(MainApplication.getApplicationContext()).getServiceFlag()
        }
        toggleStatus?.setOnCheckedChangeListener(PushSwitchListener(this))
        viewModel.run {
            viewModelScope.launch {
                // Each onResume launches a new observeAlert coroutine in viewModelScope.
                observeAlert()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PagePushNotificationSettingBinding.bind(view)
        binding?.run {
            // ヘッダータイトル表示
            header.setHeaderTitle(getString(R.string.push_notification_setting_title))
            // 設定クリック表示
            header.setMenu(FragmentDialogFactory.createFragmentHost(requireActivity()))
            // メモクリック表示
            header.setMemo(FragmentDialogFactory.createShowDialogListener(requireActivity()))
        }
    }
}
