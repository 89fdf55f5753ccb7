/*
 * Suspend-style source of Store2 lists. fetchList and loadList both yield a list, but only
 * loadList declares HTTP and empty-request exceptions; storeList saves a list and resumes with
 * Unit.
 */
package app.usecase;

import java.util.List;

import app.api.error.EmptyRequestException;
import app.api.error.HttpClientException;
import app.model2.Store2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ListSource {

    Object fetchList(Continuation<? super List<Store2>> continuation);

    Object loadList(Continuation<? super List<Store2>> continuation) throws HttpClientException, EmptyRequestException;

    Object storeList(List<Store2> list, Continuation<? super Unit> continuation);
}
