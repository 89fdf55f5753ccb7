/*
 * Subclass of CardNumberRepositoryImpl that returns a fixed Account for registration status. Card
 * registration and detail submission defer to the parent first, then read back state to build
 * strings that are discarded. The five constructor arguments pass to the parent in the same order.
 * Because myStoreDao is a plain constructor parameter, its use inside a method resolves to the
 * parent's member of that name.
 */
package app.api

import app.account.data.CardNumberRepositoryImpl
import app.datastore.CardNumberRepository2
import app.datastore.CardNumberStore
import app.datastore.DeviceIdRepository
import app.model2.Account
import data.retrofit.brainforce.BrainForceEndpointWithAuth
import selection.ValueStore

class LoginTestRepository(
    brainForceEndpointWithAuth: BrainForceEndpointWithAuth,
    sixteenDigigCardNoStoreContract: CardNumberStore,
    thirteenDigitCardNoStoreContract: CardNumberRepository2,
    pinNoStore: DeviceIdRepository,
    myStoreDao: ValueStore,
) : CardNumberRepositoryImpl(
    brainForceEndpointWithAuth,
    sixteenDigigCardNoStoreContract,
    thirteenDigitCardNoStoreContract,
    pinNoStore,
    myStoreDao
) {

    /**
     * cardNo is ignored and the parent is not consulted, so each call returns the same Account.
     */
    override suspend fun fetchRegistrationStatus(cardNo: String): Account {
        return Account("1234567890123456", "abcd", "12345678901234567890", "1234", "2345", "3456")
    }

    override suspend fun registerCard(cardNo: String) {
        // The parent registers first, so resolveCardNumber runs only after registration has
        // finished without throwing.
        super.registerCard(cardNo)
        // r is used only to build the discarded text below.
        val r = resolveCardNumber()
        // Debug text for tag LOGIN_TEST; it is not output anywhere.
        "ピン番号: $r"
    }

    override suspend fun submitCardDetails(cardNo: String?, pinCode: String?, barcodeInfo: String?) {
        super.submitCardDetails(cardNo, pinCode, barcodeInfo)
        // Takes the store codes of the first three stored items, if any.
        val v = myStoreDao.getItems()?.let { items ->
            var v1: String? = null
            var v2: String? = null
            var v3: String? = null
            // All items are visited, but only indices 0 to 2 assign. With two items the result is
            // Triple(a, b, null), and items past the third are ignored.
            items.forEachIndexed { index, item ->
                when (index) {
                    0 -> v1 = item.storeCode
                    1 -> v2 = item.storeCode
                    2 -> v3 = item.storeCode
                }
            }
            Triple(v1, v2, v3)
        }
        // v is null only when getItems returns null. An empty list still gives a non-null Triple
        // of three nulls.
        if (v != null) {
            // Debug text for tag LOGIN_TEST; it is not output anywhere.
            "マイストア: ${v.first} ${v.second} ${v.third}"
        }
    }
}
