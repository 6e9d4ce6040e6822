/*
 * Renders a six-cell one-time-code input on top of a single BasicTextField. The whole code is one
 * string owned by the caller, and each edit goes straight to onOtpCodeChange. The decoration box
 * swaps the field's normal look for six cells, and each cell reads its own character by index.
 * Focus is tracked locally so the cell where the next digit will land can be highlighted.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velnedex.compose.theme.AppTheme

@Composable
fun OtpCodeTextField(
    otpCode: String,
    onOtpCodeChange: (String) -> Unit,
) {
    // Mirrors the field's focus so the cells know whether to draw the highlight; it starts false
    // until the first focus event arrives.
    var isFocused by remember { mutableStateOf(false) }

    // The field keeps no state of its own: it shows otpCode and passes every edit up unchanged, so
    // any digit filtering or six-character cap has to happen in the caller. NumberPassword only
    // shapes the soft keyboard and does not validate input.
    BasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.spacingMedium)
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
            },
        value = otpCode,
        onValueChange = onOtpCodeChange,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                (0..5).forEach { index ->
                    OtpCodeDigitCell(
                        modifier = Modifier.weight(1f),
                        text = otpCode,
                        index = index,
                        selected = isFocused,
                    )
                }
            }
        }
    )
}

/**
 * Draws one cell of the code; every cell receives the full string and its own index.
 */
@Composable
fun OtpCodeDigitCell(
    modifier: Modifier,
    text: String,
    index: Int,
    selected: Boolean,
) {
    val digit = when {
        // Positions past the typed length render empty, e.g. with "42" cells 2 to 5 are blank.
        index >= text.length -> ""
        else -> text[index].toString()
    }
    // The highlight marks the next slot to fill: with "42" and focus, cell 2 is highlighted. Once
    // six digits are typed, text.length is 6 and no cell matches.
    val isFocusedDigit = selected && text.length == index
    val shape = RoundedCornerShape(AppTheme.spacingSmall)
    // Clipping before the background keeps the fill inside the rounded shape, so it lines up with
    // the border drawn with the same shape below.
    val backgroundModifier = modifier
        .clip(shape)
        .background(MaterialTheme.colors.primary, RectangleShape)
    // Only the highlighted cell gets the thicker, contrasting border.
    val borderWidth = if (isFocusedDigit) 3.dp else 1.dp
    val borderColor = if (isFocusedDigit) {
        MaterialTheme.colors.onSecondary
    } else {
        MaterialTheme.colors.secondaryVariant
    }

    val cellModifier = backgroundModifier
        .border(borderWidth, borderColor, shape)
        .padding(vertical = AppTheme.spacingMedium)
    Text(
        text = digit,
        modifier = cellModifier,
        color = MaterialTheme.colors.secondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h3
    )

    // Gap between cells, none after the last one.
    if (index != 5) Spacer(Modifier.width(AppTheme.spacingMedium))
}
