/*
 * Renders a cookie-management dialog: a rounded, elevated surface that holds a title, a message
 * with the policy link, a scrolling list of cookie categories and two buttons. Every user action
 * goes to the supplied ManageCookiesListener. Tapping the message opens the policy, a category
 * switch sets that category's enabled flag, and the buttons dismiss or save. Switch positions come
 * from each item's isEnabled and no state is held here, so a toggle shows on screen only once the
 * caller supplies updated items.
 */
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Surface
import androidx.compose.ui.text.font.FontWeight
import consentoptions.ManageCookiesListener
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.theme.Spacing
import com.velnedex.compose.theme.ballyColors
import com.velnedex.compose.theme.ballyTypography
import com.velnedex.compose.theme.AppTheme
import app.colors.getClickable
import app.colors.getH5Title
import cookieconsent.CategoryOptionItem
import linktext.linkifyText

@Composable
fun ManageCookiesConsentComponent(
    manageCookiesTitle: String,
    manageCookiesMessage: String,
    cookiePolicy: String,
    acceptButton: String,
    alwaysActive: String,
    saveSettings: String,
    categoryOptions: List<CategoryOptionItem>,
    managePopupListener: ManageCookiesListener
) {
    val colors = MaterialTheme.colors
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(AppTheme.spacingMedium),
        color = colors.background,
        elevation = AppTheme.spacingSmall
    ) {
        ManageCookiesConsentComponentContent(
            manageTitle = manageCookiesTitle,
            manageMessage = manageCookiesMessage,
            cookiePolicy = cookiePolicy,
            acceptButtonTitle = acceptButton,
            saveSettingsTitle = saveSettings,
            manageCookiesConsentCallBacks = managePopupListener,
            options = categoryOptions,
            alwaysActive = alwaysActive
        )
    }

}

@Composable
fun ManageCookiesConsentComponentContent(
    manageTitle: String,
    manageMessage: String,
    cookiePolicy: String,
    acceptButtonTitle: String,
    saveSettingsTitle: String,
    manageCookiesConsentCallBacks: ManageCookiesListener,
    options: List<CategoryOptionItem>,
    alwaysActive: String,
) {
    val title = manageTitle
    val text = manageMessage
    val clickableText = cookiePolicy
    val dismissButtonText = acceptButtonTitle
    val saveButtonText = saveSettingsTitle
    val categories = options
    val actions = manageCookiesConsentCallBacks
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
        // The click handler ignores the tapped character offset, so a tap anywhere on the message
        // calls openCookiePolicy, not only a tap on the linkified policy text.
        ClickableText(
            onClick = { actions.openCookiePolicy() },
            modifier = Modifier.fillMaxWidth(),
            text = linkifyText(text = text, clickableText = clickableText),
            style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center),
        )
        // weight with fill = false lets the list take only the height it needs, up to what is left
        // after the title, message and buttons. When the column's height is bounded, many
        // categories make the list scroll instead of pushing the buttons off screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(vertical = Spacing.medium)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(ballyColors.material.background, RoundedCornerShape(Spacing.small))
                .padding(Spacing.small)
        ) {
            // Each item is a category: its title row (switch, or the always-active label when
            // locked) with its description below.
            items(categories) { category ->
                Column {
                    // CategoryOption emits two siblings, a Row and a Text, with no container of
                    // its own, so this surrounding Column is what stacks the description under the
                    // title row.
                    CategoryOption(
                        item = category,
                        alwaysActive = alwaysActive,
                        onCheckedChange = { categoryName, value -> actions.setCategoryEnabled(categoryName, value) }
                    )
                }
            }
        }
        // The button with the accept label calls dismiss, not onSavePreferences; only the second
        // button saves.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = dismissButtonText,
            style = MaterialTheme.typography.button,
            onClick = { actions.dismiss() },
        )
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.small),
            text = saveButtonText,
            style = MaterialTheme.typography.button,
            onClick = { actions.onSavePreferences() },
        )
    }
}

/**
 * Shows one category's title, then either the locked label or a switch whose change reports the
 * category name with the new checked value.
 */
@Composable
fun CategoryOption(
    item: CategoryOptionItem,
    alwaysActive: String,
    onCheckedChange: (String, Boolean) -> Unit
) {

    Row(modifier = Modifier.fillMaxWidth(fraction = 1f), verticalAlignment = Alignment.CenterVertically) {
        // A null title falls back to the name, which is also the key passed to the callback.
        Text(
            text = item.title ?: item.name,
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.getClickable().copy(fontWeight = FontWeight.Bold)
        )
        // The weighted spacer takes all the remaining width, which pushes the label or switch to
        // the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // Locked categories get no switch, so they never report a change through onCheckedChange.
        if(item.locked){
            Text(
                text = alwaysActive,
                style = MaterialTheme.typography.getClickable(),
                color = ballyColors.tertiary
            )
        } else {
            Switch(
                checked = item.isEnabled,
                onCheckedChange = CategoryOptionCheckedChange(onCheckedChange, item),
            )
        }
    }

    Text(
        text = item.description,
        color = MaterialTheme.colors.secondary,
        modifier = Modifier.padding(top = if(item.locked) AppTheme.spacingMedium else AppTheme.spacingSmall),
        style = MaterialTheme.typography.getClickable()
    )

}
