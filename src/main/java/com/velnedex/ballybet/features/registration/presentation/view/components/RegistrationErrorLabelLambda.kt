/*
 * Wraps a RegistrationErrorLabel in a composable lambda that captures the message and modifier, so
 * callers can pass it as slot content.
 */
package com.velnedex.ballybet.features.registration.presentation.view.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun registrationErrorLabelLambda(
    errorMessage: String,
    modifier: Modifier,
): @Composable () -> Unit = {
    RegistrationErrorLabel(
        modifier = modifier,
        text = errorMessage,
    )
}
