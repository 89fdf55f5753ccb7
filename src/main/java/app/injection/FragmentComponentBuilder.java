package app.injection;

/**
 * Keeps the app and activity components. ActivityComponentImpl.c() creates a new builder per call.
 */
public final class FragmentComponentBuilder {

    public final AppComponent appComponent;

    public final ActivityComponentImpl activityComponentImpl;

    public FragmentComponentBuilder(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
    }
}
