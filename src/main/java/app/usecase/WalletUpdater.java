/*
 * Suspend-style update that sends a PointInfo and resumes with Unit. It may throw
 * HttpClientException or DefaultApiError.
 */
package app.usecase;

import app.api.error.DefaultApiError;
import app.api.error.HttpClientException;
import app.model2.PointInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WalletUpdater {

    Object updateWallet(PointInfo pointInfo, Continuation<? super Unit> continuation) throws HttpClientException, DefaultApiError;
}
