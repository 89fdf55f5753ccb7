/*
 * Groups the Hilt interfaces an activity-level component must provide (view-model factories,
 * fragment component builders and EntrypointInjector) into one abstract base that
 * ActivityComponentImpl extends.
 */
package app.injection;

import app.entrypoint2.EntrypointInjector;

public abstract class ActivityComponentBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, EntrypointInjector,
        dagger.hilt.android.components.ActivityComponent {
}
