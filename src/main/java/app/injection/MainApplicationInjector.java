/*
 * A single no-argument injection method for a Dagger component to implement.
 */
package app.injection;

/**
 * The application component's injection of MainApplication, called once from HiltBaseApplication.onCreate.
 */
public interface MainApplicationInjector {
    void injectMainApplication();
}
