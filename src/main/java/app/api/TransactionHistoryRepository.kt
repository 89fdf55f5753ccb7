/*
 * Subclass of DefaultEmoneyHistoryRepository whose verifyPin returns a fixed history without
 * calling the parent. Four entries are listed in time order and wrapped in a ListEmoneyHistory
 * with fixed values. The endpoint is only passed on to the parent.
 */
package app.api

import app.account.data.DefaultEmoneyHistoryRepository
import app.model2.EmoneyHistory
import app.model2.ListEmoneyHistory
import data.retrofit.appapi.EmoneyApi

class TransactionHistoryRepository(normalEndpointWithAuth: EmoneyApi) :
    DefaultEmoneyHistoryRepository(normalEndpointWithAuth) {

    /**
     * cardNo and pin are not checked, so any input gets the same history. A new list is built on
     * each call, so changes a caller makes do not carry over.
     */
    override suspend fun verifyPin(cardNo: String, pin: String): ListEmoneyHistory {
        val list = ArrayList<EmoneyHistory>()
        list.add(
            EmoneyHistory(
                "",
                "2022-02-23T12:34:56+09:00",
                "サンプル駅前店",
                "payment",
                2000,
                0
            )
        )
        list.add(
            EmoneyHistory(
                "",
                "2022-04-01T12:34:56+09:00",
                "サンプル本町店",
                "withdrawal",
                1700,
                500
            )
        )
        // This entry has the same timestamp as the next, so sorting by time alone cannot order
        // them.
        list.add(
            EmoneyHistory(
                "",
                "2022-04-02T12:34:56+09:00",
                "サンプル本町店",
                "payment",
                10500,
                100
            )
        )
        // null is passed for the last field, so that field is nullable and readers must handle it.
        list.add(
            EmoneyHistory(
                "",
                "2022-04-02T12:34:56+09:00",
                "サンプル中央店",
                "payment",
                10000,
                null
            )
        )
        return ListEmoneyHistory("1234", 3300, list)
    }
}
