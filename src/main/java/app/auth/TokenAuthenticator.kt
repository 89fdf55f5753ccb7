/*
 * Declines every authentication challenge, so OkHttp makes no retry request.
 */
package app.auth

import data.retrofit.brainforce.BrainForceEndpoint
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * A rejected member token can only be replaced by a new login with the member's password, which
 * the app does not keep: the 401 goes on to the caller, whose error dialog logs the member out.
 */
class TokenAuthenticator(private val brainForceEndpoint: BrainForceEndpoint) : Authenticator {
    /**
     * Returning null tells OkHttp to give up and deliver the response as it came, whatever the
     * route.
     */
    override fun authenticate(route: Route?, response: Response): Request? = null
}
