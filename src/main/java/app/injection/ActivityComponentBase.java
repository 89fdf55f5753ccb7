package app.injection;

import app.entrypoint2.EntrypointInjector;

/**
 * Collects the interfaces ActivityComponentImpl must implement; it adds no members.
 */
public abstract class ActivityComponentBase implements h8.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, k8.a_2, EntrypointInjector {
}
