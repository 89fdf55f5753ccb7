package app.injection;

import android.app.Application;

import jp.lantelix.MainApplication;

public abstract class HiltBaseApplication extends Application implements k8.b_2 {
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});
    /**
     * Ensures injection runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object k() {
        return componentManager.k();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // The component returned by k() must implement MainApplicationInjector, or this cast
            // throws ClassCastException.
            MainApplicationInjector injector = (MainApplicationInjector) k();
            // the application instance must be the concrete MainApplication
            MainApplication application = (MainApplication) this;
            injector.injectMainApplication();
        }
        super.onCreate();
    }
}
