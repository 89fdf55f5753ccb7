/*
 * Abstract base collecting entry points for the retained component builder, the fragment context
 * fix flags and MainApplicationInjector, which HiltBaseApplication casts its component to.
 */
package app.injection;

public abstract class ServiceComponentBase implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent, MainApplicationInjector, fragmentcontext.ContextFixFlag.FlagProvider {
}
