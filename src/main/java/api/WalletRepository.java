/*
 * Suspend access to a PointInfo: load, refresh, load-default and clear each yield one, while save
 * stores a given PointInfo and completes with Unit.
 */
package api;

import app.model2.PointInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WalletRepository {
    Object loadWallet(Continuation<? super PointInfo> continuation);
    Object refreshWallet(Continuation<? super PointInfo> continuation);
    Object loadDefaultWallet(Continuation<? super PointInfo> continuation);
    Object saveWallet(PointInfo pointInfo, Continuation<? super Unit> continuation);
    Object clearWallet(Continuation<? super PointInfo> continuation);
}
