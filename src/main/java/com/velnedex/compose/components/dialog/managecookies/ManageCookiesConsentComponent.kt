package com.velnedex.compose.components.dialog.managecookies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.velnedex.ballybet.features.cookie_consent.presentation.managecookies.ManageCookiesActions
import androidx.compose.foundation.text.ClickableTextKt.ClickableText
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.theme.Spacing
import com.velnedex.compose.theme.ballyColors
import com.velnedex.compose.theme.ballyTypography
import app.colors.getH5Title
import cookieconsent.CategoryOptionItem
import linktext.linkifyText
import richtext.buildLinkText
import typography.buttonLabel
import typography.h5Title
import typography.paragraph

@Composable
fun ManageCookiesConsentComponent(
    title: String,
    text: String,
    clickableText: String,
    dismissButtonText: String,
    saveButtonText: String,
    categoryTitle: String,
    categories: List<CategoryOptionItem>,
    actions: ManageCookiesActions,
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = Spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(Spacing.medium)
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = ballyTypography.getH5Title(),
        )
        ClickableText(
            onClick = { actions.openCookiePolicy() },
            modifier = Modifier.fillMaxWidth(),
            text = buildLinkText(linkifyText(text = text, clickableText = clickableText, onClick = {})),
            style = MaterialTheme.typography.paragraph.copy(textAlign = TextAlign.Center),
        )
        // The weight with fill = false lets the list shrink to its content but never push the two
        // buttons below it off the dialog; with many categories it scrolls inside the leftover
        // height.
        LazyColumn(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(vertical = Spacing.medium)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(ballyColors.material.background, RoundedCornerShape(Spacing.small))
                .padding(Spacing.small)
        ) {
            // Every row shows the same categoryTitle under its own name.
            items(categories) { category ->
                CategoryOption(
                    item = category,
                    title = categoryTitle,
                    onCheckedChange = { categoryName, value -> actions.setCategoryEnabled(categoryName, value) }
                )
            }
        }
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = dismissButtonText,
            textStyle = MaterialTheme.typography.buttonLabel,
            onClick = { actions.dismiss() },
        )
        // Saving is a separate action from toggling; switch changes go to setCategoryEnabled one
        // at a time before this is pressed.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.small),
            text = saveButtonText,
            textStyle = MaterialTheme.typography.buttonLabel,
            onClick = { actions.onSavePreferences() },
        )
    }
}

@Composable
private fun CategoryOption(
    item: CategoryOptionItem,
    title: String,
    onCheckedChange: (String, Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.name)
            Text(text = title)
        }
        // The switch only shows item.isEnabled; toggling reports the new value upward and the
        // switch changes only once categories is rebuilt with the updated item.
        Switch(
            checked = item.isEnabled,
            onCheckedChange = CategoryOptionCheckedChange(onCheckedChange, item),
        )
    }
}
