/*
 * Draws the lobby's category menu, but only while the menu state is Main. In that case it lays out
 * one full-width row: an optional tappable compliance logo with its caption, then a horizontally
 * scrolling list of category items. The Main state supplies the items and the active index. The
 * same inputs object is passed down to the logo and to every item, so clicks reach it. The
 * isCompliance flag decides whether the logo appears and also changes the list's side padding.
 * None of these functions holds state of its own.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymenu

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import app.home.MenuState
import com.velnedex.ballybet.R
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme

@Composable
fun LobbyMenu(
    state:MenuState,
    inputs: JackpotSubscriptionInputs,
    isSignedIn: Boolean,
    complianceLogoUrl: String,
    isCompliance: Boolean
) {
    // Only the Main state draws anything. Every other MenuState renders nothing, so the menu takes
    // no space when it is not open.
    when (state) {
        is MenuState.Main -> {
            // The when branch has already smart-cast state to MenuState.Main, so the content
            // functions can read its menu items and active index directly.
            LobbyMenuContent(
                state,
                inputs,
                isSignedIn,
                complianceLogoUrl,
                isCompliance
            )
        }
        else -> {}
    }
}

@Composable
fun LobbyMenuContent(
    state: MenuState.Main,
    inputs: JackpotSubscriptionInputs,
    isSignedIn: Boolean,
    complianceLogoUrl: String,
    isCompliance: Boolean
) {
    // The logo sits outside the scrolling list, so it stays in place while the categories scroll
    // beside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacingLarge),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacingMedium)
    ) {
        // complianceLogoUrl is still passed in when this flag is false, but it is never read then.
        if (isCompliance){
            ComplianceIcon(inputs, complianceLogoUrl)
        }

        LobbyCategories(state, inputs, isSignedIn, isCompliance)
    }
}

// Compliance logo with its caption; tapping it opens the terms.
@Composable
fun ComplianceIcon(
    inputs: JackpotSubscriptionInputs,
    complianceLogoUrl: String
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(start = AppTheme.spacingMedium)
            .clickable {
                // The tap only forwards to the callback and changes nothing here.
                inputs.onComplianceClick()
            }
    ) {
        // Both this box and the image are fixed at 55dp, so the caption below always sits at the
        // same height.
        Box(
            modifier = Modifier.size(55.dp),
            contentAlignment = Alignment.Center
        ) {
            // The fallback drawable is fetched from the current context's resources with a null
            // theme.
            ImageWrapper(
                model = complianceLogoUrl,
                modifier = Modifier.size(55.dp),
                contentScale = ContentScale.Fit,
                errorDrawable = ResourcesCompat.getDrawable(
                    LocalContext.current.resources,
                    R.drawable.ic_antilles_casino_setting,
                    null
                )
            )
        }
        Text(
            stringResource(id = R.string.antilles_gambling_commission),
            color = MaterialTheme.colors.onBackground,
            fontSize = 12.sp,
            modifier = Modifier
                .padding(PaddingValues(vertical = AppTheme.spacingSmall))
                .align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.caption
        )
    }
}

@Composable
fun LobbyCategories(
    state: MenuState.Main,
    inputs: JackpotSubscriptionInputs,
    isSignedIn: Boolean,
    isCompliance: Boolean
){
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacingLarge),
        contentPadding = if(isCompliance) PaddingValues(end = AppTheme.spacingMedium)
        else PaddingValues(horizontal = AppTheme.spacingMedium)
        ) {
        val menuItems = state.menuItems
        // Each entry gets its own lazy item. It is marked active only when its index equals
        // activeIndex, so an out-of-range activeIndex such as -1 marks no item active.
        menuItems.forEachIndexed { index, categoryItemData ->
            item {
                MenuItem(
                    state = state,
                    inputs = inputs,
                    isActiveItem = index == state.activeIndex,
                    itemIndex = index,
                    categoryEntity = categoryItemData,
                )
            }
        }
    }
}
