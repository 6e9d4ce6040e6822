/*
 * Shows a row of equal-width tappable buttons, one per option, and reports the tapped option's
 * value through onSelection. The selected index lives in remembered state that starts from
 * initialIndex. A click updates that state, which triggers recomposition, and the new index then
 * sets each button's border and text style. The highlighted flag overrides the selection-based
 * border for every button.
 */
package com.velnedex.compose.components.picker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.colors
import com.velnedex.compose.theme.typography
import model.ButtonOption

val defaultOptions = listOf(
    ButtonOption("Mr", "Mr"),
    ButtonOption("Ms", "Ms")
)


@Composable
fun ButtonPicker(
    modifier: Modifier,
    options: List<ButtonOption>,
    highlighted: Boolean,
    shape: Shape,
    initialIndex: Int?,
    onSelection: (String) -> Unit
) {
    val buttonShape = RoundedCornerShape(4)
    // There are no remember keys, so initialIndex is read only on first composition. A later
    // change to it does not reset the selection. A null index matches no button, so none starts
    // selected.
    var selectedIndex:Int? by remember {
        mutableStateOf(initialIndex)
    }
    
    // The modifier parameter is applied to this row, so callers' modifiers take effect here.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        options.forEachIndexed { index, option ->
            val border = BorderStroke(
                if(highlighted) {
                    2.dp
                } else {
                    // Example: with selectedIndex = 1 and two options, button 0 gets a 1dp border
                    // and button 1 gets a 2dp border.
                    if(selectedIndex != index) 1.dp else 2.dp
                },
                if(highlighted) {
                    colors().highlightedBorder
                } else {
                    if(selectedIndex != index) colors().unselectedBorder else colors().selectedBorder
                }
            )
            
            // weight(1f) splits the row width equally among the buttons. Clipping comes before
            // background, so the rectangular background is still cut to the rounded button shape.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(buttonShape)
                    .background(colors().palette.background, RectangleShape)
                    .border(border, buttonShape)
                    .clickable {
                        // The state changes before the callback runs. Tapping the already selected
                        // button still calls onSelection again.
                        selectedIndex = index
                        onSelection(option.value)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The text style follows the selection even when highlighted forces a uniform
                // border.
                Text(
                    text = option.label,
                    modifier = Modifier.padding(vertical = AppTheme.spacingMedium),
                    style = if(selectedIndex == index) typography().buttonTextSelected else typography().buttonText
                )
            }
        }
    }
}
