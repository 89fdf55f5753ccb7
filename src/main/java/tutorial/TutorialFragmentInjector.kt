/*
 * BaseTutorialFragment casts its component to this to inject TutorialFragment.
 */
package tutorial

import jp.lantelix.pages.tutorial.TutorialFragment

interface TutorialFragmentInjector {
    fun injectTutorialFragment(tutorialFragment: TutorialFragment)
}
