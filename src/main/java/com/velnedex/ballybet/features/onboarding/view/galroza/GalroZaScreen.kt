/*
 * Lays out the vertical selection screen as two stacked areas that split the height 60:40. The
 * upper area shows a cropped background image with a heading, the logo and a state-specific image
 * on top. The lower area shows the prompt and one button per vertical. All texts and image
 * locations come from the configuration and logoUrl, except the heading, which is a string
 * resource. The screen holds no state: each button passes a fixed vertical name to the callback,
 * and both are always drawn unselected.
 */
package com.velnedex.ballybet.features.onboarding.view.galroza

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.R
import app.galroza.GalroZaScreenConfiguration
import com.velnedex.compose.components.ButtonStateSelector
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme.contentPadding
import com.velnedex.compose.theme.AppTheme.horizontalPadding
import com.velnedex.compose.theme.AppTheme.topPadding
import onboarding.GalroZaCallback

/**
 * Stateless composable: it only reads its arguments, and every user action leaves through
 * inputs.onVerticalSelected.
 */
@Composable
fun GalroZaScreen(inputs : GalroZaCallback, galroZaConfiguration: GalroZaScreenConfiguration, logoUrl: String) {

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The weights 0.6 here and 0.4 on the lower Box share the column's height between the two
        // areas, since the column has no unweighted children.
        Box(
            modifier = Modifier
                .weight(0.6f)
                .background(color = colorResource(R.color.vertical_selection_background), shape = RectangleShape)
                .fillMaxWidth(1.0f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Box stacks its children in order, so this image lies beneath the following column;
            // Crop fills the width and trims any overflow.
            ImageWrapper(
                model = galroZaConfiguration.imageBgDirectory,
                modifier = Modifier
                    .fillMaxWidth(1.0f),
                contentScale = ContentScale.Crop
            )
            // fillMaxHeight stretches this column over the whole upper area, so its top-arranged
            // children start just below topPadding.
            Column(modifier= Modifier
                .fillMaxHeight(1.0f)
                .padding(top = topPadding)
                , verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

                Text(text = stringResource(R.string.alternate_nav_whats_this_text), modifier = Modifier.wrapContentHeight(), color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.subtitle1)

                ImageWrapper(
                    model = logoUrl,
                    modifier = Modifier.size(156.dp),
                    contentScale = ContentScale.FillWidth,
                    contentDescription = "Venture logo"
                )

                // Replaces every occurrence of the literal "filename" with the lowercased
                // abbreviation, so "img/filename.png" and "NJ" give "img/nj.png". An empty
                // abbreviation just removes the placeholder, and a directory without it is used
                // unchanged.
                val stateProductIconLocation = galroZaConfiguration.imageDirectory.replace("filename", galroZaConfiguration.selectedStateNameAbbreviation.lowercase())

                ImageWrapper(
                    model = stateProductIconLocation,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = contentPadding),
                    contentScale = ContentScale.Fit,
                )
            }
        }

        Box(
            modifier = Modifier
                .weight(0.4f)
                .background(color = Color.White, shape = RectangleShape)
            , contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Prompt text comes from the configuration, unlike the upper heading, which is a
                // fixed resource.
                Text(text = galroZaConfiguration.promptText, modifier = Modifier.padding(vertical = contentPadding), fontWeight = FontWeight.Bold)
                // isSelected is hard-coded false, so no selection is ever shown; the click sends
                // the same "SPORTS" literal listed in verticalsSupported.
                ButtonStateSelector(
                    text = galroZaConfiguration.sportsButtonText,
                    isSelected = false,
                    verticalsSupported = listOf("SPORTS")
                ) {
                    inputs.onVerticalSelected("SPORTS")
                }
                // Vertical padding is added above and below, so the gap between buttons is twice
                // horizontalPadding.
                Spacer(Modifier.padding(vertical = horizontalPadding))
                ButtonStateSelector(
                    text = galroZaConfiguration.casinoButtonText,
                    isSelected = false,
                    verticalsSupported = listOf("CASINO")
                ) {
                    // Same as the sports button, but the "CASINO" literal reaches the callback.
                    inputs.onVerticalSelected("CASINO")
                }

            }
        }
    }



}
