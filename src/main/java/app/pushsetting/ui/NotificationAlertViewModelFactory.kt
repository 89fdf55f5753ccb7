/*
 * Builds NotificationAlertViewModel with a SavedStateHandle tied to the fragment, plus the viewer
 * and DateStore supplied at construction, with no default arguments.
 */
package app.pushsetting.ui

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.usecase.DateStore

import java.lang.ref.WeakReference

import jp.lantelix.pages.pushnotificationsetting.PushNotificationSettingFragment

/**
 * ViewModel の生成を肩代わりするファクトリ
 */
internal class NotificationAlertViewModelFactory(
    fragment: PushNotificationSettingFragment,
    private val viewer: WeakReference<NotificationAlertView>,
    private val alertUseCase: DateStore
): AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * key and modelClass are ignored; every request yields the same ViewModel type, cast to T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ) = NotificationAlertViewModel(handle, viewer, alertUseCase) as T
}
