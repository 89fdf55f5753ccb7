package app.api

import app.account.data.StampsRepository
import app.datastore.CurrentStampsStore
import data.retrofit.appapi.EmoneyApi
import data.retrofit.appapi.ReceiveEndpointWithAuth

/**
 * スタンプの API 。
 *
 * 開発中の暫定実装。
 *
 */
class StampRepository(
    normalEndpointWithAuth: EmoneyApi,
    receiveEndpointWithAuth: ReceiveEndpointWithAuth,
    currentStampsStore: CurrentStampsStore
) :
    StampsRepository(normalEndpointWithAuth, receiveEndpointWithAuth, currentStampsStore)
