/*
 * Draws an elevated rounded panel of labeled switch rows, one per SwitchOption, each reading and
 * writing that option's shared mutable checked state. An optional header row acts as select all:
 * toggling it writes its value into every option, and toggling any option recomputes the header
 * from all options. Rows are separated by dividers.
 */
package com.velnedex.compose.components.switcher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import com.velnedex.compose.R
import com.velnedex.compose.theme.Dimens
import styles.Elevations
import model.SwitchOption

@Composable
fun SwitchRow(
    checked: Boolean,
    label: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = Dimens.switchRowPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
        )
        // The weighted spacer takes the leftover width, pushing the switch to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        CustomSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}

@Composable
fun Switcher(
    modifier: Modifier,
    showHeader: Boolean,
    options: List<SwitchOption>,
) {
    // "Select all" state, kept in sync with the individual options
    val allChecked = remember {
        // Computed only on first composition; an empty options list yields true, since all() on an
        // empty list is true.
        mutableStateOf(options.all { it.checked.value })
    }
    Column(
        modifier = modifier
            .shadow(elevation = Elevations.switcher, shape = RoundedCornerShape(8))
            .background(MaterialTheme.colors.surface)
            .padding(vertical = Dimens.switcherPadding),
    ) {
        if (showHeader) {
            SwitchRow(
                checked = allChecked.value,
                label = stringResource(R.string.selectAll),
                onCheckedChange = {
                    allChecked.value = it
                    options.forEach { item ->
                        item.checked.value = allChecked.value
                    }
                },
            )
            Divider(modifier = Modifier.fillMaxWidth())
        }

        options.forEachIndexed { index, item ->
            SwitchRow(
                checked = item.checked.value,
                label = item.label,
                onCheckedChange = {
                    item.checked.value = it
                    allChecked.value = options.all { item -> item.checked.value }
                },
            )
            // Dividers go only between rows: with three options lastIndex is 2, so dividers follow
            // indices 0 and 1.
            if (options.lastIndex != index) {
                Divider(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
