/*
 * Runs Hilt field injection for CardFragment by hand. The component manager is built lazily on
 * first use. onAttach asks it for the component, casts that to CardFragmentInjector and passes
 * itself in as a CardFragment. Any other subclass fails that cast at attach.
 */
package app.card.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import card.CardFragmentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import jp.lantelix.pages.card.CardFragment

/**
 * Hilt base of CardFragment: on the first attach the fragment component fills its injected fields.
 */
abstract class BasePageFragment(contentLayoutId: Int) : Fragment(contentLayoutId), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * This flag is never reset, so reattaching the same instance skips injection.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as CardFragmentInjector).injectCardFragment(this as CardFragment)
        }
    }
}
