/*
 * Each byte becomes two hex digits, so the bytes 0x0A and 0xFF give "0aff", and 32 bytes give 64
 * characters.
 */
package hashing

/**
 * A hash value, written as lower-case hex.
 */
abstract class DigestHashCode {
    class ByteArrayHashCode(private val bytes: ByteArray) : DigestHashCode() {
        override fun toString(): String = bytes.joinToString("") { "%02x".format(it) }
    }
}
