package app.realm.model

import io.realm.RealmObject

/**
 * Unset coordinates stay 0.0 instead of null, so a missing location looks like the point 0,0.
 */
open class Store2(
    store_code: String = "",
    store_name: String = "",
    address: String? = null,
    phone: String? = null,
    latitude: Double = 0.0,
    longitude: Double = 0.0,
    favorite: Boolean = false
) : RealmObject() {
    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var store_code: String = store_code

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var store_name: String = store_name

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var address: String? = address

    /**
     * Only address and phone may be null.
     */
    var phone: String? = phone
    var latitude: Double = latitude
    var longitude: Double = longitude
    var favorite: Boolean = favorite
}
