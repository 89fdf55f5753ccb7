/*
 * Suspend load, taking no arguments, of a list of MyStoreSetting.
 */
package api;

import java.util.List;

import app.model2.MyStoreSetting;

import kotlin.coroutines.Continuation;

public interface ProfileRepository {
    Object loadProfiles(Continuation<? super List<MyStoreSetting>> continuation);
}
