/*
 * Realm model for one store. Every constructor parameter has a default, so the class can also be
 * built with no arguments, and each field is a var copied from its parameter in the body.
 */
package app.realm.model

import io.realm.RealmObject

/**
 * Unset coordinates stay 0.0 instead of null, so a missing location looks like the point 0,0.
 */
open class Store(
    storeCode: String = "",
    storeName: String = "",
    address: String? = null,
    openTime: String? = null,
    closeTime: Double = 0.0,
    location: Double = 0.0,
    payableBelc: Boolean = false
) : RealmObject() {
    /**
     * The suppressions silence the inspections asking that these properties move into the
     * constructor or become private.
     */
    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var storeCode: String = storeCode

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var storeName: String = storeName

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var address: String? = address

    /**
     * Only address and openTime may be null.
     */
    var openTime: String? = openTime
    var closeTime: Double = closeTime
    var location: Double = location
    var payableBelc: Boolean = payableBelc
}
