package com.velnedex.compose.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.menu.Page
import com.velnedex.compose.components.buttons.defaults.CloseButtonComponent
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.components.buttons.defaults.SecondaryButton
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors
import kotlinx.coroutines.delay

/**
 * The onboarding carousel: a header with the logo, an optional extra icon and a close button, the
 * pages' images in a horizontal pager (turning by themselves every [autoScrollDelayMillis] when that
 * is above zero), an optional footer and the two buttons. The first button is drawn as the secondary
 * one when [onboardingLoginButtonIsSecondary], else as the primary one. With no [pagerState] the
 * pager keeps its own.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnboardingPager(
    pagerState: PagerState?,
    footer: String?,
    firstButton: String,
    onFirstButtonClick: () -> Unit,
    secondButton: String,
    onSecondButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    carouselItems: List<Page>,
    showImagePaddings: Boolean,
    showBackgroundImage: Boolean,
    autoScrollDelayMillis: Long,
    logoUrl: String,
    backgroundImageUrl: String?,
    additionalHeaderIcon: String?,
    onboardingLoginButtonIsSecondary: Boolean,
) {
    val state = pagerState ?: rememberPagerState { carouselItems.size }
    if (autoScrollDelayMillis > 0 && carouselItems.size > 1) {
        LaunchedEffect(state, autoScrollDelayMillis) {
            while (true) {
                delay(autoScrollDelayMillis)
                state.animateScrollToPage((state.currentPage + 1) % carouselItems.size)
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        if (showBackgroundImage && backgroundImageUrl != null) {
            ImageWrapper(model = backgroundImageUrl, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(AppTheme.spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                ImageWrapper(
                    model = logoUrl,
                    modifier = Modifier.height(32.dp).weight(1f),
                    alignment = Alignment.CenterStart,
                )
                additionalHeaderIcon?.let { ImageWrapper(model = it, modifier = Modifier.size(32.dp)) }
                CloseButtonComponent(
                    modifier = Modifier,
                    callback = onCloseButtonClick,
                    tint = ballyColors.material.onPrimary,
                )
            }
            HorizontalPager(state = state, modifier = Modifier.weight(1f).fillMaxWidth()) { page ->
                ImageWrapper(
                    model = carouselItems[page].imageUrl,
                    modifier = Modifier.fillMaxSize()
                        .then(if (showImagePaddings) Modifier.padding(AppTheme.spacingLarge) else Modifier),
                )
            }
            footer?.let {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing),
                )
            }
            if (onboardingLoginButtonIsSecondary) {
                SecondaryButton(modifier = Modifier.fillMaxWidth(), label = firstButton, onClick = onFirstButtonClick)
                Spacer(modifier = Modifier.height(AppTheme.spacing))
                PrimaryButton(modifier = Modifier.fillMaxWidth(), text = secondButton, onClick = onSecondButtonClick)
            } else {
                PrimaryButton(modifier = Modifier.fillMaxWidth(), text = firstButton, onClick = onFirstButtonClick)
                Spacer(modifier = Modifier.height(AppTheme.spacing))
                SecondaryButton(modifier = Modifier.fillMaxWidth(), label = secondButton, onClick = onSecondButtonClick)
            }
        }
    }
}
