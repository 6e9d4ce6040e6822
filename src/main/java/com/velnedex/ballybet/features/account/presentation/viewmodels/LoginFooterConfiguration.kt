package com.velnedex.ballybet.features.account.presentation.viewmodels

/**
 * The login footer's texts; either may be absent.
 */
data class LoginFooterConfiguration(
    val title: String?,
    val subtitle: String?,
)
