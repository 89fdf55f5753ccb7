package app.api

import app.account.data.NormalEndpointRepository
import data.retrofit.appapi.EmoneyApi

/**
 * スタンプの API 。
 *
 * 開発中の暫定実装。
 *
 */
class StampRefreshRepository(normalEndpointWithAuth: EmoneyApi) :
    NormalEndpointRepository(normalEndpointWithAuth)
