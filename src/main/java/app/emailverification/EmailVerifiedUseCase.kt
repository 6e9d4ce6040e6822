package app.emailverification

import storage.LoginStorage

/**
 * Records that the member has been shown the verify-email popup, so it is not shown again.
 */
class EmailVerifiedUseCase(private val emailVerificationApi: LoginStorage) {
    operator fun invoke(): Boolean = emailVerificationApi.markEmailVerifiedPopupShown()
}
