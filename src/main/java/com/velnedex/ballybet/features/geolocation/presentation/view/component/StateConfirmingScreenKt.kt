/*
 * Renders the state-confirmation step of the geolocation flow as two Compose screens: a loading
 * layout with a spinner, and a confirmation layout with a per-state image, location text and two
 * buttons. Both screens split their height 60/40 between an upper and a lower Box using Column
 * weights. The confirmation screen reads its image template, location text and button labels from
 * the view model's appConfigurationManager preferences, and passes both button clicks back to the
 * view model.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.StateConfirmingViewModel
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.components.buttons.defaults.SecondaryButton
import com.velnedex.compose.theme.Paddings
import java.util.Locale

/**
 * Needs no view model, only the logo URL, so it can be shown before any configuration is read.
 */
@Composable
fun StateConfirmingLoadingScreen(
	logoUrl: String,
) {
	Column(Modifier, Arrangement.Top, Alignment.Start) {
		// The 0.6 and 0.4 weights share the parent's height, and padding() with no arguments adds
		// no space.
		Box(Modifier.weight(0.6f).padding(), Alignment.TopStart) {
			// The stripe is emitted first inside the Box, so the Column after it draws on top, and
			// FillBounds stretches it to the Box without keeping its aspect ratio.
			Image(
				painterResource(R.drawable.img_loading_stripe),
				stringResource(R.string.geoiploc_content_desc),
				Modifier.fillMaxSize(1.0f),
				contentScale = ContentScale.FillBounds
			)
			Column(
				Modifier.fillMaxWidth(1.0f).padding(Paddings.xxLarge),
				Arrangement.Top,
				Alignment.CenterHorizontally
			) {
				Text(
					stringResource(R.string.geoiploc_loading_title),
					Modifier.wrapContentHeight(),
					MaterialTheme.colors.primary,
					textAlign = TextAlign.Center,
					style = MaterialTheme.typography.h5
				)
				ImageWrapper(
					logoUrl,
					Modifier.size(156.dp),
					ContentScale.FillWidth,
					contentDescription = stringResource(R.string.flash_bonus_content_desc)
				)
				CircularProgressIndicator(Modifier.padding(top = Paddings.xLarge), MaterialTheme.colors.primary)
			}
		}
		// This empty white Box only fills the lower 40% so that area stays blank while loading.
		Box(Modifier.weight(0.4f).background(Color.White, RectangleShape).fillMaxSize(1.0f), Alignment.TopStart) {}
	}
}

@Composable
fun StateConfirmingScreen(
	state: GeoState,
	model: StateConfirmingViewModel,
	logoUrl: String,
) {
	Column(Modifier.background(Color.White, RectangleShape), Arrangement.Top, Alignment.Start) {
		Box(Modifier.weight(0.6f), Alignment.TopStart) {
			// Crop fills the Box while keeping the image's aspect ratio, unlike the FillBounds
			// used on the loading screen.
			Image(
				painterResource(R.drawable.img_loading_stripe),
				stringResource(R.string.geoiploc_loading_title),
				Modifier.align(Alignment.Center).fillMaxSize(1.0f),
				contentScale = ContentScale.Crop
			)
			Column(
				Modifier.fillMaxWidth(1.0f).padding(Paddings.medium),
				Arrangement.Top,
				Alignment.CenterHorizontally
			) {
				Text(
					stringResource(R.string.geoiploc_loading_title),
					Modifier.wrapContentHeight(),
					MaterialTheme.colors.primary,
					textAlign = TextAlign.Center,
					style = MaterialTheme.typography.h5
				)
				// The bottom padding is applied inside the fixed 156dp size, so it takes space
				// from the logo itself rather than adding it below.
				ImageWrapper(
					logoUrl,
					Modifier.size(156.dp).padding(bottom = Paddings.xxLarge),
					ContentScale.FillWidth,
					contentDescription = stringResource(R.string.flash_bonus_content_desc)
				)
				// The template's "filename" text is swapped for the state name with spaces turned
				// into underscores and lowercased with Locale.ROOT, so "New Jersey" gives
				// "new_jersey". Every occurrence is replaced, and a template without "filename" is
				// used unchanged.
				val imageUrlTemplate =
					model.appConfigurationManager.preferences.imageDirectory
				val stateFileName = state.name.replace(' ', '_')
				val dynamicImageUri = imageUrlTemplate.replace("filename", stateFileName.lowercase(Locale.ROOT))
				ImageWrapper(
					dynamicImageUri,
					Modifier.padding(top = Paddings.large, bottom = Paddings.large),
					ContentScale.Fit,
					contentDescription = stringResource(R.string.geoiploc_loading_title)
				)
			}
		}
		// The text Column and the button Box are both children of this Box, so they overlap rather
		// than stack.
		Box(Modifier.weight(0.4f), Alignment.TopStart) {
			Column(Modifier.fillMaxWidth(1.0f), Arrangement.Top, Alignment.CenterHorizontally) {
				Image(
					painterResource(R.drawable.ic_location),
					"location",
					Modifier.wrapContentHeight().padding(top = Paddings.medium, bottom = Paddings.small),
					contentScale = ContentScale.Crop
				)
				Text(
					model.appConfigurationManager.preferences.locationText,
					Modifier.padding(bottom = Paddings.small).padding(horizontal = Paddings.small),
					MaterialTheme.colors.onSecondary,
					textAlign = TextAlign.Center,
					style = MaterialTheme.typography.subtitle1
				)
			}
			// Filling the whole lower area and aligning BottomCenter pins the buttons to its
			// bottom edge, on top of the location text.
			Box(Modifier.fillMaxSize(1.0f), Alignment.BottomCenter) {
				Column(Modifier, Arrangement.Top, Alignment.Start) {
					// The prefix and the state name are joined with no separator, so any space
					// between them must come from firstButtonText.
					PrimaryButton(
						Modifier.fillMaxWidth(1.0f).padding(horizontal = Paddings.medium).padding(bottom = Paddings.small),
						text = model.appConfigurationManager.preferences.firstButtonText + state.name
					) {
						// Confirms the displayed state, passing null as the second argument.
						model.onStateSelected(state, null)
					}
					SecondaryButton(
						Modifier.fillMaxWidth(1.0f).padding(horizontal = Paddings.medium).padding(bottom = Paddings.medium),
						label = model.appConfigurationManager.preferences.secondButtonText
					) {
						// Sends the same state to showSelectionScreen with false instead of
						// confirming it.
						model.showSelectionScreen(false, state)
					}
				}
			}
		}
	}
}
