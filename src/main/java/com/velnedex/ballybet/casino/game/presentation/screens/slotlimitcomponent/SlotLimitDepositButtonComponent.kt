/*
 * Draws an accent-coloured button with bold deposit-limit text, and each click calls
 * onDepositClicked on the supplied SlotLimitViewModelInputs. The button holds no state, and its
 * size and placement come only from the caller's modifier.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.velnedex.ballybet.casino.R
import com.velnedex.compose.theme.BallyTheme
import viewmodel.SlotLimitViewModelInputs

@Composable
fun DepositButton(viewModelInputs: SlotLimitViewModelInputs, modifier: Modifier){
    Button(
        onClick = {
            viewModelInputs.onDepositClicked()
        },
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(backgroundColor = BallyTheme.colors.accent)
    ) {
        // The text colour is fixed to white instead of taken from the theme, so it does not follow
        // any theme change.
        Text(
            text = stringResource(id = R.string.slotLimit_EnterDepositLimit_Description),
            style = BallyTheme.typography.ctaMedium,
            fontWeight = FontWeight.Bold,
            color = Color.White
        )
    }
}
