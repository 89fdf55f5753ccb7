/*
 * Shares one SHA-256 DigestHashFunction, built when Holder is first accessed.
 */
package hashing

/**
 * The digest that login passwords are hashed with.
 */
object DigestFunctions {
    object Holder {
        val DEFAULT = DigestHashFunction("SHA-256")
    }
}
