/*
 * Five callbacks with no result; only onError takes an argument, a Throwable.
 */
package app.cardregistration;

public interface CardRegistrationCallbacks {
    void onCancel();

    void onError(Throwable error);

    void onLoading();

    void onRetry();

    void onSuccess();
}
