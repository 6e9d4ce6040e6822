/*
 * Renders the promotions screen in Jetpack Compose from a launch-state holder. It shows a spinner
 * while the state is NONE, the offers heading and tile grid when it is LaunchMain, and nothing for
 * any other state. PromotionScreenComponent picks the branch, and PromotionsContent reads the
 * first category's promotions and column count. PromotionListComponent then derives a per-column
 * width and one shared tile modifier. Offer tiles are drawn as web views and promotion tiles as
 * cropped images inside a single FlowRow, so both kinds wrap together in the same grid, and
 * promotion clicks go to the OfferTileCallback.
 */
package com.velnedex.ballybet.casino.promotions.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.offers.presentation.screen.OfferTileWebView
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.components.LoadingSpinner
import com.velnedex.compose.theme.AppTheme
import app.offers.OfferTileCallback
import app.offers.OffersEntity
import app.offers.OffersEntityList
import app.launch.LaunchState as PromotionsUiState
import app.promotions.view.PromotionEntity
import app.promotions.view.PromotionsResponseEntity

@Composable
fun PromotionScreenComponent(
    uiStateHolder: State<PromotionsUiState>,
    viewModelInputs: OfferTileCallback,
    webViewClient: OfferTileWebViewClient,
    screenWidthCanvas: Dp
) {
    // Reading uiStateHolder.value during composition subscribes this function to the State, so it
    // recomposes whenever the launch state changes.
    when (val state = uiStateHolder.value) {
        is PromotionsUiState.LaunchMain -> PromotionsContent(
            state.dataPromo,
            state.dataOffer,
            viewModelInputs,
            webViewClient,
            screenWidthCanvas,
            AppTheme.spacingLarge
        )

        is PromotionsUiState.NONE -> LoadingSpinner(modifier = Modifier.fillMaxSize())

        else -> {}
    }
}

/**
 * noBackground defaults to true, which makes the column scroll vertically; when it is false the
 * column gets no scroll modifier of its own.
 */
@Composable
fun PromotionsContent(
    promotionsResponseEntity: PromotionsResponseEntity,
    offersEntityList: OffersEntityList?,
    viewModelInputs: OfferTileCallback,
    webViewClient: OfferTileWebViewClient,
    screenWidthCanvas: Dp,
    padding: Dp,
    noBackground: Boolean = true
) {
    val categoryEntityList = promotionsResponseEntity.categories
    // Only an empty category list hides the content; a missing one still shows the offers
    if (categoryEntityList == null || categoryEntityList.isNotEmpty()) {
        // Only the first category is used and any later ones are ignored; its promotions list and
        // column count may each still be null.
        val detailedCategories = categoryEntityList?.firstOrNull()
        val promotionEntityList = detailedCategories?.promotions
        val columns = detailedCategories?.columns

        // A null offers holder becomes an empty list, so the offer block simply draws no tiles.
        val offerList: List<OffersEntity> = offersEntityList?.offerEntityList ?: emptyList()

        val modifierBase = Modifier
            .fillMaxSize()
            .padding(horizontal = padding, vertical = 0.dp)
        // rememberScrollState keeps the scroll offset across recompositions.
        val modifier = if (noBackground) modifierBase.verticalScroll(rememberScrollState()) else modifierBase
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.offers),
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = AppTheme.spacingLarge),
                style = MaterialTheme.typography.h5
            )
            PromotionListComponent(
                offerList = offerList,
                promotionEntityList = promotionEntityList,
                columns = columns,
                viewModelInputs = viewModelInputs,
                webViewClient = webViewClient,
                width = screenWidthCanvas
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PromotionListComponent(
    offerList: List<OffersEntity>,
    promotionEntityList: List<PromotionEntity?>?,
    columns: Int?,
    viewModelInputs: OfferTileCallback,
    webViewClient: OfferTileWebViewClient,
    width: Dp
) {
    // Each grid column gets an equal slice of the canvas width: 1200.dp over 3 columns gives
    // 400.dp per column, while a null column count keeps the full width.
    val mobileWidth = width.div(columns ?: 1)
    // With more than two columns every tile gets medium start and top padding; with two or fewer
    // it gets small start and top padding but a medium end.
    val webModifier = if (columns != null && columns > 2) {
        Modifier
            .padding(
                start = AppTheme.spacingMedium,
                top = AppTheme.spacingMedium,
                end = AppTheme.spacingMedium
            )
            .shadow(AppTheme.spacingMedium, RoundedCornerShape(AppTheme.spacingMedium))
            .clip(RoundedCornerShape(AppTheme.spacingMedium))
    } else {
        // Both branches apply shadow before clip, so the shadow is drawn around the rounded shape
        // rather than being cut away by the clip.
        Modifier
            .padding(
                start = AppTheme.spacingSmall,
                top = AppTheme.spacingSmall,
                end = AppTheme.spacingMedium
            )
            .shadow(AppTheme.spacingMedium, RoundedCornerShape(AppTheme.spacingMedium))
            .clip(RoundedCornerShape(AppTheme.spacingMedium))
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Offers are emitted before promotions in one FlowRow, so tiles wrap onto a new row once
        // the width is used up, with spacingLarge between rows.
        FlowRow(
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacingLarge)
        ) {
            OffersBlockComponent(
                offerList = offerList,
                modifier = webModifier,
                width = mobileWidth,
                viewModelInputs = viewModelInputs,
                webViewClient = webViewClient,
            )
            PromotionsBlockComponent(
                promotions = promotionEntityList,
                modifier = webModifier,
                width = mobileWidth,
                viewModelInputs = viewModelInputs,
            )
        }
    }
}

@Composable
fun OffersBlockComponent(
    offerList: List<OffersEntity>,
    modifier: Modifier,
    width: Dp,
    viewModelInputs: OfferTileCallback,
    webViewClient: OfferTileWebViewClient,
) {
    // Tile width is the column width minus two medium spacings, times the offer's column span.
    // With a 400.dp column, an 8.dp spacing and a span of 2, that is (400 − 16) × 2 = 768.dp. The
    // ratio value is used directly as the height in dp.
    offerList.forEach { offer ->
        Box(
            modifier = modifier.width((width - AppTheme.spacingMedium * 2).times(offer.size.columns))
                .height(offer.size.ratio.dp)
        ) {
            // Every offer tile gets the same web view client and callback.
            OfferTileWebView(webViewClient, offer, viewModelInputs)
        }
    }
}

@Composable
fun PromotionsBlockComponent(
    promotions: List<PromotionEntity?>?,
    modifier: Modifier,
    width: Dp,
    viewModelInputs: OfferTileCallback,
) {
    // A null list draws nothing. A null entry still draws a tile with an empty image model, a span
    // of 1 and a height of zero.
    promotions?.forEach { promotion ->
        val promoImage = promotion?.image ?: ""
        ImageWrapper(
            model = promoImage,
            modifier = modifier.width((width - AppTheme.spacingMedium * 2).times(promotion?.size?.span ?: 1))
                .height((promotion?.size?.height ?: 0).dp)
                .clickable {
                    // The entry itself, which may be null, is handed to the callback on each
                    // click.
                    viewModelInputs.onPromotionClick(promotion)
                },
            contentScale = ContentScale.Crop,
        )
    }
}
