/*
 * Realm-stored to-do entry with a description, an integer priority and a completion flag. Its
 * defaults of empty text, zero and false give Realm a no-argument constructor.
 */
package app.realm.model

import io.realm.RealmObject

open class TodoItem(
    description: String = "",
    priority: Int = 0,
    isCompleted: Boolean = false
) : RealmObject() {
    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var priority: Int = priority

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var description: String = description

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    var isCompleted: Boolean = isCompleted
}
