/*
 * Wraps one digest algorithm looked up by name. bytes is the output length, 32 for SHA-256.
 * supportsClone is probed once by cloning the prototype and discarding the copy.
 */
package hashing

import java.security.MessageDigest

/**
 * A message digest algorithm; [prototype] is cloned for each hash when the provider allows it.
 */
class DigestHashFunction(algorithm: String) {
    val prototype: MessageDigest = MessageDigest.getInstance(algorithm)
    val bytes: Int = prototype.digestLength
    val supportsClone: Boolean = runCatching { prototype.clone() }.isSuccess

    /** Feeds one digest; [done] is set once its hash has been taken. */
    class DigestHasher(val digest: MessageDigest, val bytes: Int) {
        var done = false

        fun update(input: ByteArray) = digest.update(input)
    }
}
