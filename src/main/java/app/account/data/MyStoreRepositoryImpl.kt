/*
 * Keeps the user's my-store list and selected store code in local stores, and syncs the list with
 * the store search and my-store APIs. Local reads and writes go through myStoreDao, with snapshot
 * and replaceAll converting between MyStore and LabeledItem, while the selected code goes through
 * selectedMyStoreCodeStore. mergeEntries re-fetches the full store list and keeps only the given
 * stores that it finds. saveEntry sends three store codes with the saved card number to the
 * authenticated endpoint and writes nothing locally.
 */
package app.account.data

import api.LocalCache
import app.api.error.EmptyRequestException
import app.datastore.CardNumberRepository2
import app.datastore.StringCache
import app.model2.MyStore
import app.model2.StoreInfo
import app.realm.model.LabeledItem
import data.retrofit.brainforce.BrainForceEndpoint
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import app.api.errormapping.ApiErrorMapper
import jp.lantelix.data.datasources.retrofit.brainforce.request.MyStoreInfoRequest
import jp.lantelix.data.datasources.retrofit.brainforce.request.StoreInfoSearchRequest
import retrofit2.HttpException
import selection.ValueStore
import java.net.SocketTimeoutException

open class MyStoreRepositoryImpl(
    private val brainForceEndpoint: BrainForceEndpoint,
    private val brainForceEndpointWithAuth: BrainForceEndpointWithAuth,
    private val thirteenDigitCardNoStore: CardNumberRepository2,
    private val myStoreDao: ValueStore,
    private val selectedMyStoreCodeStore: StringCache
) : LocalCache {
    override fun snapshot(): ArrayList<MyStore> {
        val items = myStoreDao.getItems()
        return ArrayList<MyStore>()
            .apply {
                // A null result from getItems yields an empty list rather than null.
                items?.forEach { item ->
                    add(
                        MyStore(
                            storeCode = item.storeCode,
                            storeName = item.storeName,
                            delishKitchenId = item.delishKitchenId
                        )
                    )
                }
            }
    }

    final override suspend fun loadLastValue(): String? =
        selectedMyStoreCodeStore.getSelectedStoreCode()

    override fun replaceAll(cache: ArrayList<MyStore>) {
        val entities = cache.toMyStoreEntities()
        myStoreDao.setItems(entities)
    }

    /**
     * Writes the given string through myStoreDao.setName; there is no lookup and no result.
     */
    override fun contains(cache: String) {
        myStoreDao.setName(cache)
    }

    override suspend fun mergeEntries(cache: List<MyStore>) {
        fetchAndMergeMyStores(cache)
    }

    override suspend fun removeEntry(cache: String) {
        selectedMyStoreCodeStore.setSelectedStoreCode(cache)
    }

    override suspend fun saveEntry(cache: String, key: String, value: String) {
        requestMyStoreInfo(cache, key, value)
    }

    /**
     * Errors from searchStores are not caught here, unlike in requestMyStoreInfo. Example: given
     * stores A and B where the search returns only A, the saved list holds A alone, with the name
     * and id taken from the search. Order follows apiMyStores, and if a code appears twice in the
     * search, find keeps the first.
     */
    private suspend fun fetchAndMergeMyStores(apiMyStores: List<MyStore>) {
        val storeListResponse =
            brainForceEndpoint.searchStores(
                StoreInfoSearchRequest(null, null, system_id = "BLC-App")
            )

        // API レスポンスを店舗情報モデルへ変換
        val storeInfoList: List<StoreInfo> =
            storeListResponse.storeList.map { store ->
                StoreInfo(
                    storeCode = store.storeCode ?: "",
                    storeName = store.storeName ?: "",
                    postalCode = store.address1 ?: "",
                    prefectureName = store.address2 ?: "",
                    cityName = store.address3 ?: "",
                    tel = store.phoneNumber ?: "",
                    openingTime = store.businessOpen ?: "",
                    closingTime = store.businessClose ?: "",
                    delishKitchenId = store.delishKitchenId ?: "",
                    parkingNum = store.parkingNum ?: ""
                )
            }

        // API マイストア情報とマージ
        val processedMyStoreInfo =
            apiMyStores.mapNotNullTo(ArrayList()) { myStoreInfo ->
                storeInfoList.find { it.storeCode == myStoreInfo.storeCode }?.let {
                    MyStore(
                        storeCode = myStoreInfo.storeCode,
                        storeName = it.storeName,
                        delishKitchenId = it.delishKitchenId
                    )
                }
            }
        // Replaces the stored list with the merged result; when no code matches, an empty list is
        // passed to setItems.
        myStoreDao.setItems(processedMyStoreInfo.toMyStoreEntities())
    }

    private suspend fun requestMyStoreInfo(
        myStoreCode1: String,
        myStoreCode2: String,
        myStoreCode3: String
    ) {
        val thirteenDigitCardNo =
            thirteenDigitCardNoStore.getCardNumber()
        // saveEntry passes its three arguments in order, so cache, key and value become myStore1,
        // myStore2 and myStore3.
        val request =
            MyStoreInfoRequest(
                pointCardNo = thirteenDigitCardNo,
                myStore1 = myStoreCode1,
                myStore2 = myStoreCode2,
                myStore3 = myStoreCode3,
                systemId = "BLC-App"
            )
        try {
            // The response is discarded; success means only that no exception was thrown.
            brainForceEndpointWithAuth.getMyStoreInfo(request)
        } catch (e: HttpException) {
            // HTTP errors are mapped through ApiErrorMapper, and timeouts become
            // EmptyRequestException with the message or an empty string. Any other exception
            // passes through unchanged.
            throw ApiErrorMapper.map(e)
        } catch (e: SocketTimeoutException) {
            throw EmptyRequestException(msg = e.message ?: "")
        }
    }

    private fun ArrayList<MyStore>.toMyStoreEntities(): ArrayList<LabeledItem> {
        return this.mapTo(ArrayList()) { myStoreInfo ->
            LabeledItem(
                storeCode = myStoreInfo.storeCode,
                storeName = myStoreInfo.storeName,
                delishKitchenId = myStoreInfo.delishKitchenId
            )
        }
    }
}
