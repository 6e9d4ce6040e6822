package com.velnedex.ballybet.casino.lobby.presentation.screens

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.data.model.LastPlayedGameBarEntity
import app.data.model.SectionEntity
import app.data.model.BelneRioConfiguration
import app.home.MediaPlayerState
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.LobbyLastPlayedGameBarComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots.BlueprintSection
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots.setRedTigerSection
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.newjackpots.NewBlueprintSection
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.newjackpots.newRedTigerSection
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient
import com.velnedex.compose.components.fullScreenLoading

@Composable
fun LobbyScreen(
    menuStateHolder: MutableState<LobbyMenuState>,
    screenStateHolder: MutableState<MediaPlayerState>,
    offersWebViewClient: OfferTileWebViewClient,
    offerHeaders: String,
    inputs: JackpotSubscriptionInputs,
    complianceLogoUrl: String,
    showJackpot: Boolean,
    lastPlayedGameEntityState: MutableState<LastPlayedGameBarEntity>,
    belneRioConfiguration: MutableState<BelneRioConfiguration>,
    useNaturalOrientation: Boolean,
    usePortraitList: Boolean,
    uiRespectMediaWindowInsets: Boolean,
    lobbyFooter: @Composable () -> Unit,
    growlComponent: @Composable (BelneRioConfiguration?) -> Unit
) {
    // Tabs are shown only when the media player state is Unavailable; Loaded, Idle and any other
    // state hide them.
    val showTabs = screenStateHolder.value is MediaPlayerState.Unavailable
    // Null unless the state is Loaded, so the list content gets no media players while loading or
    // unavailable.
    val mediaPlayerList = (screenStateHolder.value as? MediaPlayerState.Main)?.mediaPlayerList
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
    ) {
        // Weight 1f lets the list take whatever height remains after the last-played bar and growl
        // below it, so those two stay pinned to the bottom.
        LazyColumn(
            modifier = Modifier
                .weight(1f),
            content = lobbyScreenContent(
                inputs,
                mediaPlayerList,
                offersWebViewClient,
                offerHeaders,
                useNaturalOrientation,
                usePortraitList,
                uiRespectMediaWindowInsets,
                showTabs,
                complianceLogoUrl,
                showJackpot,
                menuStateHolder,
                screenStateHolder,
                lobbyFooter
            )
        )
        // Reading the state values here makes this screen recompose when the last-played entity or
        // growl configuration changes.
        LobbyLastPlayedGameBarComponent(lastPlayedGameEntityState.value, inputs)
        growlComponent(belneRioConfiguration.value)
    }
    (screenStateHolder.value as? MediaPlayerState.Idle)?.run {
        fullScreenLoading()
    }
}

@Composable
fun setBlueprintGameSection(
    isEnabled: Boolean,
    blueprintJackpotEntity: SectionEntity.BlueprintJackpotEntity,
    jackpotInputs: JackpotSubscriptionInputs,
    useNaturalOrientation: Boolean,
    menuHeight: Int
) {
    // The flag picks between the new and the existing Blueprint layouts; both take the same
    // arguments.
    if (isEnabled) {
        NewBlueprintSection(
            blueprintJackpotEntity,
            jackpotInputs,
            useNaturalOrientation,
            menuHeight
        )
    } else {
        BlueprintSection(
            blueprintJackpotEntity,
            jackpotInputs,
            useNaturalOrientation,
            menuHeight
        )
    }
}

@Composable
fun setRedTigerGameSection(
    isEnabled: Boolean,
    redTigerEntity: SectionEntity.RedTigerJackpotEntity,
    jackpotInputs: JackpotSubscriptionInputs,
    useNaturalOrientation: Boolean,
    menuHeight: Int
) {
    // Same switch as for Blueprint: the flag picks the new Red Tiger section, otherwise the
    // existing one.
    if (isEnabled) {
        newRedTigerSection(redTigerEntity, jackpotInputs, useNaturalOrientation, menuHeight)
    } else {
        setRedTigerSection(redTigerEntity, jackpotInputs, useNaturalOrientation, menuHeight)
    }
}
