/*
 * Renders a full-screen location-sharing prompt from a ShareLocationOutput, reading its texts and
 * image URLs from screenData and the build flag from isReleaseBuild. An optional cropped
 * background image sits beneath a Column that is split by weight. The upper part holds a logo, the
 * title and an illustration over a coloured or transparent band. The lower part holds an icon, the
 * HTML details text and the buttons. Nothing is kept as local state, so each recomposition derives
 * colours and visibility again from data. Button taps go straight to the GeoVerificationViewModel:
 * the action button calls refreshState and the non-release button calls enableGeofencing.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.GeoVerificationViewModel
import com.velnedex.compose.components.HtmlText
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyTheme

import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.selritra.ShareLocationOutput

@Composable
internal fun ShareLocationScreen(
    data: ShareLocationOutput,
    viewModelInputs: GeoVerificationViewModel
) {
    val stateScreen = data.screenData
    // Colour of the upper area depends on the background image and the action button text
    val correctColor = when {
        // Branch order matters: a full-screen background wins even when the title is "OPEN
        // SETTINGS", leaving the band transparent so the image shows through. With no URL, a title
        // of exactly "OPEN SETTINGS" gives secondary and any other title gives primary; the match
        // is case-sensitive.
        stateScreen.fullScreenBackgroundUrl != null -> Color.Transparent
        stateScreen.actionTitle == "OPEN SETTINGS" -> MaterialTheme.colors.secondary
        else -> MaterialTheme.colors.primary
    }

    // Box draws its children in declaration order, so the optional background image is painted
    // first and the Column is painted on top of it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Composed only when a URL is present; Crop fills the whole screen and trims the overflow
        // instead of letterboxing.
        stateScreen.fullScreenBackgroundUrl?.let {
            ImageWrapper(
                model = it,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weights 0.6 here and 0.4 on the Row below divide the Column's height 6:4 between
            // the upper band and the lower controls.
            Box(
                modifier = Modifier
                    .weight(0.6F)
                    .background(correctColor, RectangleShape),
                contentAlignment = Alignment.TopCenter
            ) {
                // The background logo, venture logo and title Column share this Box and are
                // painted in this order, each later one over the earlier.
                stateScreen.backgroundUrl?.let {
                    ImageWrapper(
                        model = it,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillHeight,
                        contentDescription = "Background Logo"
                    )
                }

                // Unlike the other images this one is composed on every pass, with no size
                // modifier, so it takes its natural size and sits at the Box's top centre.
                stateScreen.ventureLogoUrl.let {
                    ImageWrapper(
                        model = it,
                        contentScale = ContentScale.Fit,
                    )
                }

                // Padding of spacingXXLarge pushes the title block down from the band's top edge,
                // and spacedBy puts spacingLarge between the title and the illustration.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.spacingXXLarge)
                        .align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacingLarge),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stateScreen.title,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h5
                    )
                    // Because orEmpty is used, this ImageWrapper is composed even when topImageUrl
                    // is null and keeps its 156 dp wide slot. Height is capped at 110 dp, and
                    // Inside only scales the picture down, never up.
                    ImageWrapper(
                        model = stateScreen.topImageUrl.orEmpty(),
                        modifier = Modifier
                            .width(156.dp)
                            .heightIn(max = 110.dp),
                        contentScale = ContentScale.Inside,
                        contentDescription = stringResource(R.string.show_location_digram_desc)
                    )
                }
            }

            Row(
                modifier = Modifier
                    .weight(0.4F)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Padding is applied after height, so it sits inside the 60 dp and the image
                    // itself gets 60 dp minus spacingXLarge and spacingMedium.
                    stateScreen.locationIconUrl?.let {
                        ImageWrapper(
                            model = it,
                            modifier = Modifier
                                .height(60.dp)
                                .padding(top = AppTheme.spacingXLarge, bottom = AppTheme.spacingMedium),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(ballyTheme.textColor),
                        )
                    }

                    // Capped at 85 dp, so longer descriptions are cut rather than
                    // pushing the buttons down.
                    HtmlText(
                        html = stateScreen.details,
                        modifier = Modifier
                            .sizeIn(maxHeight = 85.dp)
                            .padding(
                                start = AppTheme.spacingLarge,
                                top = AppTheme.spacingSmall,
                                end = AppTheme.spacingLarge
                            ),
                        linkColor = ballyTheme.textColor.toArgb(),
                        textSize = 16.0F,
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                    )

                    // The Column measures this Box with whatever height the icon and text leave,
                    // so fillMaxSize plus BottomCenter pins the buttons to the bottom of the lower
                    // 40%.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Shown only in non-release builds, so release users see a single
                            // action button.
                            if (!data.isReleaseBuild) {
                                PrimaryButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = AppTheme.spacingLarge, end = AppTheme.spacingLarge),
                                    text = stringResource(R.string.enable_location),
                                    containerColor = ballyTheme.buttonBackground,
                                    onClick = { viewModelInputs.enableGeofencing() }
                                )
                            }

                            // The label is actionTitle, the same value that picks the band colour
                            // above, so the button text and the upper colour change together.
                            PrimaryButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = AppTheme.spacingLarge,
                                        top = AppTheme.spacingLarge,
                                        end = AppTheme.spacingLarge,
                                        bottom = AppTheme.spacingSmall
                                    ),
                                text = stateScreen.actionTitle,
                                containerColor = ballyTheme.buttonBackground,
                                onClick = { viewModelInputs.refreshState() }
                            )

                            // The optional icon row is centred horizontally within the button
                            // Column even though the Column aligns its other children to Start.
                            stateScreen.additionalIconUrl?.let {
                                Row(
                                    modifier = Modifier
                                        .height(45.dp)
                                        .align(Alignment.CenterHorizontally)
                                        .padding(top = AppTheme.spacingMedium),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    ImageWrapper(
                                        model = it,
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Fit,
                                        contentDescription = stringResource(R.string.geo_checkbox_test_tag)
                                    )
                                }
                            }

                            // Because the buttons are aligned to the bottom, this fixed 25 dp gap
                            // is what keeps the last item off the screen's lower edge.
                            Spacer(Modifier.height(25.dp))
                        }
                    }
                }
            }
        }
    }
}
