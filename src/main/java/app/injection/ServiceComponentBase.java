package app.injection;

/**
 * Combines component interfaces with MainApplicationInjector; it declares no members of its own.
 */
public abstract class ServiceComponentBase implements f8.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, k8.a_2, MainApplicationInjector {
}
