/*
 * Callbacks for a withdrawal flow: completion, an error with its cause, and finish.
 */
package app.withdrawal.ui;

public interface WithdrawalCallback {
    void onWithdrawalCompleted();
    void onError(Throwable e);
    void onFinish();
}
