/*
 * Subclass of AppTokenRepositoryImpl that answers login and profile merging with fixed tokens and
 * never consults the parent for them. Saving a session goes through the parent, then reads the
 * session back only to build a string.
 */
package app.api

import app.account.data.AppTokenRepositoryImpl
import app.datastore.StringStore
import app.model2.AppApiToken
import app.model2.PointCard
import data.retrofit.appapi.AppTokenApi
import data.retrofit.appapi.EmoneyApi

class AppApiRepository(
    normalEndpoint: AppTokenApi,
    normalEndpointWithAuth: EmoneyApi,
    appApiTokenStore: StringStore,
) : AppTokenRepositoryImpl(normalEndpoint, normalEndpointWithAuth, appApiTokenStore) {

    /**
     * userId and password are ignored, and every call returns the same empty-valued token.
     */
    override suspend fun login(userId: String, password: String): AppApiToken {
        return AppApiToken("")
    }
    /**
     * Both point cards are ignored, so any pair merges to the same fixed token.
     */
    override suspend fun mergeProfiles(pointCard1: PointCard, pointCard2: PointCard): AppApiToken {
        return AppApiToken("111111111")
    }

    override suspend fun saveSession(appApiToken: AppApiToken) {
        // The parent save runs first, so loadSession is called only after the token has been
        // handed on.
        super.saveSession(appApiToken)
        // Debug text for tag APPAPI_TEST; it is not output anywhere.
        "AppApi: ${loadSession()}"
    }

}
