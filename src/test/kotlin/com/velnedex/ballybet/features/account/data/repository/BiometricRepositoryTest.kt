package com.velnedex.ballybet.features.account.data.repository

import app.account.entity.LoginFormInputEntity
import com.velnedex.ballybet.features.account.data.repository.biometric.BiometricRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BiometricRepositoryTest {

    private val storage = FakeLoginStorage()
    private val repository = BiometricRepository(FakeLoginApi(), FakeEncryption(), storage)

    @Test
    fun `a generated token is stored encrypted and decrypts back`() = runBlocking {
        repository.generateBiometricToken(LoginFormInputEntity("player", "secret", null))

        assertEquals("tnirpregnif" to "iv", storage.token)
        assertEquals("fingerprint", repository.getDecryptedBiometricToken())
    }

    @Test
    fun `a token that no longer decrypts is dropped`() = runBlocking {
        storage.token = "tnirpregnif" to "stale"

        assertEquals("", repository.getDecryptedBiometricToken())
        assertFalse(storage.hasBiometricToken())
    }
}
