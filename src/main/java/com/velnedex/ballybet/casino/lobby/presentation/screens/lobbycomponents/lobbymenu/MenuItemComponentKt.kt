/*
 * Draws one lobby menu entry as a circular icon button above a title, and styles the whole entry
 * as selected when itemIndex equals state.activeIndex. Tapping an entry that is not active sends
 * its index and category id to inputs.onMenuClick. The icon is loaded from the category's first
 * icon URL, with a bundled drawable supplied as the error image. The title starts at
 * ItemCornerRadius and loses 10% of its font size on each layout pass in which its last line is
 * still cut off.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymenu

import app.lobby.presentation.JackpotSubscriptionInputs
import app.home.MenuState
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.velnedex.ballybet.casino.R
import com.velnedex.ballybet.casino.shared.util.capitalizeEach
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyTheme
import app.data.model.CategoryEntity
import kotlin.text.trim

/**
 * MenuItem uses this as the title's starting font size, not as a corner radius.
 */
val ItemCornerRadius = 10.sp

@Composable
fun MenuItem(
    state: MenuState.Main,
    inputs: JackpotSubscriptionInputs,
    isActiveItem: Boolean,
    itemIndex: Int,
    categoryEntity: CategoryEntity
) {
    // Giving the active entry a disabled clickable means tapping the entry that is already
    // selected never calls onMenuClick.
    val clickModifier = if (isActiveItem) {
        Modifier.clickable(enabled = false) {
            // do nothing
        }
    } else {
        Modifier.clickable {
            inputs.onMenuClick(itemIndex, categoryEntity.id)
        }
    }

    // The font size starts at ItemCornerRadius (10.sp) and is remembered across recompositions, so
    // each shrink persists until the title changes, which resets it.
    var fontSize by remember(categoryEntity.title) { mutableStateOf(ItemCornerRadius) }
    // The fixed 55.dp width matches the 55.dp circle, so the title wraps or is cut off within the
    // icon's width.
    val menuBodyModifier = Modifier.width(55.dp)

    Column(
        modifier = menuBodyModifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each color choice below compares itemIndex with state.activeIndex, so the entry restyles
        // itself when the active index changes.
        Box(
            modifier = Modifier
                .size(55.dp)
                .clip(CircleShape)
                .background(color = if (itemIndex == state.activeIndex) ballyTheme().menuItemSelectedBackground else ballyTheme().menuItemBackground)
                .then(clickModifier),
            contentAlignment = Alignment.Center
        ) {
            // This takes the first icon's URL and is null when icons is null or empty.
            val icon = categoryEntity.icons?.firstOrNull()?.url
            // This resolves the fallback drawable on every recomposition and passes it to
            // ImageWrapper as errorDrawable.
            val defaultIcon = (LocalContext.current as Context).resources.getDrawableCompat(
                R.drawable.casino_general_icn_all_games
            )
            // The tint is applied to whichever image ImageWrapper shows, and it switches with the
            // selection in the same way as the background.
            ImageWrapper(
                model = icon ?: "",
                modifier = Modifier
                    .size(45.dp)
                    .padding(AppTheme.iconPadding),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    if (itemIndex == state.activeIndex) {
                        ballyTheme().menuIconSelectedTint
                    } else {
                        ballyTheme().menuIconTint
                    }
                ),
                errorDrawable = defaultIcon
            )
        }
        // The explicit fontSize overrides the size in the h2 or caption style. Titles that form a
        // single word after trimming get one line and all others get two, so "Slots" gets 1 and
        // "Live Casino" gets 2.
        Text(
            text = categoryEntity.title.capitalizeEach(),
            color = (if (itemIndex == state.activeIndex) ballyTheme().menuTextSelected else ballyTheme().menuText),
            style = if (itemIndex == state.activeIndex) MaterialTheme.typography.h2 else MaterialTheme.typography.caption,
            onTextLayout = { textLayoutResult ->
                // Shrink the font while the last line still gets ellipsized
                if (textLayoutResult.isLineEllipsized(textLayoutResult.lineCount - 1)) {
                    // Each shrink writes remembered state, which recomposes and lays the text out
                    // again. For example, 10sp becomes 9sp and then 8.1sp, and this repeats until
                    // the last line is no longer cut off.
                    fontSize *= 0.9f
                }
            },
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (categoryEntity.title.trim().split(" ").size == 1) 1 else 2
        )
    }

}

/**
 * Passing a null theme resolves the drawable without theme attributes, and the result may be null.
 */
private fun Resources.getDrawableCompat(@DrawableRes drawableResId: Int): Drawable? =
    ResourcesCompat.getDrawable(this, drawableResId, null)
