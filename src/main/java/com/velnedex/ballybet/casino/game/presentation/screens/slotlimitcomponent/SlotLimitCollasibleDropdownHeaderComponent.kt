/*
 * Draws a full-width clickable header row with the title at the start and a down-arrow icon at the
 * end. The caller owns the expanded state and changes it in onClick; the row only reflects
 * isExpanded by flipping the arrow.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.BallyTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown

@Composable
fun CollapsibleDropdownHeader(
    title: String,
    onClick: () -> Unit,
    isExpanded: Boolean
) {
    // A 180 degree turn points the arrow up when expanded. The angle switches at once on
    // recomposition, with no animation.
    val rotationAngle = if (isExpanded) 180f else 0f

    // Because clickable comes before padding in the modifier chain, the vertical padding is
    // included in the tap area.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = AppTheme.medium)
    ) {

        Text(
            text = title,
            color = BallyTheme.colorPalette.text.primary
        )

        // The same contentDescription is used whether the arrow points down or up.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = stringResource(R.string.arrow_down_description),
            modifier = Modifier.rotate(rotationAngle)
        )
    }

}
