/*
 * Declares a StampLotDetailRepository holding an EmoneyApi, a ReceiveEndpointWithAuth and a
 * CurrentStampsStore. It defines no members of its own that use them.
 */
package app.account.data

import api.StampLotDetailRepository
import app.datastore.CurrentStampsStore
import data.retrofit.appapi.EmoneyApi
import data.retrofit.appapi.ReceiveEndpointWithAuth

open class StampsRepository(private val normalEndpointWithAuth: EmoneyApi,
                        private val receiveEndpointWithAuth: ReceiveEndpointWithAuth,
                        private val currentStampsStore: CurrentStampsStore
): StampLotDetailRepository
