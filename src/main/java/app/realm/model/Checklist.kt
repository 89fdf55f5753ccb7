package app.realm.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * All parameters default, giving Realm its no-argument constructor. memo_list starts as an empty
 * RealmList, never null.
 */
open class Checklist(
    order: Int = 0,
    name: String = "",
    memo_list: RealmList<TodoItem> = RealmList(),
    notes: String? = null,
    photo: Photo? = null
) : RealmObject() {
    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var order: Int = order

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var name: String = name

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var memo_list: RealmList<TodoItem> = memo_list

    /**
     * Only notes and photo may be null; the other fields always hold a value.
     */
    var notes: String? = notes
    var photo: Photo? = photo
}
