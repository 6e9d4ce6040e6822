/*
 * A single-line search field that owns its text and reports each accepted edit to the caller. The
 * text and a one-shot focus flag live in rememberSaveable state, so both survive configuration
 * changes. Focus drives onClick, and onValueChange sees only edits within maxChars. The
 * TextFieldValue is rebuilt from the saved string on every composition, which ties cursor
 * placement to the stored text.
 */
package com.velnedex.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.buttons.TrailingIconConfig
import com.velnedex.compose.R

@Composable
fun SearchTextField(
    label: String,
    modifier: Modifier,
    keyboardType: KeyboardType,
    maxChars: Int = 0,
    visualTransformation: VisualTransformation? = null,
    trailingIcon: TrailingIconConfig? = null,
    backgroundColor: Color,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions,
    onValueChange: (String) -> Unit,
    onClick: () -> Unit,
    textColor: Color,
) {
    // Held as a plain String that always starts empty, because no parameter seeds it; the saved
    // string is the only source of the field's text.
    val currentTextFieldState = rememberSaveable {
        mutableStateOf("")
    }
    // Set to true on the first focus and never reset, so onClick fires at most once while this
    // saved state lives.
    val isFieldActive = rememberSaveable {
        mutableStateOf(false)
    }

    // Because the selection is rebuilt from the text length on each composition, a cursor or
    // selection the user moves is put back at the end on the next recomposition.
    TextField(
        modifier = modifier
            .onFocusChanged {
                // Example: the user focuses, leaves and focuses again, and onClick runs only the
                // first time, because the flag is already true.
                if (it.isFocused && !isFieldActive.value) {
                    isFieldActive.value = true
                    onClick()
                }
            },
        textStyle = LocalTextStyle.current.copy(
            color = textColor,
            fontSize = MaterialTheme.typography.subtitle2.fontSize,
        ),
        // cursor is kept at the end of the text
        value = TextFieldValue(
            text = currentTextFieldState.value,
            selection = TextRange(currentTextFieldState.value.length),
        ),
        onValueChange = {
            // a limit of 0 means no limit
            if (maxChars == 0 || it.text.length <= maxChars) {
                // A rejected edit is neither stored nor reported, so the field keeps its previous
                // text. Example: with maxChars 5 and "abcde" shown, typing a sixth character is
                // dropped. Pasting text that would pass the limit is rejected whole rather than
                // cut down.
                currentTextFieldState.value = it.text
                onValueChange(it.text)
            }
        },
        placeholder = { Text(text = label) },
        leadingIcon = {
            // leading icon drawable resource
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                tint = MaterialTheme.colors.onSurface.copy(LocalContentAlpha.current),
            )
        },
        trailingIcon = {
            if (trailingIcon != null) {
                // When a trailing config is given, this slot lays out only a row holding a 4 dp
                // spacer.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.size(4.dp))
                }
            }
        },
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction,
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        // corner radius dimension resource
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.search_field_corner_radius),
            bottomStart = dimensionResource(R.dimen.search_field_corner_radius),
            topEnd = dimensionResource(R.dimen.search_field_corner_radius),
            bottomEnd = dimensionResource(R.dimen.search_field_corner_radius),
        ),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = backgroundColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
        )
    )
}
