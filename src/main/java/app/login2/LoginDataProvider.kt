package app.login2

/**
 * Gives the login data kept on the device: the remembered MFA token that the OTP step stores, sent with the
 * next login so this device can skip the second factor (empty when none is kept).
 */
interface LoginDataProvider {
    operator fun invoke(): String
}
