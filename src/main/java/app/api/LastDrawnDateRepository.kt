/*
 * Forwards the endpoint, receive endpoint and date store unchanged, in order, to
 * DailyLotteryRepository, adding and overriding nothing, so all behavior is the parent's.
 */
package app.api

import app.account.data.DailyLotteryRepository
import app.datastore.LastDrawnDailyLotteryDateStore
import data.retrofit.appapi.EmoneyApi
import data.retrofit.appapi.ReceiveEndpointWithAuth

class LastDrawnDateRepository(
    normalEndpointWithAuth: EmoneyApi,
    receiveEndpointWithAuth: ReceiveEndpointWithAuth,
    lastDrawnDailyLotteryDateStore: LastDrawnDailyLotteryDateStore,
) : DailyLotteryRepository(
    normalEndpointWithAuth,
    receiveEndpointWithAuth,
    lastDrawnDailyLotteryDateStore
)
