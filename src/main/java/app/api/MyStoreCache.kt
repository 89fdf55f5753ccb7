/*
 * Extends MyStoreRepositoryImpl and keeps stores in the myStores list of this instance. replaceAll
 * fills that list, removeEntry deletes from it and snapshot hands it out. saveEntry only writes
 * its arguments to the debug log.
 */
package app.api

import android.util.Log
import app.account.data.MyStoreRepositoryImpl
import app.datastore.CardNumberRepository2
import app.datastore.StringCache
import data.retrofit.brainforce.BrainForceEndpoint
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import app.model2.MyStore
import selection.ValueStore

class MyStoreCache(
    brainForceEndpoint: BrainForceEndpoint,
    brainForceEndpointWithAuth: BrainForceEndpointWithAuth,
    thirteenDigitCardNoStore: CardNumberRepository2,
    myStoreDao: ValueStore,
    selectedMyStoreCodeStore: StringCache
) : MyStoreRepositoryImpl(
    brainForceEndpoint = brainForceEndpoint,
    brainForceEndpointWithAuth = brainForceEndpointWithAuth,
    thirteenDigitCardNoStore = thirteenDigitCardNoStore,
    myStoreDao = myStoreDao,
    selectedMyStoreCodeStore = selectedMyStoreCodeStore
) {
    val myStores = arrayListOf<MyStore>()
    /**
     * Searches from the end, so when store codes repeat only the last match is removed; an unknown
     * code leaves the list as is.
     */
    override suspend fun removeEntry(storeCode: String) {
        val index = myStores.indexOfLast { it.storeCode == storeCode }
        if (index != -1) {
            myStores.removeAt(index)
        }
    }

    override suspend fun mergeEntries(myStoreList: List<MyStore>) {
    }

    /**
     * Clears before adding, so afterwards myStores holds exactly the given items in their order.
     */
    override fun replaceAll(list: ArrayList<MyStore>) {
        myStores.clear()
        myStores.addAll(list)
    }

    /**
     * Nothing is stored here; the three values appear only in the debug log.
     */
    override suspend fun saveEntry(storeName: String, storeCode: String, tel: String) {
        Log.d("MY_STORE_RG_TEST", "myStore1: $storeName, myStore2: $storeCode, myStore3: $tel")
    }

    /**
     * Returns the live list rather than a copy, so later replaceAll or removeEntry calls change
     * what the caller holds.
     */
    override fun snapshot(): ArrayList<MyStore> {
        return myStores
    }
}
