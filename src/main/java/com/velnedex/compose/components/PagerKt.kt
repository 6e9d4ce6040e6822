/*
 * Pager draws an optional full-size background image behind a vertically scrolling column. Inside
 * that column, a logo is centered near the top and a paged content component is constrained below
 * it. The background comes from the given URL when there is one, otherwise from a bundled
 * placeholder, and it is skipped entirely when showBackgroundLogo is false. The pager state is
 * created inside the ConstraintLayout from the size of pages. Start and end flags derived from
 * that state are passed, along with every label, callback and indicator setting, to
 * LicenceLetPopupPagerSystem, which receives the same pages list.
 */
package com.velnedex.compose.components

import androidx.compose.foundation.Image
import com.velnedex.compose.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import java.util.ArrayList

/**
 * The logo is drawn as a square of this size, 175.dp on each side.
 */
val logoWidth = 175.dp
val indicatorHeight = 30.dp
val indicatorSize = 36.dp

val paddingNone = 0.dp
val paddingMedium = 16.dp
/**
 * paddingDefault is an alias of paddingMedium, so it is also 16.dp.
 */
val paddingDefault = paddingMedium
val paddingLarge = 17.dp

@Composable
fun Pager(
    modifier: Modifier = Modifier,

    title: String?,
    primaryLabel: String?,
    onFirstClick: (() -> Unit)?,
    secondaryLabel: String?,
    onSecondClick: (() -> Unit)?,
    onBack: (() -> Unit)?,

    pages: ArrayList<PagerItem>,
    showSecondaryAsButton: Boolean,
    showBackgroundLogo: Boolean,
    indicatorColor: Color = Color.Transparent,
    logoUrl: String,
    backgroundLogoUrl: String?,
    subtitle: String?,
    disablePaging: Boolean = false,
) {
    // Box stacks its children in order, so the background image drawn first stays behind the
    // scrolling column.
    Box(
        modifier = modifier
    ) {
        // When the flag is true, exactly one of the two images is shown: the URL image if
        // backgroundLogoUrl is non-null, otherwise the placeholder drawable stretched with
        // FillBounds.
        if (showBackgroundLogo) {
            if (backgroundLogoUrl != null) {
                ImageWrapper(
                    modifier = Modifier
                        .fillMaxSize(),
                    model = backgroundLogoUrl,
                    contentScale = ContentScale.Crop,
                    contentDescription = "Background Logo"
                )
            }
            // Placeholder shown when no background logo url is given
            else {
                Image(
                    modifier = Modifier
                        .fillMaxSize(),
                    painter = painterResource(id = R.drawable.blurred_background_placeholder),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = "Background Logo"
                )
            }
        }

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxHeight(1F),
            verticalArrangement = Arrangement.Top,
        ) {
            ConstraintLayout {
                val (logo, pager) = createRefs()
                // The pageCount lambda is read when the state needs the count, so it reflects
                // pages.size at that moment rather than a copied number.
                val pagerState = rememberPagerState(pageCount = { pages.size })
                // On the first page canScrollBackward is false, so isPagerAtStart is true; with a
                // single page, both isPagerAtStart and isPagerAtEnd are true.
                val isPagerAtStart = pagerState.canScrollBackward.not()
                val isPagerAtEnd = pagerState.canScrollForward.not()
                // For example, with disablePaging true the pager content is drawn at 0.5 opacity;
                // disablePaging is also passed to the pager itself.
                val meteredViewAlpha: Float = if (disablePaging) 0.5F else 1F

                ImageWrapper(
                    modifier = Modifier
                        .constrainAs(logo) {
                            // This places the logo's top edge 16.dp below the top of the layout.
                            top.linkTo(parent.top, margin = paddingMedium)
                            centerHorizontallyTo(parent)
                        }
                        .size(logoWidth),
                    model = logoUrl,
                    contentDescription = null
                )

                LicenceLetPopupPagerSystem(
                    modifier = Modifier
                        .constrainAs(pager) {
                            // The pager starts 17.dp below the logo's bottom edge, and the logo is
                            // 175.dp tall.
                            top.linkTo(logo.bottom, margin = paddingLarge)
                            centerHorizontallyTo(parent)
                        }
                        .fillMaxWidth(1F)
                        .alpha(meteredViewAlpha),
                    paddingNone = paddingNone,
                    items = pages,
                    showSecondaryAsButton = showSecondaryAsButton,
                    pagerState = pagerState,
                    isPagerAtStart = isPagerAtStart,
                    isPagerAtEnd = isPagerAtEnd,
                    onBack = onBack,
                    indicatorHeight = indicatorHeight,
                    indicatorSize = indicatorSize,
                    indicatorColor = indicatorColor,
                    disablePaging = disablePaging,
                    title = title,
                    subtitle = subtitle,
                    primaryLabel = primaryLabel,
                    onFirstClick = onFirstClick,
                    secondaryLabel = secondaryLabel,
                    onSecondClick = onSecondClick,
                )
            }
        }
    }
}
