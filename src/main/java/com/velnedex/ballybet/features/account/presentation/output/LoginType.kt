package com.velnedex.ballybet.features.account.presentation.output

/**
 * How a login that waits on the fit-to-play popup was started.
 */
enum class LoginType {
    BIOMETRIC_LOGIN,
    SMART_LOCK_LOGIN,
}
