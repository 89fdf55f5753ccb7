/*
 * Overrides mapError so that it returns one fixed 17-character digit string, whatever string is
 * passed in.
 */
package app.api

import app.account.data.AccountLoginInfoRepository
import data.retrofit.brainforce.BrainForceEndpoint

class CardNoStub (brainForceEndpoint: BrainForceEndpoint) : AccountLoginInfoRepository(
    brainForceEndpoint
){
    override suspend fun mapError(string: String): String {
        return "01234567891012345"
    }

}
