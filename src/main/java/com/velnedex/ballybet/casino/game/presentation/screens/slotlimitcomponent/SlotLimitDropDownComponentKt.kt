package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.velnedex.ballybet.R

import com.velnedex.compose.theme.BallyTheme
import com.velnedex.compose.theme.Dimens

import icons.AppIcons

import app.currency.model.SlotLimitMenuOption

import style.Theme

@Composable
internal fun customDropDown(
    label: String, // Title of the drop-down section.
    description: String, // Subtitle text displayed below the title.
    options: List<SlotLimitMenuOption>, // List of selectable menu options.
    placeholder: String, // Default label for the drop-down if no item is selected.
    isSelected: Boolean, // Specifies whether the parent component has a selection.
    // The screen passes readOnly = true for the fields a choice is required in.
    readOnly: Boolean, // Specifies whether selecting an item from the menu is required.
): String {

    // Set to true by a tap on the field box, and back to false on dismiss or on choosing an item.
    val dropdownDisplay = remember { mutableStateOf(false) } // Controls the visibility of the drop-down menu.
    // -1 means no pick yet, so the placeholder label is shown. Indices 0 and above are positions
    // in items.
    val selectedIndex = remember { mutableIntStateOf(-1) } // Index of the currently selected item.

    // Derived label based on the selected item.
    val selectedOptionText = if (selectedIndex.intValue >= 0) {
        // Assumes items keeps at least selectedIndex + 1 entries. If the list shrinks after a
        // pick, this lookup throws IndexOutOfBoundsException, because the index is remembered
        // across recompositions and never reset.
        options[selectedIndex.intValue].text
    } else {
        placeholder
    }

    // Kept apart from selectedIndex so the returned value and the error check rely only on the
    // text, not on where it sits in the list. An option whose text is "" counts as no selection.
    val selectedText = remember { mutableStateOf("") } // State holding the text of the selected item.
    val requiredFieldError =
        remember { mutableStateOf(false) } // Tracks whether an error is displayed for required drop-down.
    // Recomputed on every recomposition, so this assignment overrides the false set in the item
    // click handler. The error shows only when the field is required, the parent reports a
    // selection elsewhere, and this menu still has none; once an item is picked, selectedText is
    // non-empty and the error stays off.
    requiredFieldError.value = (readOnly
            && isSelected
            && selectedText.value.isEmpty())

    // Border color of the drop-down field based on the error state.
    val labelTextColor = if (requiredFieldError.value) {
        // This colour tints only the field border, not the text, so the error state shows as a red
        // outline plus the message below.
        BallyTheme.colors.primary.error
    } else {
        BallyTheme.colors.primary.text
    }

    // Main layout for individual drop-down field.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.spacingM),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Displays the drop-down title.
        Text(
            text = label,
            modifier = Modifier.wrapContentWidth(
                align = Alignment.CenterHorizontally,
            ),
            style = Theme.typographies.bodyPrimary,
        )

        // Spacer to separate the title and subtitle.
        Spacer(
            modifier = Modifier
                .height(Dimens.spacingXs),
        )

        // Displays the drop-down subtitle.
        Text(
            text = description,
            modifier = Modifier.wrapContentWidth(
                align = Alignment.CenterHorizontally,
            ),
            style = Theme.typographies.bodyMedium,
        )

        // Spacer to separate the subtitle and the drop-down field.
        Spacer(
            modifier = Modifier
                .height(Dimens.spacingXs),
        )

        // Box to represent the drop-down field with a border and styling.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .border(1.dp, color = labelTextColor, shape = RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .clickable { dropdownDisplay.value = true },
        ) {
            // Row holding the selected option and the trailing icon.
            Row(
                modifier = Modifier
                    .padding(Dimens.spacingM, Dimens.spacingXs)
                    .fillMaxWidth(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Displays the currently selected option or placeholder label.
                Text(
                    text = selectedOptionText.orEmpty(),
                    modifier =
                    Modifier
                        .weight(1f)
                        .wrapContentWidth(align = Alignment.CenterHorizontally),
                )

                // Dropdown icon that indicates selection options are available.
                Icon(
                    imageVector = AppIcons.iconDown,
                    contentDescription = stringResource(id = R.string.dropdownDescription),
                    modifier = Modifier
                        .size(24.dp),
                )
            }
        }

        // Drop-down menu listing the selectable options.
        val expanded = dropdownDisplay.value
        // The modifier sets the width to 90% of the available width and gives the menu a 70%-alpha
        // tint of the theme icon colour behind its items.
        DropdownMenu(
            // expanded value will be true if dropdown display is shown else false if it is hidden.
            expanded = expanded,
            // Collapses the drop-down menu when it is dismissed.
            onDismissRequest = { dropdownDisplay.value = false },
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .background(
                    color = BallyTheme.colors.primary.iconColor.copy(alpha = 0.7f),
                    shape = RectangleShape,
                ),
            // Customizes the appearance of the list item.
            content = {
                options.forEachIndexed { index, s ->
                    DropdownMenuItem(
                        onClick = {
                            // Updates the selected index and dismisses the drop-down.
                            dropdownDisplay.value = false
                            selectedIndex.intValue = index
                            // Sets the selected text to the selected item
                            selectedText.value = s.text.orEmpty()
                            // Clears the required-field error once an option is chosen.
                            requiredFieldError.value = false
                        },
                    ) {
                        // The menu lists every option in its given order, and the click handler
                        // stores the item's position, so the list order must not change between
                        // recompositions.
                        Text(
                            text = s.text.orEmpty(),
                        )
                    }
                }
            },
        )

        // Displays an error message if the field is required and no selection is made.
        if (requiredFieldError.value) {
            // Shown under the field and removed as soon as requiredFieldError recomputes to false.
            Text(
                text = stringResource(R.string.slotLimitErrorRequired),
                modifier = Modifier
                    .padding(
                        top = Dimens.spacingXxs,
                    ),
                color = BallyTheme.colors.primary.error,
                style = Theme.typographies.label,
            )
        }
    }
    // Returns the chosen option's text, or "" until the user picks one, so callers can treat an
    // empty result as "nothing selected". The value is read on each recomposition, so a parent
    // sees a new selection on the next pass after the click.
    return selectedText.value
}
