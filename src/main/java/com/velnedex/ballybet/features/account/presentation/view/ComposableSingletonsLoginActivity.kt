/*
 * Holds a composable lambda that shows only the loading indicator.
 */
package com.velnedex.ballybet.features.account.presentation.view

import androidx.compose.runtime.Composable
import com.velnedex.ballybet.features.account.presentation.view.component.screen.LoadingIndicator

internal val loginActivityLambda: @Composable () -> Unit = {
    LoadingIndicator()
}
