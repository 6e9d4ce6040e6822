/*
 * Places button configs two to a row in equal-width cells, and each button gets its own config's
 * onClick. Only Rows are emitted, so the caller's layout decides how the rows stack.
 */
package com.velnedex.compose.components.buttons.boxed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.BoxedIconButtonConfig

@Composable
fun BoxedIconButtonGrid(
    boxedIconButton: List<BoxedIconButtonConfig>,
) {
    // Steps two configs at a time. Example: 5 configs give rows (0,1), (2,3) and (4, empty). An
    // empty list gives no rows.
    var index = 0
    while (index < boxedIconButton.size) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            // Both cells take weight 1, so they split the width left after the 18 dp gap equally.
            BoxedIconButton(
                modifier = Modifier.weight(1f),
                boxedIconButton = boxedIconButton.get(index),
                onClick = boxedIconButton.get(index).onClick,
            )
            if (index + 1 < boxedIconButton.size)
                BoxedIconButton(
                    modifier = Modifier.weight(1f),
                    boxedIconButton = boxedIconButton.get(index + 1),
                    onClick = boxedIconButton.get(index + 1).onClick,
                )
            else
                // empty cell keeps the last button at half width
                Surface(modifier = Modifier.weight(1f)) {}

        }
        index += 2
    }

}
