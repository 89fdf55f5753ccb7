/*
 * Injection entry point the fragment component implements, called with the fragment to fill.
 */
package card

import jp.lantelix.pages.card.CardFragment

/**
 * The fragment component as BasePageFragment sees it: fills CardFragment's injected fields.
 */
interface CardFragmentInjector {
    fun injectCardFragment(cardFragment: CardFragment)
}
