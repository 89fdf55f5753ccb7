/*
 * Application base that creates the app-wide AppComponent on demand through Hilt's
 * ApplicationComponentManager. It runs application injection once in onCreate, before the
 * framework's own onCreate.
 */
package app.injection;

import android.app.Application;

import jp.lantelix.MainApplication;

public abstract class HiltBaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * The supplier runs when the manager first needs the component; AppComponent receives a
     * ContextModule wrapping this application.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new app.di.ContextModule(HiltBaseApplication.this));
        }
    });
    /**
     * Guards against running injection a second time if onCreate is entered again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // The component returned by generatedComponent() must implement MainApplicationInjector, or this cast
            // throws ClassCastException.
            MainApplicationInjector injector = (MainApplicationInjector) generatedComponent();
            // the application instance must be the concrete MainApplication
            MainApplication application = (MainApplication) this;
            injector.injectMainApplication();
        }
        super.onCreate();
    }
}
