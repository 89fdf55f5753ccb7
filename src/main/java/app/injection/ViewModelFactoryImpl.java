package app.injection;

/**
 * Stores the two components only. ActivityComponentImpl.a() creates a new one per call.
 */
public final class ViewModelFactoryImpl implements g8.a_2 {

    public final AppComponent appComponent;

    public final ApplicationComponentImpl applicationComponentImpl;

    public ViewModelFactoryImpl(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl) {
        this.appComponent = appComponent;
        this.applicationComponentImpl = applicationComponentImpl;
    }
}
