/*
 * Activity component builder that ignores the Activity it is given and builds an
 * ActivityComponentImpl from the two stored components. Each build call yields a new instance.
 */
package app.injection;

public final class ComponentPair implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    public final AppComponent appComponent;

    public final ApplicationComponentImpl applicationComponentImpl;

    public ComponentPair(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl) {
        this.appComponent = appComponent;
        this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ComponentPair activity(android.app.Activity activity) {
        // The activity is not stored; returning this keeps the builder chain going.
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        return new ActivityComponentImpl(this.appComponent, this.applicationComponentImpl);
    }
}
