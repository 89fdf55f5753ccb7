/*
 * Fragment component builder that keeps the app and activity components and creates a new
 * FragmentInjectorImpl from them on each build.
 */
package app.injection;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    public final AppComponent appComponent;

    public final ActivityComponentImpl activityComponentImpl;

    /**
     * applicationComponentImpl is accepted but not stored; FragmentInjectorImpl receives only the
     * other two.
     */
    public FragmentComponentBuilder(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
        // The fragment argument is dropped, so every fragment gets an injector built the same way.
        return this;
    }

    @Override
    public FragmentInjectorImpl build() {
        return new FragmentInjectorImpl(this.appComponent, this.activityComponentImpl);
    }
}
