/*
 * Two stateless string functions.
 */
package app.util

/**
 * Card codes of the points server: a PIN or barcode comes hex-encoded, each character XOR-ed with
 * the card number's characters in turn.
 */
object NavigationHelper {
    fun combine(cardNo: String, code: String): String {
        if (cardNo.isEmpty()) return code
        // For example, card "12" and code "0303" give '1'(49) xor 3 = '2' and '2'(50) xor 3 = '1',
        // so "21". A non-hex pair throws NumberFormatException.
        return code.chunked(2).mapIndexed { i, hex -> (hex.toInt(16) xor cardNo[i % cardNo.length].code).toChar() }
            .joinToString("")
    }

    /** The PIN of a 13-digit card that the old app kept without one: its last four digits. */
    fun legacyPin(cardNo: String): String = cardNo.takeLast(4)
}
