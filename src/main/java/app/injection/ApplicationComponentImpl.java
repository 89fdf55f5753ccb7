package app.injection;

public final class ApplicationComponentImpl extends ApplicationComponentBase {

    public final AppComponent appComponent;

    public final ApplicationComponentImpl applicationComponentImpl = this;

    public t8.a_2<d8.a_2> lifecycleProvider;

    public ApplicationComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.lifecycleProvider = l8.a_2.a(new LifecycleProvider<>());
    }

    /**
     * get() creates a new object on every call. The unchecked cast holds only while T is a
     * supertype of that object.
     */
    public static final class LifecycleProvider<T> implements t8.a_2<T> {
        @Override
        public final T get() {
            return (T) new h8.e_2();
        }
    }

    /**
     * Returns a new pair on each call, sharing this component's references.
     */
    @Override
    public final ComponentPair b() {
        return new ComponentPair(this.appComponent, this.applicationComponentImpl);
    }

    @Override
    public final d8.a_2 a() {
        return this.lifecycleProvider.get();
    }
}
