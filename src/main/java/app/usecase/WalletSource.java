/*
 * Suspend-style access to PointInfo. get, delete, load and refresh each yield a PointInfo, while
 * storeWallet saves one and resumes with Unit.
 */
package app.usecase;

import app.model2.PointInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WalletSource {

    Object getWallet(Continuation<? super PointInfo> continuation);

    Object deleteWallet(Continuation<? super PointInfo> continuation);

    Object loadWallet(Continuation<? super PointInfo> continuation);

    Object refreshWallet(Continuation<? super PointInfo> continuation);

    Object storeWallet(PointInfo pointInfo, Continuation<? super Unit> continuation);
}
