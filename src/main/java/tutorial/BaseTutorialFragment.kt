/*
 * inject casts the component to TutorialFragmentInjector and this to TutorialFragment; a mismatch
 * throws ClassCastException.
 */
package tutorial

import app.base.HiltBaseFragment
import jp.lantelix.pages.tutorial.TutorialFragment

/**
 * Hilt base of the tutorial page.
 */
abstract class BaseTutorialFragment(contentLayoutId: Int) : HiltBaseFragment(contentLayoutId) {
    override fun inject(component: Any) =
        (component as TutorialFragmentInjector).injectTutorialFragment(this as TutorialFragment)
}
