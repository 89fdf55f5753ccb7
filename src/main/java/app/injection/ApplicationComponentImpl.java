/*
 * Activity-retained component that keeps AppComponent and a memoized retained lifecycle, and
 * creates a ComponentPair whenever an activity component builder is requested.
 */
package app.injection;

public final class ApplicationComponentImpl extends ApplicationComponentBase {

    public final AppComponent appComponent;

    public final ApplicationComponentImpl applicationComponentImpl = this;

    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

    public ApplicationComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck wraps the provider, so RetainedLifecycleImpl is created on the first get()
        // and that same instance is returned afterwards.
        this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new LifecycleProvider<>());
    }

    /**
     * Returns a new RetainedLifecycleImpl on every call; the single-instance behaviour comes from
     * the DoubleCheck wrapper.
     */
    public static final class LifecycleProvider<T> implements javax.inject.Provider<T> {
        @Override
        public final T get() {
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        return new ComponentPair(this.appComponent, this.applicationComponentImpl);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.lifecycleProvider.get();
    }
}
