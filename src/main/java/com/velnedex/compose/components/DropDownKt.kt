/*
 * Shows two composables: a styled key/value text row, and a selector that picks one entry from a
 * map of named actions and runs it when a button is pressed. In the selector, two remembered
 * states carry the flow: tapping the row shows the menu, and picking an item stores its key and
 * hides the menu. The button then looks up the stored key in the map inside a coroutine and runs
 * the matching action before buttonAction.
 */
package com.velnedex.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velnedex.compose.components.buttons.defaults.CustomButton
import com.velnedex.compose.theme.AppTheme
import kotlinx.coroutines.launch

/**
 * Lays out a full-width row padded by the theme, with key in h5 and value in body1; arrangement
 * and alignment default to Start and Top.
 */
@Composable
fun CustomTextRow(
    key: String,
    value: String,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.contentPadding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
    ) {
        // Both texts share the first baseline so they line up despite different styles
        Text(
            text = key,
            modifier = Modifier.alignByBaseline(),
            style = MaterialTheme.typography.h5
        )
        Text(
            text = value,
            modifier = Modifier.alignByBaseline(),
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * Map keys become the menu labels, listed in the map's iteration order.
 */
@Composable
fun DropDownMenu(
    environmentConfig: Map<String, () -> Unit>,
    defaultDropDownText: String,
    buttonTitle: String,
    buttonAction: () -> Unit
) {
    // Initialised once by remember, so a later change to defaultDropDownText does not reset the
    // shown selection.
    val selectedText = remember { mutableStateOf(defaultDropDownText) }
    val isDropDownMenuVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .padding(AppTheme.contentPadding)
                .clickable {
                    // Each tap toggles the menu; dismissing it or picking an item also closes it.
                    isDropDownMenuVisible.value = !isDropDownMenuVisible.value
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = selectedText.value,
                modifier = Modifier.padding(end = AppTheme.iconSpacing),
                style = MaterialTheme.typography.h5
            )
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = ""
            )
            DropdownMenu(
                expanded = isDropDownMenuVisible.value,
                onDismissRequest = {
                    isDropDownMenuVisible.value = false
                }
            ) {
                environmentConfig.forEach {
                    // Picking an item only records its key; the mapped action waits for the
                    // button.
                    DropdownMenuItem(onClick = {
                        isDropDownMenuVisible.value = false
                        selectedText.value = it.key
                    }) {
                        Text(text = it.key)
                    }
                }
            }
        }
        CustomButton(
            title = buttonTitle,
            onClick = {
                scope.launch {
                    // If the text is still the default label and no key matches, the lookup is
                    // null and nothing runs here; e.g. with keys "Dev" and "Prod" and default
                    // "Choose", an early press runs only buttonAction.
                    environmentConfig[selectedText.value]?.invoke()
                    // Runs on every press, after the selected action, within the same launched
                    // coroutine.
                    buttonAction()
                }
            })
    }
}
