/*
 * Abstract base bundling the Hilt interfaces for the activity-retained level: building activity
 * components and exposing the retained lifecycle.
 */
package app.injection;

public abstract class ApplicationComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
