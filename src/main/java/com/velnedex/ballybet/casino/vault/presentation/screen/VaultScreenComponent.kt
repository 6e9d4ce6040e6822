/*
 * Renders the vault screen with Jetpack Compose. renderVaultScreen shows a full-size spinner while
 * the state is Loading and passes a Main state to renderVaultContent. That content is one
 * vertically scrolling column: a horizontally padded block holding the hero banner and the
 * promotions and offers list, then an optional rewards carousel built from the first dfgRewards
 * entry. The only state kept here is the scroll position; everything else comes from the passed
 * state, client and inputs.
 */
package com.velnedex.ballybet.casino.vault.presentation.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.data.model.SectionEntity as CasinoGameSectionEntity
import app.data.model.SectionLayout
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.SetBannerSection as BannerSection
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.dfg.SetDfgSection as DfgSection
import com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient
import com.velnedex.ballybet.casino.promotions.presentation.screens.PromotionsContent as promotionsContent
import com.velnedex.ballybet.casino.promotions.presentation.viewmodel.PromotionViewModel
import com.velnedex.compose.components.dialog.types.loadingSpinner
import com.velnedex.compose.theme.AppTheme
import app.lobby.presentation.JackpotSubscriptionInputs as DfgInputs
import app.ui.state.VaultUiState

@Composable
fun renderVaultContent(
    vaultState: VaultUiState.Main,
    webViewClient: OfferTileWebViewClient,
    promotionViewModelInputs: PromotionViewModel,
    dfgInputs: DfgInputs
) {
    val scrollState = rememberScrollState(0)
    // The width is read in dp as a Float and turned back into Dp for promotionsContent, so the
    // promotions layout follows the current screen width.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    val horizontalPadding = AppTheme.contentPadding
    val verticalPadding = AppTheme.itemSpacing
    val vaultSection = vaultState.vaultSection

    // verticalScroll comes before padding, so the vertical padding sits inside the scrolled
    // content and scrolls with it.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(vertical = verticalPadding)
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier.padding(horizontal = horizontalPadding)
        ) {
            // The hard cast throws ClassCastException if heroBanner holds any other entity type.
            BannerSection(
                entity = vaultSection.heroBanner as CasinoGameSectionEntity.BannerEntity,
                inputs = dfgInputs
            )
            promotionsContent(
                promotionsResponseEntity = vaultSection.promotions,
                offersEntityList = vaultSection.offers,
                viewModelInputs = promotionViewModelInputs,
                webViewClient = webViewClient,
                screenWidthCanvas = screenWidthDp.dp,
                padding = verticalPadding,
                noBackground = false,
            )
        }

        // An empty list skips the carousel, and only the first entry is used. Its height is 0f
        // when the layout is not SectionLayout.DFG or any link in the chain is null. The cast to
        // DFGSectionEntity throws for any other entity type.
        vaultSection.dfgRewards.takeIf { it.isNotEmpty() }
            ?.let { dfgs ->
                DfgSection(
                    dfgs[0] as CasinoGameSectionEntity.DFGSectionEntity,
                    dfgInputs,
                    vaultSection.isAutoScrollFeatureEnabled,
                    (dfgs[0].layout as? SectionLayout.DFG)?.gamesLayout?.carousel?.customs?.size?.height ?: 0f
                )
            }
    }
}

@Composable
fun renderVaultScreen(
    vaultUiState: VaultUiState,
    webViewClient: OfferTileWebViewClient,
    promotionViewModelInputs: PromotionViewModel,
    dfgInputs: DfgInputs,
) {
    // Both branches receive the same client and inputs; only the Main state carries data to
    // render.
    when (vaultUiState) {
        is VaultUiState.Loading -> {
            loadingSpinner(
                modifier = Modifier.fillMaxSize(),
            )
        }
        is VaultUiState.Main -> {
            renderVaultContent(
                vaultState = vaultUiState,
                webViewClient = webViewClient,
                promotionViewModelInputs = promotionViewModelInputs,
                dfgInputs = dfgInputs,
            )
        }
    }
}
