package app.realm.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * All parameters default, giving Realm its no-argument constructor. items starts as an empty
 * RealmList, never null.
 */
open class Checklist(
    id: Int = 0,
    title: String = "",
    items: RealmList<TodoItem> = RealmList(),
    createdAt: String? = null,
    photo: Photo? = null
) : RealmObject() {
    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var id: Int = id

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var title: String = title

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var items: RealmList<TodoItem> = items

    /**
     * Only createdAt and photo may be null; the other fields always hold a value.
     */
    var createdAt: String? = createdAt
    var photo: Photo? = photo
}
