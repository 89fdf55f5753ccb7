/*
 * Holds Store2 entries through a plain save taking any List, a getter returning an ArrayList, and
 * a suspend fetch that may throw HTTP or empty-request errors.
 */
package api;

import java.util.ArrayList;
import java.util.List;

import app.api.error.EmptyRequestException;
import app.api.error.HttpClientException;
import app.model2.Store2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface HistoryRepository {
    Unit saveEntries(List<Store2> entries);
    ArrayList<Store2> getEntries();
    Object fetchEntries(Continuation<? super List<Store2>> continuation) throws HttpClientException, EmptyRequestException;
}
