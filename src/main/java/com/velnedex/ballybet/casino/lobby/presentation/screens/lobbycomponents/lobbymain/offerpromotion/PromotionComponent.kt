/*
 * Draws one promotion tile: a rounded image sized from the caller's width and the promotion's
 * height, whose taps go to the promotion-click handler along with the tile's position. The image
 * loader's error callback sets a remembered flag to false, and reading that flag as state makes
 * the tile leave the layout, so no empty box is left in its place.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.offerpromotion

import app.lobby.presentation.JackpotSubscriptionInputs
import app.promotions.view.PromotionEntity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun Promotion(
    promotion: PromotionEntity,
    inputs: JackpotSubscriptionInputs,
    width: Dp,
    position: Int
) {

    // The flag has no keys, so it keeps its value across recompositions. Nothing here sets it back
    // to true, so a hidden tile stays hidden while it remains in composition.
    val visible = remember { MutableStateFlow(true) }

    if (visible.collectAsState().value) {
        val contentPadding = AppTheme.horizontalPadding
        // The width is set before the padding, so with a 300dp width and 16dp padding the image is
        // 268dp wide. Clipping after the padding rounds that inner area, and clickable after the
        // clip keeps the press ripple inside the rounded shape. The height is the promotion's raw
        // size value read as dp.
        Box(
            modifier = Modifier
                .width(width)
                .padding(PaddingValues(horizontal = contentPadding))
                .clip(RoundedCornerShape(AppTheme.horizontalPadding))
                .height(promotion.size.height.dp)
                .clickable { inputs.onPromotionClick(promotion, position) },
            contentAlignment = Alignment.TopStart,
        ) {
            ImageWrapper(
                model = promotion.image,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(AppTheme.horizontalPadding)),
                contentScale = ContentScale.Crop,
                // Hide the promotion when its image fails to load
                error = { visible.value = false }
            )
        }
    }
}
