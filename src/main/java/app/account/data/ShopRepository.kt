/*
 * Moves store data between three forms: the ShopApi response, the Store2 model, and the
 * app.realm.model.Store entity handled by an ItemChecker. fetchEntries downloads the store list
 * and maps it to Store2. saveEntries converts Store2 values to entities and passes them to the
 * checker's validate, and getEntries reads the checker's selected items back as Store2.
 * saveEntries and getEntries are final and do not suspend, while fetchEntries is the only network
 * call.
 */
package app.account.data

import java.net.SocketTimeoutException

import api.HistoryRepository
import app.api.errormapping.ApiErrorParser
import retrofit2.HttpException
import app.api.error.EmptyRequestException
import app.api.error.HttpClientException
import app.model2.Store2
import data.retrofit.appapi.ShopApi
import selection.ItemChecker

open class ShopRepository(private val eTagEndpoint: ShopApi, private val storeDao: ItemChecker): HistoryRepository {

    final override fun saveEntries(data: List<Store2>) {
        // Each Store2 becomes one entity with the same seven fields, keeping the input order. An
        // empty input gives an empty list passed to validate.
        val storeList = data.map {
            app.realm.model.Store(
                storeCode = it.storeCode,
                storeName = it.storeName,
                address = it.address,
                openTime = it.openTime,
                closeTime = it.closeTime,
                location = it.location,
                payableBelc = it.payableBelc
            )
        }
        storeDao.validate(storeList)
    }

    final override fun getEntries(): ArrayList<Store2>? {
        // If getSelectedItems returns null, the result is null, not an empty list. Otherwise each
        // item is copied field by field into a new ArrayList.
        val storeList = storeDao.getSelectedItems()?.mapTo(ArrayList()) {
            Store2(
                storeCode = it.storeCode,
                storeName = it.storeName,
                address = it.address,
                openTime = it.openTime,
                closeTime = it.closeTime,
                location = it.location,
                payableBelc = it.payableBelc
            )
        }

        return storeList
    }

    /**
     * There is no withContext here, so the call runs on the caller's dispatcher. HttpException
     * becomes HttpClientException, carrying the request URL and detail code parsed from it.
     */
    override suspend fun fetchEntries(): List<Store2> = try {

    val connection = eTagEndpoint.fetchShops()

    // Each DTO in storeList yields exactly one Store2, in response order.
    connection.storeList.map { dto ->
        Store2(
            storeCode = dto.storeCode,
            storeName = dto.storeName,
            address = dto.businessOpen,
            openTime = dto.businessClose,
            closeTime = dto.latitude,
            location = dto.longitude,
            payableBelc = dto.belcpayAvailable
        )
    }
} catch (e: HttpException) {
    // The HTTP status code and the message, empty when absent, are kept alongside the parsed URL
    // and detail code.
    throw HttpClientException(
        ApiErrorParser.requestUrl(e),
        ApiErrorParser.detailCode(e),
        e.code(),
        e.message ?: ""
    )
} catch (e: SocketTimeoutException) {
    // A timeout becomes EmptyRequestException, with an empty message when the exception has none.
    throw EmptyRequestException(e.message ?: "")
}
}
