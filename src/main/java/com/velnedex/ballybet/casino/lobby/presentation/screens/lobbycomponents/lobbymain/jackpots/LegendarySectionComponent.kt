/*
 * Draws one legendary-jackpot lobby section in Compose from a
 * SectionEntity.LegendaryJackpotEntity. SetLegendaryGameSection layers a cropped background image
 * under a column that holds the logo, two last-week payout panels, a two-column grid of current
 * jackpots and a game carousel. The same JackpotSubscriptionInputs goes two ways: to each jackpot
 * item, which starts a subscribe effect keyed by the jackpot name, and to
 * NewJackpotGamesGrid.layoutGames together with the carousel layout. A section whose layout is not
 * a carousel still renders, using GameThemeConstants.defaultSpinConfig.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.newjackpots.NewJackpotGamesGrid
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbytools.LaunchSubscribeUnsubscribeEffect
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.Dimens
import com.velnedex.compose.theme.ballyTheme
import app.theme.GameThemeConstants
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import games.jackpot.LegendaryJackpot
import ui.jackpot.localizeJackpotName
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.lobby.presentation.JackpotSubscriptionInputs

@Composable
fun SetLegendaryGameSection(
    entity: SectionEntity.LegendaryJackpotEntity,
    inputs: JackpotSubscriptionInputs,
    showHeader: Boolean,
    count: Int
) {
    // The safe cast yields null for any non-carousel layout, so the elvis fallback keeps
    // layoutCarouselSection non-null and typed as SectionLayout.Carousel. The carousel component
    // below needs exactly that type.
    val layoutCarouselSection = entity.layout as? SectionLayout.Carousel ?: GameThemeConstants.defaultSpinConfig
    val carouselLayout = layoutCarouselSection.carousel
    val scaledGap = Dimens.contentPadding

    //The main title block and image etc.
    Box(
        modifier = Modifier
            .heightIn(max = 500.dp)
            .padding(vertical = scaledGap)
    ) {
        //Background image
        ImageWrapper(
            entity.legendaryJackpotBackground,
            Modifier.fillMaxSize(1f),
            ContentScale.Crop)
        //Legendary Jackpots main component. The logo and count groups
        Column(
            modifier = Modifier
                .padding(scaledGap)
                .fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            //The Jackpot icon
            ImageWrapper(
                entity.legendaryJackpotLogo,
                Modifier
                    .padding(bottom = scaledGap)
                    .fillMaxWidth(1f)
                    .height(100.dp),
                ContentScale.Fit)
            //The current and last week jackpot text info
            LastWeekPayoutInfoComponent(entity.lastWeekPayoutCount ?: 0, entity.lastWeekPayoutTotal ?: "")
            // Spacer between the payout panels and the jackpot grid.
            Spacer(Modifier.height(Dimens.sectionSpacing))
            //list of current jackpots
            LegendaryJackpotsComponent(entity = entity, inputs)
            // weight(0.6f) is only available because this call sits inside the Column's scope. The
            // caller's count becomes the carousel's index. absoluteSize is null whenever customs,
            // size or width is missing.
            LegendaryJackpotGamesCarouselComponent(
                modifier = Modifier
                    .weight(0.6f),
                entity = entity,
                carouselSectionLayout = layoutCarouselSection,
                inputs = inputs,
                showHeader = showHeader,
                index = count,
                absoluteSize = carouselLayout.customs?.size?.width
            )
        }
    }
}

/**
 * The list of jackpots each with their own current value, shown as a grid.
 */
@Composable
fun LegendaryJackpotsComponent(
    entity: SectionEntity.LegendaryJackpotEntity,
    jackpotSubscriptionInputs : JackpotSubscriptionInputs,
) {
    // Used both as the grid's content padding and, inside each item, as the item padding.
    val padding = Dimens.gridSpacing
    //2 columns
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(padding),
        horizontalArrangement = Arrangement.Center
    ) {
        // Icons are paired with jackpots by position. jackpotIconsList must therefore have an
        // entry for every index in jackpots, or the lookup below throws.
        val jackpots = entity.jackpots
        // An entry that is not a LegendaryJackpot emits nothing but still consumes its index. The
        // next jackpot therefore takes the icon at its own position, not the next unused one.
        itemsIndexed(jackpots) { index, jackpot ->
            (jackpot as? LegendaryJackpot)?.let { legendaryJackpot ->
                LegendaryJackpotItem(
                    title = legendaryJackpot.jackpotName,
                    value = legendaryJackpot.jackpotValue,
                    icon = entity.jackpotIconsList[index],
                    jackpotSubscriptionInputs
                )
            }
        }
    }
}

