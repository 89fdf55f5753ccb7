/*
 * Declares an open DailyLotDetailRepository with no body of its own; it holds an EmoneyApi, a
 * ReceiveEndpointWithAuth and the store for the last drawn daily lottery date.
 */
package app.account.data

import api.DailyLotDetailRepository
import app.datastore.LastDrawnDailyLotteryDateStore
import data.retrofit.appapi.EmoneyApi
import data.retrofit.appapi.ReceiveEndpointWithAuth

open class DailyLotteryRepository(
    private val normalEndpointWithAuth: EmoneyApi,
    private val receiveEndpointWithAuth: ReceiveEndpointWithAuth,
    private val lastDrawnDailyLotteryDateStore: LastDrawnDailyLotteryDateStore
) : DailyLotDetailRepository
