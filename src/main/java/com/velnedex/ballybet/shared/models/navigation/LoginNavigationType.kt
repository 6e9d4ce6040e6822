/*
 * Lists the reasons for opening login as Parcelable singletons, so one can travel in a Bundle.
 */
package com.velnedex.ballybet.shared.models.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over these five objects needs no else branch.
 */
sealed interface LoginNavigationType : Parcelable {
    @Parcelize
    object Timeout : LoginNavigationType
    @Parcelize
    object Default : LoginNavigationType
    @Parcelize
    object OnLogout : LoginNavigationType
    @Parcelize
    object ConcurrentDetected : LoginNavigationType
    @Parcelize
    object SessionExpiredDetected : LoginNavigationType
}
