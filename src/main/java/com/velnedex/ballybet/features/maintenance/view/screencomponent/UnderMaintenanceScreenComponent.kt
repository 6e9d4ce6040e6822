/*
 * Draws a full-screen maintenance notice from a ready view state: a cropped background image fills
 * the screen, and an optional logo, title, subtitle and bottom image are stacked over it. The
 * stacked items and two fixed-height spacers form one vertical chain that spreads them from the
 * top edge to the bottom edge. Each optional item is emitted only when its URL or text in the
 * state data is non-null.
 */
package com.velnedex.ballybet.features.maintenance.view.screencomponent

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.maintenance.viewmodel.ViewState
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyTheme

/**
 * Takes only the Ready state, so the caller picks this screen once maintenance data has loaded.
 */
@Composable
fun UnderMaintenanceScreen(uiState: ViewState.Ready) = ConstraintLayout(
    Modifier.fillMaxSize()
) {
    // Creates seven references: one for the background and six for the chained items, in
    // top-to-bottom order.
    val (
        background,
        topSpacer,
        logo,
        title,
        subtitle,
        midSpacer,
        image
    ) = this.createRefs()

    // Everything except the background is stacked in one vertical chain spanning the parent
    val chain = createVerticalChain(
        topSpacer,
        logo,
        title,
        subtitle,
        midSpacer,
        image,
        chainStyle = ChainStyle.SpreadInside
    )
    // Pins the chain to the parent. SpreadInside puts the top spacer at the top edge and the image
    // at the bottom edge, then splits the leftover height evenly across the five gaps. For
    // example, 100dp of free height gives 20dp per gap.
    constrain(chain) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

    // Background Image
    ImageWrapper(
        uiState.data.backgroundImgUrl,
        modifier = Modifier
            .constrainAs(background) {
                // The background stays outside the chain and links to all four edges. Because it
                // is emitted first, the later children are drawn on top of it.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .fillMaxSize(),
        contentScale = ContentScale.Crop,
    )

    // Top Spacer
    Spacer(
        Modifier
            .height(75.dp)
            .fillMaxWidth()
            .constrainAs(topSpacer) {
                // The fixed 75dp spacer is the chain's first element, so it keeps the logo at
                // least that far below the top edge.
                top.linkTo(parent.top)
                bottom.linkTo(logo.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
    )

    // When the logo URL is null, no logo is emitted. The spacer and the title still link to the
    // logo reference.
    uiState.data.logoUrl?.let { logoUrl ->
        ImageWrapper(
            logoUrl, modifier = Modifier
                .height(64.dp)
                .constrainAs(logo) {
                    top.linkTo(topSpacer.bottom)
                    bottom.linkTo(title.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.FillHeight
        )
    }

    // The title is uppercased and drawn at 32sp in the maintenance title font, centred in the
    // default background text colour.
    uiState.data.title?.let { titleText ->
        Text(
            titleText.uppercase(),
            color = ballyTheme().background.defaultText(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4.copy(
                fontSize = 32.sp,
                fontFamily = FontFamily(Font(R.font.maintenance_title))
            ),
            modifier = Modifier
                .padding(AppTheme.paddingDefault)
                .constrainAs(title) {
                    top.linkTo(logo.bottom)
                    bottom.linkTo(subtitle.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )
    }

    // The subtitle uses the theme's subtitle1 style without changes and has the same padding as
    // the title.
    uiState.data.subtitle?.let { subtitleText ->
        Text(
            subtitleText,
            color = ballyTheme().background.defaultText(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier
                .padding(AppTheme.paddingDefault)
                .constrainAs(subtitle) {
                    top.linkTo(title.bottom)
                    bottom.linkTo(midSpacer.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )
    }

    // Middle spacer
    Spacer(
        Modifier
            .height(40.dp)
            .fillMaxWidth()
            .constrainAs(midSpacer) {
                // This 40dp spacer keeps a minimum gap between the text block and the bottom
                // image.
                top.linkTo(subtitle.bottom)
                bottom.linkTo(image.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
    )

    // The image is the chain's last element, so it sits at the bottom edge. FillWidth with
    // TopCenter scales it to the full width and aligns it to its top.
    uiState.data.imageUrl?.let { imageUrl ->
        ImageWrapper(
            imageUrl,
            modifier = Modifier
                .constrainAs(image) {
                    top.linkTo(midSpacer.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // Fixes the constrained height at 434dp, whatever the image's own size.
                    height = Dimension.value(434.dp)
                }
                .fillMaxSize(),
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.TopCenter,
        )
    }
}
