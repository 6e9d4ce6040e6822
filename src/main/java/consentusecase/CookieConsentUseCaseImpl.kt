package consentusecase

import consent.CookieConsentUseCase
import consentdata.CookieConsentRepository
import logging.Logger
import network.NetworkResult

/**
 * Run once the user's cookie choices are saved: sends them to the backend. A failed request is
 * logged and not retried; the choices stay saved on the device and go with every later request.
 */
class CookieConsentUseCaseImpl(private val cookieConsentRepository: CookieConsentRepository) : CookieConsentUseCase {
    override suspend fun execute() {
        val result = cookieConsentRepository.sendCookieConsent()
        if (result is NetworkResult.Failure) {
            Logger.e("Failed to send the cookie consent: ${result.error.message}")
        }
    }
}
