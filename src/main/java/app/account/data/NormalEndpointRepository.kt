/*
 * Declares a RegisterStampRepository that holds an EmoneyApi and has no members of its own.
 */
package app.account.data

import api.RegisterStampRepository
import data.retrofit.appapi.EmoneyApi

open class NormalEndpointRepository(private val normalEndpointWithAuth: EmoneyApi): RegisterStampRepository
