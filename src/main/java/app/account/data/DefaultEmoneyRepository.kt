/*
 * Keeps an e-money balance in a local RecordSource and fetches fresh balances from the
 * authenticated EmoneyApi. storeDevice and loadDevice only touch the store, converting between
 * EmoneyBalance and the string fields it holds, while registerDevice only calls the network and
 * never stores its result, so a caller must pass that result to storeDevice to persist it.
 */
package app.account.data

import api.DeviceRepository
import app.datastore.RecordSource
import app.model2.EmoneyBalance
import data.retrofit.appapi.EmoneyApi
import jp.lantelix.data.datasources.retrofit.appapi.v1.request.FetchEmoneyRequest
import jp.lantelix.data.datasources.retrofit.appapi.v1.response.FetchEmoneyBalanceResponse

open class DefaultEmoneyRepository(
    private val emoneyStore: RecordSource,
    private val normalEndpointWithAuth: EmoneyApi
) : DeviceRepository {

    override suspend fun storeDevice(newValue: EmoneyBalance) {
        emoneyStore.storeBalance(newValue)
    }

    override suspend fun loadDevice(): EmoneyBalance {
        return emoneyStore.readBalance()
    }

    /**
     * oldValue is sent as the card number and newValue as the PIN.
     */
    override suspend fun registerDevice(oldValue: String, newValue: String): EmoneyBalance {
        return requestBalance(oldValue, newValue)
    }

    private suspend fun RecordSource.readBalance(): EmoneyBalance {
        return EmoneyBalance(
            // An empty stored balance counts as zero
            balance = if (getEmoney().isNullOrEmpty()) 0 else getEmoney().toInt(),
            expiresDate = getEmoneyExpiredAt(),
            updatedAt = getEmoneyUpdatedAt() ?: ""
        )
    }

    private suspend fun RecordSource.storeBalance(balance: EmoneyBalance) {
        // The balance is stored as text and readBalance parses it back with toInt, so 1500 is
        // written as "1500" and read back as 1500.
        setEmoney(balance.balance.toString())
        setEmoneyExpiredAt(balance.expiresDate ?: "")
        setEmoneyUpdatedAt(balance.updatedAt)
    }

    private suspend fun requestBalance(cardNo: String, pin: String): EmoneyBalance {
        val response = AuthFacade.runAuthenticated("loadEmoneyBalance") {
            normalEndpointWithAuth.fetchEmoneyBalance(FetchEmoneyRequest(cardNo = cardNo, pin = pin))
        } as FetchEmoneyBalanceResponse

        return EmoneyBalance(response.balance, response.expiresDate, response.updatedAt)
    }

}
