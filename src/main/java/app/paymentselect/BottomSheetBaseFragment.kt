/*
 * Bottom-sheet base that builds a FragmentComponentManager on demand. On its first onAttach it
 * casts the component to SelectPaymentDialogFragmentInjector and injects itself. The casts require
 * the component to be that injector and this instance to be a SelectPaymentDialogFragment.
 */
package app.paymentselect

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of SelectPaymentDialogFragment: on the first attach the fragment component fills its injected
 * fields.
 */
abstract class BottomSheetBaseFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Built on the first generatedComponent call, which happens inside the first onAttach.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            // Set before injecting, so a later attach of the same instance skips injection.
            injected = true
            (generatedComponent() as SelectPaymentDialogFragmentInjector).injectPointDialog(this as SelectPaymentDialogFragment)
        }
    }
}
