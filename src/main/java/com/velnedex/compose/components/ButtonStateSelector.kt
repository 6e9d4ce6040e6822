/*
 * Draws a full-width outlined button with its label uppercased and centered, and a row of category
 * icons pushed to the end edge. The selected flag swaps the background and content colors between
 * the theme's secondary and tertiary colors. The click is passed straight through to the caller.
 * Each supported vertical is matched to an icon enum constant by uppercased name. An entry with no
 * matching constant renders a fixed-width spacer instead of an icon.
 */
package com.velnedex.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velnedex.compose.R
import com.velnedex.compose.models.StateSupportCategoriesIcons
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors
import java.util.Locale

/**
 * Outline width shared by both states; the stroke is always drawn in the secondary color, so it
 * only stands out against the unselected tertiary background.
 */
val borderWidth = 2.dp

@Composable
fun ButtonStateSelector(
    text: String,
    isSelected: Boolean,
    verticalsSupported: List<String>,
    onClick: () -> Unit
) {
    // The two branches are mirror images: selected gives a secondary background with tertiary
    // content, and unselected gives a tertiary background with secondary content.
    val buttonContainerColors = if (isSelected) {
        ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary,
            contentColor = ballyColors.tertiary
        )
    } else {
        ButtonDefaults.buttonColors(
            backgroundColor = ballyColors.tertiary,
            contentColor = MaterialTheme.colors.secondary
        )
    }

    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = buttonContainerColors,
        shape = RoundedCornerShape(AppTheme.buttonSpacing),
        border = BorderStroke(borderWidth, MaterialTheme.colors.secondary)
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Uppercasing with Locale.ROOT keeps the label the same on every device locale.
            Text(
                text = text.uppercase(Locale.ROOT),
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    .padding(vertical = AppTheme.buttonSpacing)
                    .align(Alignment.Center),
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Center
            )
            // With End arrangement, the icons pack against the right edge in list order, so the
            // last vertical sits furthest right.
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomEnd)
            ) {
                verticalsSupported.forEach { category ->
                    // Verticals without a matching icon leave an empty gap instead
                    val categoryIconRes =
                        enumValues<StateSupportCategoriesIcons>().firstOrNull { it.name == category.uppercase() }?.iconRes
                            ?: 0
                    // Zero marks a failed lookup, for example when "sports" uppercases to "SPORTS"
                    // and no enum constant has exactly that name.
                    if (categoryIconRes != 0) {
                        CategoryIcon(categoryIconRes)
                    } else {
                        Spacer(modifier = Modifier.width(AppTheme.categorySpacerWidth))
                    }
                }
            }
        }
    }
}

/**
 * Draws the drawable at its intrinsic size with one shared content description, so every category
 * icon announces the same text.
 */
@Composable
fun CategoryIcon(@DrawableRes icon: Int) {
    Icon(
        painter = painterResource(id = icon),
        contentDescription = stringResource(id = R.string.category_icon_content_description),
        modifier = Modifier.wrapContentSize()
    )
}
