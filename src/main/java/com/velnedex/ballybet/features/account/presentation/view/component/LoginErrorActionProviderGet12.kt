/*
 * Click action that does nothing when invoked and keeps no state.
 */
package com.velnedex.ballybet.features.account.presentation.view.component

internal object LoginErrorActionProviderGet12: () -> Unit {
    override fun invoke() = Unit
}
