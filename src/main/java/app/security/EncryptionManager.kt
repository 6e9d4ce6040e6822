package app.security

import javax.crypto.Cipher

/**
 * Encrypts the biometric login token with a key that stays in the device key store.
 */
interface EncryptionManager {
    /**
     * A cipher ready to encrypt with the key, or null when the key store cannot give one.
     */
    fun getOrCreateCipher(): Cipher?

    /**
     * Returns the encrypted token and the initialisation vector, both in Base64.
     */
    fun encrypt(token: String): Pair<String, String>

    fun decrypt(encryptedToken: String, initializationVector: String): String
}
