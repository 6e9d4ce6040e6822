/*
 * Declares the account operations that callers can invoke: three plain functions (getOtpToken,
 * hasPendingOtp, reset) and nine suspending ones that take input entities, five of which return a
 * ResponseEntity.
 */
package app.account.api

import app.account.entity.BiometricTokenInputEntity
import app.account.entity.LoginFormInputEntity
import app.account.entity.ResponseEntity
import app.account.entity.VerifyOtpInputEntity
import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersInputEntity
import com.velnedex.ballybet.features.account.domain.models.ResendOtpRequest

interface AccountApi {

    fun getOtpToken(): String

    suspend fun submitForm(
        form: LoginFormInputEntity
    ): ResponseEntity

    suspend fun updateSettings(input: VerifyOtpInputEntity): ResponseEntity

    /**
     * Returns nothing, so a failure can reach the caller only as an exception.
     */
    suspend fun saveForm(input: LoginFormInputEntity)

    suspend fun getFitToPlayConfigurations(): FitToPlayConfigurationsEntity

    suspend fun fetchReference(): String

    suspend fun submitRequest(input: BiometricTokenInputEntity): ResponseEntity

    suspend fun verifyAnswers(input: VerifyAnswersInputEntity): ResponseEntity

    suspend fun resendOtp(request: ResendOtpRequest): ResponseEntity

    fun hasPendingOtp(): Boolean

    /**
     * Returns Any?, so callers must check or cast the result themselves.
     */
    suspend fun submitOtp(otp: String): Any?

    fun reset()
}
