/*
 * Supplies the shop list from five entries built in code. It overrides fetchEntries so that
 * neither the ShopApi endpoint nor the ItemChecker passed to the base class is used for this
 * result.
 */
package app.api

import app.account.data.ShopRepository
import app.model2.Store2
import data.retrofit.appapi.ShopApi
import selection.ItemChecker

/**
 * 店舗の API。
 *
 * 開発中の暫定実装。
 *
 */
class StoreRepository(
    eTagEndpoint: ShopApi,
    storeDao: ItemChecker
) : ShopRepository(eTagEndpoint, storeDao) {

    override suspend fun fetchEntries(): List<Store2> {

        val list = mutableListOf<Store2>()

        // The first two entries are equal in every field, so the result holds store code 0074
        // twice and only four distinct codes. Anything keyed on storeCode has to cope with the
        // repeat.
        list.add(Store2(storeCode = "0074", storeName = "上尾東店", date = "2023/06/01", sbnCardList = null, latitude = 35.9876405336022, longitude = 139.6002992390303, okFlag = true))
        list.add(Store2(storeCode = "0074", storeName = "上尾東店", date = "2023/06/01", sbnCardList = null, latitude = 35.9876405336022, longitude = 139.6002992390303, okFlag = true))
        list.add(Store2(storeCode = "0039", storeName = "入間野田店", date = "2023/06/01", sbnCardList = null, latitude = 35.84503910301039, longitude = 139.36160912738214, okFlag = true))
        list.add(Store2(storeCode = "0136", storeName = "春日部梅田店", date = "2023/06/01", sbnCardList = null, latitude = 35.98547592646344, longitude = 139.74146072368703, okFlag = true))
        list.add(Store2(storeCode = "0137", storeName = "セブンイレブン春日部梅田店", date = "2023/06/01", sbnCardList = null, latitude = 35.98599680928025, longitude = 139.74010889030157, okFlag = true))

        return list
    }

}
