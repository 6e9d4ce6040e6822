/*
 * Obtains a biometric login token from the login service, stores it only in encrypted form in
 * loginStorage, and returns the decrypted value on request. generateBiometricToken sends username,
 * password and the remember flag. authenticateWithBiometricToken sends a decrypted token. Both
 * methods map the response, and when it carries a token they encrypt it and store it.
 * getDecryptedBiometricToken reads the stored value back, so it can yield a token only after one
 * of the other two methods has saved one.
 */
package com.velnedex.ballybet.features.account.data.repository.biometric

import account.mapper.MemberMapper
import account.mapper.NullableResultMapper
import api.envelopes.BiometricRequestEnvelope
import api.envelopes.LoginFormInputEnvelope
import app.account.entity.BiometricTokenInputEntity
import app.account.entity.LoginFormInputEntity
import app.account.entity.ResponseEntity
import app.account.entity.BiometricResponseEntity
import app.security.EncryptionManager
import storage.LoginStorage
import login.Composer

class BiometricRepository(
    private val loginApi: Composer,
    private val encryptionApi: EncryptionManager,
    private val loginStorage: LoginStorage
) {
    suspend fun authenticateWithBiometricToken(
        input: BiometricTokenInputEntity
    ): ResponseEntity {
        val envelope = BiometricRequestEnvelope(
            input.decryptedToken,
            input.rememberJwtToken
        )
        val response = loginApi.loginWithFingerprintId(envelope)
        val result = MemberMapper.map(response)
        // Storage changes only when the mapped member has a fingerprint token, and the mapped
        // result is returned either way.
        result.memberEntity?.fingerprintTokenId?.let { token ->
            val encryptedToken = encryptionApi.encrypt(token)
            loginStorage.setBiometricToken(encryptedToken)
        }
        return result
    }

    suspend fun generateBiometricToken(input: LoginFormInputEntity) {
        val envelope = LoginFormInputEnvelope(
            input.username,
            input.password,
            input.rememberMfaJwt
        )
        val response = loginApi.generateFingerprintIdToken(envelope)
        val result: BiometricResponseEntity = NullableResultMapper.INSTANCE.map(response)
        result.token?.let { token ->
            val encryptedToken = encryptionApi.encrypt(token)
            loginStorage.setBiometricToken(encryptedToken)
        }
    }

    /**
     * Returns an empty string rather than null, both when no token is stored and when decryption
     * throws; on a decryption failure the stored token is also cleared.
     */
    suspend fun getDecryptedBiometricToken(): String {
        if (!loginStorage.hasBiometricToken()) {
            return ""
        }
        // The stored value is a pair, and its first and second parts are both passed to decrypt.
        val encryptedToken = loginStorage.getBiometricToken() ?: return ""
        return try {
            encryptionApi.decrypt(encryptedToken.first, encryptedToken.second)
        } catch (exception: Exception) {
            // A stored token that can no longer be decrypted is dropped
            loginStorage.clearBiometricToken()
            ""
        }
    }
}
