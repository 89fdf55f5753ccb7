package app.realm.model

import io.realm.RealmObject

/**
 * Both fields default to empty strings, so an unset value reads as empty rather than null.
 */
open class Photo(
    image_path: String = "",
    created_at: String = ""
) : RealmObject() {
    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var image_path: String = image_path

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var created_at: String = created_at
}
