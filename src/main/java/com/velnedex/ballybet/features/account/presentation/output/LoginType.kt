package com.velnedex.ballybet.features.account.presentation.output

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a login that waits on the fit-to-play popup was started. Parcelable, as it travels in the
 * popup's arguments.
 */
@Parcelize
enum class LoginType : Parcelable {
    BIOMETRIC_LOGIN,
    SMART_LOCK_LOGIN,
}
