// Stand-in for Realm Java's io.realm.RealmConfiguration: names the in-memory database that
// Realm.getDefaultInstance() opens.
package io.realm

/**
 * The schema version is kept but unused here; no migration runs.
 */
class RealmConfiguration private constructor(val realmFileName: String, val schemaVersion: Long) {
    class Builder {
        private var name = "default.realm"
        private var version = 0L
        fun name(name: String) = apply { this.name = name }
        fun schemaVersion(version: Long) = apply { this.version = version }
        fun build() = RealmConfiguration(name, version)
    }
}
