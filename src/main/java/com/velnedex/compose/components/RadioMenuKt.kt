/*
 * Renders a titled, bordered list of text options and marks the chosen one with a check icon.
 * RadioMenu keeps the chosen option type in local Compose state, seeded from selected. It gives
 * each item a flag from comparing that item's option type with this state. A tap in RadioMenuItem
 * first updates that local state, which moves the check on recomposition, then passes the same
 * option type to the caller's callback.
 */
package com.velnedex.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velnedex.compose.R
import com.velnedex.compose.theme.AppTheme
import styles.Elevations
import app.menu.MenuData

private val strokeWidth = 1.dp

/**
 * A Compose Radio Menu that displays a menu of options and allows the user to select one.
 *
 * @param radioMenuData The data for the radio menu.
 * @param selected The selected option.
 * @param callback The callback to invoke when the selection changes.
 */
@Composable
fun RadioMenu(
    radioMenuData: MenuData.RadioMenuData,
    selected: String,
    callback: (String) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.medium,
                vertical = AppTheme.small,
            ),
    ) {
        Text(
            text = stringResource(radioMenuData.title),
            modifier = Modifier.padding(vertical = AppTheme.small),
            style = MaterialTheme.typography.subtitle2,
        )

        Surface(
            shape = RoundedCornerShape(AppTheme.small),
            border = BorderStroke(strokeWidth, Color.LightGray),
            elevation = Elevations.surface,
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
            ) {
                // Unkeyed remember takes selected on first composition only, so a different
                // selected on a later recomposition does not replace it; after that, the check
                // follows taps.
                var selectedState by remember { mutableStateOf(selected) }
                // Remembered so every item gets the same lambda instance across recompositions;
                // assigning text writes through the delegated state and triggers recomposition.
                val onSelectionChange: (String) -> Unit = remember { { text: String -> selectedState = text } }
                // Example: items with option types "A" and "B" and selectedState "B" give only the
                // second item selected = true; if no type matches, no check is shown, and items
                // with equal types would all be checked.
                radioMenuData.radioMenuItemList.forEach { radioMenuItem ->
                    RadioMenuItem(
                        selected = radioMenuItem.optionType == selectedState,
                        item = radioMenuItem,
                        onSelectionChange = onSelectionChange,
                        callback = callback
                    )
                    // Drawn after every item, including the last.
                    Divider(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}

/**
 * A single radio menu item.
 *
 * @param selected Whether the item is selected.
 * @param item The data for the item.
 * @param onSelectionChange The callback to invoke when the selection changes.
 * @param callback The callback to invoke when the item is clicked.
 */
@Composable
fun RadioMenuItem(
    selected: Boolean,
    item: MenuData.RadioMenuItemData,
    onSelectionChange: (String) -> Unit,
    callback: (String) -> Unit,
) {
    // Remembered per item so the same source is reused across recompositions of this row.
    val interactionSource = remember { MutableInteractionSource() }

    Row(verticalAlignment = Alignment.CenterVertically) {
        // With weights 9 and 1 the text takes nine tenths of the row when the check column is
        // present; when it is absent, this column is the only weighted child and fills the row.
        Column(
            Modifier
                .weight(9f)
        ) {
            // Only the padded text area is clickable; the check column has no click handler.
            Text(
                stringResource(item.title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.medium)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current
                    ) {
                        // Local state is set before the callback runs, and both receive the same
                        // option type.
                        onSelectionChange(item.optionType)
                        callback(item.optionType)
                    },
                style = if (selected) MaterialTheme.typography.body2 else MaterialTheme.typography.body1
            )
        }
        // The check column is composed only for the selected item.
        if (selected) {
            Column(
                Modifier
                    .weight(1f)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = stringResource(R.string.content_description_selected),
                )
            }
        }
    }
}
