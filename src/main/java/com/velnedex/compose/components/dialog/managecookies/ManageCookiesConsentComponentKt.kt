package com.velnedex.compose.components.dialog.managecookies

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.RoundedCornerShape
import com.velnedex.ballybet.features.cookie_consent.presentation.managecookies.ManageCookiesActions
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors
import cookieconsent.CategoryOptionItem
import androidx.compose.foundation.ClickableKt.clickable as getClickable

/**
 * Wraps the dialog content in a full-width rounded, elevated surface and forwards every text and
 * callback unchanged.
 */
@Composable
fun ManageCookiesConsentComponent(
    manageTitle: String,
    manageMessage: String,
    cookiePolicy: String,
    acceptButton: String,
    alwaysActive: String,
    saveSettings: String,
    options: List<CategoryOptionItem>,
    manageCookiesConsentCallBacks: ManageCookiesActions
) {
    val colors = MaterialTheme.colors
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(AppTheme.spacingMedium),
        color = colors.background,
        elevation = AppTheme.spacingSmall
    ) {
        ManageCookiesConsentComponentContent(
            manageTitle = manageTitle,
            manageMessage = manageMessage,
            cookiePolicy = cookiePolicy,
            acceptButtonTitle = acceptButton,
            saveSettingsTitle = saveSettings,
            manageCookiesConsentCallBacks = manageCookiesConsentCallBacks,
            options = options,
            alwaysActive = alwaysActive
        )
    }

}

@Composable
fun CategoryOption(
    item: CategoryOptionItem,
    alwaysActive: String,
    onCheckedChange: (CategoryOptionItem, Boolean) -> Unit
) {

    Row(modifier = Modifier.fillMaxWidth(fraction = 1f), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = item.title,
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.getClickable().copy(fontWeight = FontWeight.Bold)
        )
        // The weighted spacer takes all free width, pushing the label or switch to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // A locked category shows the always-active label instead of a switch, so the user can
        // never toggle it off here.
        if(item.locked){
            Text(
                text = alwaysActive,
                style = MaterialTheme.typography.getClickable(),
                color = ballyColors.tertiary
            )
        } else {
            Switch(
                checked = item.checked,
                onCheckedChange = {
                    onCheckedChange(item, it)
                }
            )
        }
    }

    // The description is emitted after the row, not inside it, so its placement depends on the
    // caller's layout; in a Column it stacks below the title row.
    Text(
        text = item.description,
        color = MaterialTheme.colors.secondary,
        modifier = Modifier.padding(top = if(item.locked) AppTheme.spacingMedium else AppTheme.spacingSmall),
        style = MaterialTheme.typography.getClickable()
    )

}
