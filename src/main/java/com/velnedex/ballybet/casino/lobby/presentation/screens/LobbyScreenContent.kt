package com.velnedex.ballybet.casino.lobby.presentation.screens

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.home.MediaPlayerState
import app.home.MenuState
import app.lobby.presentation.JackpotSubscriptionInputs
import app.player2.PlayerHolder
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.SetBannerSection
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.VideoBanner
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.dfg.SetDfgWrapper
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.GamesSection
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots.SetLegendaryGameSection
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.offerpromotion.SetPromotionSection
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.slide.SetSlideSection
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymenu.LobbyMenu
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient

/**
 * The lobby's list: the category menu (hidden while the lobby's tabs show), one item per section
 * drawn by the component of its kind, then the footer. The video banners take the players in the
 * order [mediaPlayerList] holds them, one per banner.
 */
fun lobbyScreenContent(
    inputs: JackpotSubscriptionInputs,
    mediaPlayerList: List<PlayerHolder>?,
    offersWebViewClient: OfferTileWebViewClient,
    offerHeaders: String,
    useNaturalOrientation: Boolean,
    usePortraitList: Boolean,
    uiRespectMediaWindowInsets: Boolean,
    showTabs: Boolean,
    complianceLogoUrl: String,
    showJackpot: Boolean,
    menuStateHolder: State<MenuState>,
    screenStateHolder: State<MediaPlayerState>,
    lobbyFooter: @Composable () -> Unit,
): LazyListScope.() -> Unit = {
    if (!showTabs) {
        item {
            LobbyMenu(menuStateHolder.value, inputs, false, complianceLogoUrl, complianceLogoUrl.isNotEmpty())
        }
    }
    val sections = (screenStateHolder.value as? MediaPlayerState.Main)?.data.orEmpty()
    val videoBanners = sections.filterIsInstance<SectionEntity.VideoBannerEntity>()
    items(count = sections.size) { index ->
        BoxWithConstraints {
            val width = maxWidth.value
            when (val section = sections[index]) {
                is SectionEntity.GamesWrapperEntity -> GamesSection(section, section.games, inputs, section.isVisible, width)
                is SectionEntity.BingoGamesWrapperEntity ->
                    GamesSection(section, section.games, inputs, section.isVisible, width, stateInput = inputs)
                is SectionEntity.SlideWrapperEntity ->
                    SetSlideSection(section.layout, section.slides, section.title, inputs, true, maxWidth)
                is SectionEntity.BannerEntity -> SetBannerSection(section, inputs)
                is SectionEntity.VideoBannerEntity ->
                    mediaPlayerList?.getOrNull(videoBanners.indexOf(section))?.let { player ->
                        VideoBanner(section, inputs, player, width.toInt())
                    }
                is SectionEntity.DFGSectionEntity -> SetDfgWrapper(
                    section, inputs, section.isDfgFeatureEnabled,
                    (section.layout as? SectionLayout.DFG)?.gamesLayout?.carousel?.customs?.size?.height ?: 0f,
                )
                is SectionEntity.PromotionsWrapperEntity -> SetPromotionSection(
                    section, inputs, offersWebViewClient, offerHeaders, true, (width / 2).dp,
                )
                is SectionEntity.LegendaryJackpotEntity -> SetLegendaryGameSection(section, inputs, true, section.jackpots.size)
                is SectionEntity.BlueprintJackpotEntity ->
                    setBlueprintGameSection(showJackpot, section, inputs, useNaturalOrientation, width.toInt())
                is SectionEntity.RedTigerJackpotEntity ->
                    setRedTigerGameSection(showJackpot, section, inputs, useNaturalOrientation, width.toInt())
                is SectionEntity.InvisibleEntity -> {}
            }
        }
    }
    item { lobbyFooter() }
}
