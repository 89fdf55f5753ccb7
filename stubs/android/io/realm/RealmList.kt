// Stand-in for Realm Java's io.realm.RealmList: a plain list of the objects it holds.
package io.realm

class RealmList<E> : ArrayList<E>()