/**
 * The title is localized only for display. The raw title keys the subscription, so two items with
 * the same title share one subscription key.
 */
@Composable
fun LegendaryJackpotItem(title: String, value: String, icon: String, inputs : JackpotSubscriptionInputs) {
    Column(
        modifier = Modifier
                .fillMaxWidth(1f)
                .padding(Dimens.gridSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = localizeJackpotName(title),
            color = MaterialTheme.colors.onBackground,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
        // Box stacks its children, so the value text is centered on top of the 200 dp icon rather
        // than placed below it.
        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.Center
        ) {
            ImageWrapper(
                icon,
                Modifier.size(200.dp),
                ContentScale.Crop)
            Text(
                text = value,
                color = MaterialTheme.colors.onBackground,
                fontSize = GameThemeConstants.titleFontSize.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
        }
    }
    // An empty value skips the subscription entirely, so such an item shows a name and an icon but
    // no live value.
    if (value.isNotEmpty()) {
        LaunchSubscribeUnsubscribeEffect(title, inputs, JackpotType.REGULAR)
    }
}

/**
 * The caller's modifier is appended with then after the padding, clip, border and background. Size
 * constraints such as the Row weight therefore apply to the already styled panel.
 */
@Composable
fun LastWeekPayoutComponent(modifier: Modifier, text: String) {
    Box(
        modifier = Modifier
            .padding(horizontal = Dimens.gridSpacing)
            .clip(RoundedCornerShape(Dimens.contentPadding))
            .border(
                width = 0.dp,
                color = ballyTheme().colors.foreground().copy(alpha = 0.08f),
                shape = RoundedCornerShape(Dimens.contentPadding)
            )
            .background(ballyTheme().colors.surface.copy(alpha = 0.4f))
            .then(modifier)
    ) {
        // The text is parsed as HTML, so the <b> tags built by LastWeekPayoutInfoComponent render
        // as bold spans instead of literal tags.
        Text(
            text = AnnotatedString.fromHtml(text),
            modifier = Modifier
                .padding(vertical = Dimens.contentPadding)
                .fillMaxWidth(1f),
            color = ballyTheme().colors.foreground(),
            fontSize = GameThemeConstants.bodyFontSize.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The caller passes 0 and "" for missing values, so a missing total renders as "Total Won: " with
 * an empty bold span.
 */
@Composable
fun LastWeekPayoutInfoComponent(
    dropCount: Int,
    totalWon: String
) {
    Row(
        horizontalArrangement = Arrangement.Center
    ) {
        // Both panels share one weight(2f) modifier, so the Row splits its width equally between
        // them. The weight value only matters relative to the other panel.
        val itemModifier = Modifier.weight(2f)
        LastWeekPayoutComponent(
            itemModifier,
            "Last Week Drops: <b>$dropCount</b>"
        )
        LastWeekPayoutComponent(
            itemModifier,
            "Total Won: <b>$totalWon</b>"
        )
    }
}

/**
 * index and absoluteSize only feed the spacing value passed to layoutGames; the modifier from the
 * caller is appended after fillMaxWidth.
 */
@Composable
fun LegendaryJackpotGamesCarouselComponent(
    modifier: Modifier,
    entity: SectionEntity.LegendaryJackpotEntity,
    carouselSectionLayout: SectionLayout.Carousel,
    inputs: JackpotSubscriptionInputs,
    showHeader: Boolean,
    index: Int,
    absoluteSize: Int?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .then(modifier),
        verticalArrangement = Arrangement.Center
    ) {
        // Fixed heading above the games, always shown whatever showHeader is.
        Text(
            text = "Select A Game",
            modifier = Modifier.padding(Dimens.contentPadding),
            color = MaterialTheme.colors.onBackground,
            fontSize = GameThemeConstants.titleFontSize.sp,
            fontWeight = FontWeight.Bold
        )
        // Worked spacing values: index 3 with no size gives 3 / 2 = 1.5, and with width 100 gives
        // 0.03. The division is done in Float, so a width of 0 yields Infinity, or NaN when index
        // is also 0. padding passes the raw dp number of Dimens.carouselPadding, and jackpotInputs
        // is always null here.
        NewJackpotGamesGrid.layoutGames(
            layout = carouselSectionLayout,
            games = entity.games,
            inputs = inputs,
            shouldShowAnimation = showHeader,
            // falls back to two columns when no size is configured
            spacing = index.toFloat() / (absoluteSize ?: 2),
            padding = Dimens.carouselPadding.value,
            jackpotInputs = null
        )

    }
}
