package app.injection;

/**
 * Holds the app and application components together so both can be passed on as one value.
 */
public final class ComponentPair {

    public final AppComponent appComponent;

    public final ApplicationComponentImpl applicationComponentImpl;

    public ComponentPair(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl) {
        this.appComponent = appComponent;
        this.applicationComponentImpl = applicationComponentImpl;
    }
}
