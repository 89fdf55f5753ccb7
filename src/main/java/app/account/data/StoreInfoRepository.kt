/*
 * Fetches the store list from the BrainForce search API and turns each entry into a
 * MyStoreSetting, with null text fields replaced by empty strings. It then merges that list with
 * the locally selected Store records by store code. Each API store is copied, and belcpayAvailable
 * is set from a matching local Store's payableBelc, or false when none matches. HTTP errors go
 * through ApiErrorMapper and timeouts become EmptyRequestException. The merge helpers live in the
 * companion object and read no instance state.
 */
package app.account.data

import api.ProfileRepository
import app.api.error.EmptyRequestException
import app.model2.MyStoreSetting
import app.realm.model.Store
import app.api.errormapping.ApiErrorMapper
import jp.lantelix.data.datasources.retrofit.brainforce.request.StoreInfoSearchRequest
import data.retrofit.brainforce.BrainForceEndpoint
import retrofit2.HttpException
import java.net.SocketTimeoutException
import selection.ItemChecker

/**
 * 店舗情報のリポジトリクラス
 *
 * [brainForceEndpoint]から取得したAPIデータのリストを、AndroidOSのローカルデータを参照し、
 * 選択された店舗であるかに区別するために、選択情報をマップする。
 *
 * @property brainForceEndpoint BrainForceAPIを実行するオブジェクト
 * @property storeDao 店舗のローカルDBのDAOオブジェクト
 */
class StoreInfoRepository(
    private val brainForceEndpoint: BrainForceEndpoint,
    private val storeDao: selection.ItemChecker
) : api.ProfileRepository {
    /**
     * 店舗の一覧情報を取得する
     *
     * APIをリクエストしてから、アプリ内で保持しているデータの結合を行い、一覧情報を返す。
     */
    override suspend fun loadProfiles(): List<MyStoreSetting>{
        return try {
            val response = brainForceEndpoint.searchStores(StoreInfoSearchRequest(null, null, system_id = "BLC-App"))
            // The cast is needed because matchStoresToSelections takes an ArrayList, while map's
            // result is declared as List.
            val storeApiResultList = response.storeList.map { store ->
                MyStoreSetting(
                    storeCode = store.storeCode.orEmpty(),
                    storeName = store.storeName.orEmpty(),
                    address1 = store.address1.orEmpty(),
                    address2 = store.address2.orEmpty(),
                    address3 = store.address3.orEmpty(),
                    phoneNumber = store.phoneNumber.orEmpty(),
                    businessOpen = store.businessOpen.orEmpty(),
                    businessClose = store.businessClose.orEmpty(),
                    delishKitchenId = store.delishKitchenId.orEmpty(),
                    parkingNum = store.parkingNum.orEmpty(),
                )
            } as ArrayList<MyStoreSetting>
            // selectedItems is passed on as it is; if it is null, matchStoresToSelections returns
            // an empty list.
            val selectedStoreList = storeDao.selectedItems

            matchStoresToSelections(apiStores = storeApiResultList, dbStores = selectedStoreList)

        } catch (e: HttpException) {
            // HTTP failures are thrown as whatever ApiErrorMapper.map returns, unlike login in
            // AppTokenRepositoryImpl, which builds HttpClientException itself.
            throw ApiErrorMapper.map(e)
        } catch (e: SocketTimeoutException) {
            // A timeout with a null message yields an empty message, the same as in login.
            throw EmptyRequestException(e.message.orEmpty())
        }
    }

    /**
     * Both helpers work only on their arguments, so they can be exercised without an endpoint or a
     * DAO.
     */
    companion object {
        /**
         * 店舗情報をコピーし、お気に入り状態を選択店舗のデータから設定する
         *
         * @return [e]のお気に入り状態を反映した店舗情報([e]がnullの場合はお気に入りではない)
         */
        fun copyWithSelection(t: MyStoreSetting, e: Store?): MyStoreSetting {
            // Every field is copied. belcpayAvailable comes from e and is false when e is null.
            return MyStoreSetting(
                storeCode = t.storeCode,
                storeName = t.storeName,
                address1 = t.address1,
                address2 = t.address2,
                address3 = t.address3,
                phoneNumber = t.phoneNumber,
                businessClose = t.businessClose,
                businessOpen = t.businessOpen,
                delishKitchenId = t.delishKitchenId,
                parkingNum = t.parkingNum,
                latitude = t.latitude,
                longitude = t.longitude,
                belcpayAvailable = e?.payableBelc ?: false
            )
        }
        /**
         * API、ローカルDBの店舗情報をそれぞれ結合し、一覧情報を返す
         *
         */
        fun matchStoresToSelections(
            apiStores: ArrayList<MyStoreSetting>,
            dbStores: List<Store>?
        ): ArrayList<MyStoreSetting> {
            // A new list is built. Its order follows apiStores, and several matches for one API
            // store appear in dbStores order.
            return arrayListOf<MyStoreSetting>().apply {
                // Example: apiStores codes A, B with dbStores codes B, B gives A (belcpayAvailable
                // false) followed by two B entries. With null dbStores nothing is added, and with
                // an empty dbStores every API store is added once with false.
                apiStores.forEach { t1 ->
                    dbStores?.let { list ->
                        if (!list.any { t1.storeCode == it.storeCode }) {
                            // An API store with no local match is still kept, with
                            // belcpayAvailable false.
                            add(copyWithSelection(t1, null))
                        }
                        list.forEach { t2 ->
                            if (t1.storeCode == t2.storeCode) {
                                // Each matching Store adds its own copy, so a store code repeated
                                // in dbStores repeats the entry.
                                add(
                                    copyWithSelection(
                                        t = t1,
                                        e = t2
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
