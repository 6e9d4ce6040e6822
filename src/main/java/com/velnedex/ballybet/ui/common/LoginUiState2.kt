/*
 * Each variant pairs a SoldaVan state with a header login state, so logged-in and logged-out parts
 * can never be mixed.
 */
package com.velnedex.ballybet.ui.common

import soldavan.SoldaVanState
import uievents.LoginState

sealed class LoginUiState {
    abstract val headerState: LoginState
    abstract val soldaVanState: SoldaVanState

    /**
     * The header defaults to LoginState.LoggedOut, so only the SoldaVan state has to be supplied.
     */
    data class LoggedOut(
        override val soldaVanState: SoldaVanState.SoldaVanLoggedOutState,
        override val headerState: LoginState.LoggedOut = LoginState.LoggedOut
    ) : LoginUiState()

    data class LoggedIn(
        override val soldaVanState: SoldaVanState.SoldaVanLoggedInState,
        override val headerState: LoginState.LoggedIn,
    ) : LoginUiState()
}
