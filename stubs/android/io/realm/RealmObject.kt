// Stand-in for Realm Java's io.realm.RealmObject (realm-android-library): Realm's native
// library is Android-only, so the app's Realm models are plain objects kept by the in-memory
// Realm stand-in of this folder.
package io.realm

/**
 * Has none of Realm's object methods, such as deleteFromRealm.
 */
abstract class RealmObject
