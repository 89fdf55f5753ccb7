/*
 * Fetches a card's e-money transaction history from the authenticated EmoneyApi using a card
 * number and PIN, and converts the response into the app's ListEmoneyHistory model. verifyPin is
 * the only public entry point and simply delegates to requestHistory, which wraps the network call
 * in AuthFacade.runAuthenticated.
 */
package app.account.data

import api.PinVerifier
import app.model2.EmoneyHistory
import app.model2.ListEmoneyHistory
import data.retrofit.appapi.EmoneyApi
import jp.lantelix.data.datasources.retrofit.appapi.v1.request.FetchEmoneyRequest
import jp.lantelix.data.datasources.retrofit.appapi.v1.response.FetchEmoneyHistoryResponse

open class DefaultEmoneyHistoryRepository(
    private val normalEndpointWithAuth: EmoneyApi
) : PinVerifier {
    override suspend fun verifyPin(inValue: String, pin: String): ListEmoneyHistory {
        return requestHistory(inValue, pin)
    }

    private suspend fun requestHistory(cardNo: String, pin: String): ListEmoneyHistory {
        // The value returned by runAuthenticated is cast to FetchEmoneyHistoryResponse, so a
        // result of any other type throws ClassCastException here.
        val response = AuthFacade.runAuthenticated("loadEmoneyHistory") {
            normalEndpointWithAuth.fetchEmoneyHistory(FetchEmoneyRequest(cardNo = cardNo, pin = pin))
        } as FetchEmoneyHistoryResponse

        return ListEmoneyHistory(
            cardNo = response.cardNo,
            balance = response.balance,
            history = response.history.mapTo(mutableListOf()) {
                EmoneyHistory(
                    tradeNo = it.tradeNo,
                    tradeDate = it.tradeDate,
                    storeName = it.storeName,
                    tradeKind = it.tradeKind,
                    tradeValue = it.tradeValue,
                    campaignValue = it.campaignValue
                )
            }
        )
    }
}
