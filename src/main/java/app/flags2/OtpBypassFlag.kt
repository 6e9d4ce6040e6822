package app.flags2

import app.storage.KeyValueStorage

/**
 * Whether the OTP setup may be skipped, kept in the app's storage (off until set; the OTP setup turns it off once
 * done).
 */
class OtpBypassFlag(private val storage: KeyValueStorage) : OtpBypassHandler {
    override fun isEnabled(): Boolean = storage.get<Boolean>(KEY) ?: false

    override fun setEnabled(bypassOtp: Boolean) {
        storage.put(bypassOtp, KEY)
    }

    private companion object {
        const val KEY = "otp_bypass"
    }
}
