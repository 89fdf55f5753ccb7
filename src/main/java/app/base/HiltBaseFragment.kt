/*
 * A base for fragments that are injected through Hilt; a subclass passes its layout and implements
 * inject. generatedComponent creates the component manager lazily. onAttach builds the context
 * wrapper first and then injects, once only, guarded by the injected flag. getContext and
 * onGetLayoutInflater both hand out wrappers tied to this fragment, so views and lookups reach its
 * component.
 */
package app.base

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * What Hilt generates for an @AndroidEntryPoint fragment: its component, its context wrapper and its
 * view model factory; [inject] hands the component to the page's injector once, on attach.
 */
abstract class HiltBaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId),
    GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null
    private var contextFixDisabled = false
    /**
     * Set before inject runs, so a second attach never injects again.
     */
    private var injected = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    protected abstract fun inject(component: Any)

    override fun generatedComponent(): Any =
        (componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }).generatedComponent()

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // After detach the base context is null, and callers get null unless the flag read at
        // first attach was set; in that case the old wrapper is still returned.
        if (super.getContext() == null && !contextFixDisabled) return null
        initContextWrapper()
        return contextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
