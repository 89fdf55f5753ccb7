/*
 * Signs a user in with a salted, iterated digest of their password and copies card registration
 * data into local card storage. putPair reads the device id and a salt for the identifier, hashes
 * the password locally, then calls the issue API in three steps, each using values from the first
 * response. reset looks up the current card and fetches its registration record. It then writes
 * the card number, barcode, PIN and store choices through the card and account repositories.
 */
package app.usecase

import api.CardApiClient
import api.CardIssueApi
import api.CardRegistrationApi
import api.ErrorMapper
import api.StringSource
import hashing.DigestFunctions
import hashing.DigestHashCode
import hashing.DigestHashFunction
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

class PasswordChangeHandler(
    val loginRepository: CardIssueApi,
    val accountRepository: CardRegistrationApi,
    val deviceIdRepository: StringSource,
    val passwordHashSaltRepository: ErrorMapper,
    val pointCardRepository: CardApiClient,
) : CredentialStore {
    override suspend fun putPair(identifier: String, value: String) {
        val deviceId = deviceIdRepository.readString()
        // The salt comes from mapError keyed by the identifier, so each identifier hashes with its
        // own value.
        val ctx = passwordHashSaltRepository.mapError(identifier)
        val distHashed = hashPassword(value, ctx)
        // Only the hash is sent, never the plain password. The token and card number in this
        // result feed the next two calls, so those calls must come after it.
        val loginResult = loginRepository.submitIssueRequest(identifier, distHashed, deviceId)
        loginRepository.issueCard(loginResult.brainForceToken)
        loginRepository.checkIssueStatus(loginResult.pointCardNo)
    }

    override suspend fun reset() {
        val cardCode = loginRepository.fetchCardList()
        val profile = accountRepository.fetchRegistrationStatus(cardCode)
        // The sixteen-digit card number is cleared only when the fetched registration matches the
        // listed card. The registration writes below run in either case.
        if (cardCode == profile.cardNo) {
            pointCardRepository.clearSixteenDigitCardNo()
        }
        pointCardRepository.registerCardNo(profile.cardNo)
        pointCardRepository.saveBarcodeInfo(profile.barcodeInfo)
        accountRepository.registerCard(profile.pinCode)
        accountRepository.submitCardDetails(profile.myStore1, profile.myStore2, profile.myStore3)
    }

    // Digest of the salt followed by 3001 rounds of the plain text, as hex.
    private fun hashPassword(plainText: String, salt: String): String {
        val hashFunction = DigestFunctions.Holder.DEFAULT
        val prototype = hashFunction.prototype
        var hasher: DigestHashFunction.DigestHasher? = null
        // Cloning the prototype skips a provider lookup. If cloning throws, hasher stays null and
        // the code falls through to getInstance.
        if (hashFunction.supportsClone) {
            try {
                hasher = DigestHashFunction.DigestHasher(prototype.clone() as MessageDigest, hashFunction.bytes)
            } catch (e: CloneNotSupportedException) {
                // falls back to a fresh digest instance below
            }
        }
        if (hasher == null) {
            val digest = try {
                MessageDigest.getInstance(prototype.algorithm)
            } catch (e: NoSuchAlgorithmException) {
                throw AssertionError(e)
            }
            hasher = DigestHashFunction.DigestHasher(digest, hashFunction.bytes)
        }
        hasher.update(salt.toByteArray(Charsets.UTF_8))
        for (i in 1 until 3001) {
            hasher.update(plainText.toByteArray(Charsets.UTF_8))
        }
        hasher.update(plainText.toByteArray(Charsets.UTF_8))
        // Marks the hasher as used so that no further updates or digests can be taken from it.
        check(!hasher.done) { "Cannot re-use a Hasher after calling hash() on it" }
        hasher.done = true
        val digest = hasher.digest
        val digestLength = digest.digestLength
        val bytes = digest.digest()
        // The digest is cut to hasher.bytes only when that differs from the full length. For
        // example, a 32-byte digest with bytes set to 16 keeps the first 16 bytes.
        val hashCode: DigestHashCode = if (hasher.bytes == digestLength) {
            DigestHashCode.ByteArrayHashCode(bytes)
        } else {
            DigestHashCode.ByteArrayHashCode(Arrays.copyOf(bytes, hasher.bytes))
        }
        return hashCode.toString()
    }
}
