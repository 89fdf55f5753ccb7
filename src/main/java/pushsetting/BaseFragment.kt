/*
 * Fills the push setting page by casting the component to PushNotificationSettingFragmentInjector
 * and this to the concrete page.
 */
package pushsetting

import app.base.HiltBaseFragment
import jp.lantelix.pages.pushnotificationsetting.PushNotificationSettingFragment
import pushnotificationsetting.PushNotificationSettingFragmentInjector

/**
 * Hilt base of the push setting page.
 */
abstract class BaseFragment(contentLayoutId: Int) : HiltBaseFragment(contentLayoutId) {
    /**
     * Any other component or subclass makes a cast throw ClassCastException.
     */
    override fun inject(component: Any) = (component as PushNotificationSettingFragmentInjector)
        .injectPushNotificationSettingFragment(this as PushNotificationSettingFragment)
}
