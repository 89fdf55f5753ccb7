/*
 * Realm-stored photo record whose path and timestamp default to empty strings, giving Realm its
 * no-argument constructor.
 */
package app.realm.model

import io.realm.RealmObject

open class Photo(
    imagePath: String = "",
    createdAt: String = ""
) : RealmObject() {
    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var imagePath: String = imagePath

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var createdAt: String = createdAt
}
