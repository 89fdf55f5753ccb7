package app.injection;

/**
 * Base of ApplicationComponentImpl; it only combines interfaces and declares no members.
 */
public abstract class ApplicationComponentBase implements e8.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, k8.a_2 {
}
