/*
 * Draws the in-game screen: a bar of navigation buttons, an operator bar and a WebView running the
 * game page, placed by a constraint set chosen from orientation, full-screen mode and whether the
 * operator bar shows. GameScreen reads the UI state and the view-model outputs and passes them
 * down, and the bar buttons report clicks back through ViewModelInputs. GameWebView builds its
 * WebView once, with the JavaScript bridge attached, then loads the state's URL. On each later
 * update it forwards the state's current event to the page, or reloads it, and tells the view
 * model with onWebViewUpdated.
 */
package com.velnedex.ballybet.casino.game.presentation.screens

import android.content.res.Configuration
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import app.bridge2.GameEventBridge
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.game.presentation.webclient.GameWebViewClient
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.BarHorizontalPadding
import com.velnedex.compose.theme.BarVerticalPadding
import com.velnedex.compose.theme.ButtonContentPadding
import inputs.ViewModelInputs
import logging.Logger
import outputs.GameUiState
import app.ingame.BarMode
import app.ingame.InGameBarState
import app.ingame.InGameEvent
import app.ingame.LogoOption
import outputs.ViewModelOutputs
import palette.BackgroundColor
import palette.ContentColor
import webview.PostMessageRunnable
import webview.WebViewDisposableEffectResult

val BarSpacingDp = 20.dp
val BarTextSize = 8.sp
val NavSpacingDp = 22.dp
/**
 * Every bar button is sized with this value, while ButtonWidthDp sets the bar's thickness: its
 * width in landscape, its height in portrait.
 */
val ButtonPaddingDp = 65.dp
val ButtonWidthDp = 44.dp
/**
 * IconSpacingDp and ItemSpacingDp both take NavSpacingDp's value, so all three are 22.dp and
 * change together when NavSpacingDp is edited.
 */
val IconSpacingDp = NavSpacingDp
val IconSizeDp = 27.dp
val ItemSpacingDp = IconSpacingDp

/**
 * Draws nothing unless the state is GameUiState.Main, so a state of any other kind leaves the
 * screen empty.
 */
@Composable
fun GameScreen(
    viewModelInputs: ViewModelInputs,
    gameUiState: State<GameUiState>,
    webViewClient: GameWebViewClient,
    viewModelOutputs: ViewModelOutputs,
) {
    val landscapeMode = viewModelOutputs.isLandscapeMode()
    val uiState = gameUiState.value
    if (uiState is GameUiState.Main) {
        val operatorBarState = viewModelOutputs.operatorBar().collectAsState()
        val orientation = (gameUiState.value as GameUiState.Main).orientation
        // The web view gets the full width only in landscape while not in full-screen mode;
        // portrait or full screen gives false.
        val fullWidth = landscapeMode && !viewModelOutputs.isFullScreen()
        // The operator bar shows only when all three hold: the collected bar state is non-null,
        // the bar state enables it, and full-screen mode is off.
        val showOperatorBar = operatorBarState.value != null &&
            (gameUiState.value as GameUiState.Main).inGameBarState.operatorBarEnabled &&
            !viewModelOutputs.isFullScreen()
        val constraints = getGameScreenConstraintSet(orientation, showOperatorBar, fullWidth)
        // Each child's layoutId string is how the constraint set finds and places it, so the names
        // given here must match the ones the set uses.
        ConstraintLayout(constraintSet = constraints, modifier = Modifier) {
            InGameBar(
                modifier = Modifier.layoutId("InGameNavBar"),
                orientation = orientation,
                viewModelInputs = viewModelInputs,
                state = (gameUiState.value as GameUiState.Main).inGameBarState,
            )
            // This is composed even when showOperatorBar is false; the constraint set from
            // showOperatorBar decides its placement, and it also receives the full-screen flag.
            OperatorBarContent(
                Modifier.layoutId("OperatorBar"),
                operatorBarState,
                (gameUiState.value as GameUiState.Main).inGameBarState,
                viewModelOutputs.isFullScreen(),
            )
            GameWebView(
                modifier = Modifier.layoutId("GameWebView"),
                viewModelInputs = viewModelInputs,
                client = webViewClient,
                state = gameUiState.value as GameUiState.Main,
                jsBridge = viewModelOutputs.jsBridge(),
            )
        }
    }
}

@Composable
fun InGameBar(
    modifier: Modifier,
    orientation: Int,
    viewModelInputs: ViewModelInputs,
    state: InGameBarState
) {
    // Landscape gives a vertical bar of width ButtonWidthDp with padding above and below; any
    // other orientation gives a horizontal bar of that height with padding at the sides.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Column(
            modifier.width(ButtonWidthDp).background(BackgroundColor).padding(vertical = BarVerticalPadding),
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            TopLeftButton(viewModelInputs, state)
            // The weighted spacer takes all the space left over, so the top-left button stays at
            // the start and the history and right buttons sit at the far end.
            Spacer(modifier = Modifier.weight(1f))
            GameHistoryButtonWrapper(viewModelInputs, state)
            TopRightButton(viewModelInputs, state, true)
        }
    } else {
        Row(
            modifier.height(ButtonWidthDp).background(BackgroundColor).padding(horizontal = BarHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            TopLeftButton(viewModelInputs, state)
            Spacer(modifier = Modifier.weight(1f))
            GameHistoryButtonWrapper(viewModelInputs, state)
            TopRightButton(viewModelInputs, state, false)
        }
    }
}

/**
 * Draws the community and compliance buttons, stacked in a Column when shouldArrange is true, as
 * in the landscape bar, or side by side in a Row otherwise.
 */
@Composable
fun TopRightButton(viewModelInputs: ViewModelInputs, state: InGameBarState, shouldArrange: Boolean) {
    if (shouldArrange) {
        Column {
            // The community button shows for any BarMode.Visible state, and a click passes that
            // state's enabled flag to the view model instead of disabling the button.
            if (state.communityButtonState is BarMode.Visible) {
                CommunityButton(
                    modifier = Modifier.size(ButtonPaddingDp),
                    onClick = {
                        viewModelInputs.onCommunityClicked(
                            (state.communityButtonState as BarMode.Visible).enabled
                        )
                    },
                )
            }
            // Binding the value in the when subject lets the Visible branch hand the typed option,
            // and with it its image, to the button; any other option draws nothing.
            when (val compliance = state.complianceButtonState) {
                is LogoOption.Visible -> ComplianceIconButton(
                    modifier = Modifier.size(ButtonPaddingDp),
                    onClick = { viewModelInputs.onComplianceClicked() },
                    compliance = compliance,
                )

                else -> {}
            }
        }
    } else {
        Row {
            if (state.communityButtonState is BarMode.Visible) {
                CommunityButton(
                    modifier = Modifier.size(ButtonPaddingDp),
                    onClick = {
                        viewModelInputs.onCommunityClicked(
                            (state.communityButtonState as BarMode.Visible).enabled
                        )
                    },
                )
            }
            when (val compliance = state.complianceButtonState) {
                is LogoOption.Visible -> ComplianceIconButton(
                    modifier = Modifier.size(ButtonPaddingDp),
                    onClick = { viewModelInputs.onComplianceClicked() },
                    compliance = compliance,
                )

                else -> {}
            }
        }
    }
}

@Composable
fun GameHistoryButtonWrapper(viewModelInputs: ViewModelInputs, state: InGameBarState) {
    // With game history disabled nothing is drawn, so the bar keeps only its other buttons.
    if (state.gameHistoryEnabled) {
        GameHistoryButton(
            modifier = Modifier.size(ButtonPaddingDp),
            onClick = { viewModelInputs.onGameHistoryClicked() },
        )
    }
}

@Composable
fun CommunityButton(modifier: Modifier, onClick: () -> Unit) {
    Button(
        colors = buttonColors(),
        onClick = onClick,
        modifier = modifier,
        contentPadding = PaddingValues(ButtonContentPadding),
    ) { }
}

@Composable
fun GameHistoryButton(modifier: Modifier, onClick: () -> Unit) {
    Button(
        colors = buttonColors(),
        onClick = onClick,
        modifier = modifier,
        contentPadding = PaddingValues(ButtonContentPadding),
    ) { }
}

@Composable
fun HomeIconButton(modifier: Modifier, onClick: () -> Unit) {
    Button(
        colors = buttonColors(),
        onClick = onClick,
        modifier = modifier,
        contentPadding = PaddingValues(ButtonContentPadding),
    ) { }
}

@Composable
fun ComplianceIconButton(modifier: Modifier, onClick: () -> Unit, compliance: LogoOption.Visible) {
    Button(
        colors = buttonColors(),
        onClick = onClick,
        modifier = modifier,
        contentPadding = PaddingValues(ButtonContentPadding),
    ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ImageWrapper(
                model = compliance.image,
                modifier = Modifier.size(IconSizeDp),
                contentDescription = stringResource(R.string.bb_X_Home),
            )
        }
    }
}

@Composable
fun GameNavIconButton(modifier: Modifier, onClick: () -> Unit) {
    Button(
        colors = buttonColors(),
        onClick = onClick,
        modifier = modifier,
        contentPadding = PaddingValues(ButtonContentPadding),
    ) { }
}

@Composable
fun TopLeftButton(viewModelInputs: ViewModelInputs, state: InGameBarState) {
    // Exactly one of the two buttons is drawn: the game-nav button when in-game navigation is
    // enabled, otherwise the home button.
    when {
        state.inGameNavEnabled -> GameNavIconButton(
            modifier = Modifier.size(ButtonPaddingDp),
            onClick = { viewModelInputs.onGameNavClicked() },
        )

        else -> HomeIconButton(
            modifier = Modifier.size(ButtonPaddingDp),
            onClick = { viewModelInputs.onHomeClicked() },
        )
    }
}

@Composable
fun GameWebView(
    modifier: Modifier,
    viewModelInputs: ViewModelInputs,
    client: GameWebViewClient,
    state: GameUiState.Main,
    jsBridge: GameEventBridge,
) {
    // Remembered across recompositions and filled by the update block, so the dispose result below
    // can reach the last WebView the update saw.
    val webViewHolder = remember { mutableStateOf<WebView?>(null) }
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // All cookies are cleared before the first load, and the null argument means no
                // callback waits for the removal to finish.
                client.webViewManager.cookieManager.removeAllCookies(null)
                // The factory runs only when the view is first built, so the URL and user agent
                // are read from the state once; later URL changes take effect only through a
                // reload event.
                client.webViewManager.setUrlToRender(state.webViewData.url)
                webViewClient = client
                with(settings) {
                    // Resolves to the WebView's settings, the receiver has no such property
                    settings.userAgentString = state.webViewData.userAgent
                    this.javaScriptEnabled = true
                    this.loadWithOverviewMode = true
                    this.useWideViewPort = true
                    this.cacheMode = WebSettings.LOAD_NO_CACHE
                    this.domStorageEnabled = true
                }
                // Page scripts reach the bridge under the name Android, and adding it before
                // loadUrl means the first page loaded already has it.
                addJavascriptInterface(jsBridge, "Android")
                client.webViewManager.cookieManager.setAcceptThirdPartyCookies(this, true)
                // Loading comes last so the client, settings, bridge and cookie policy are all in
                // place before the first request.
                loadUrl(state.webViewData.url)
            }
        },
        modifier = modifier.background(BackgroundColor),
        update = { webView ->
            when (state.event) {
                // Each of these events, like the class-typed ones below, is posted to the
                // WebView's message queue as a PostMessageRunnable. For example, a MuteEvent state
                // posts one runnable, and the update then continues to onWebViewUpdated without
                // waiting for it.
                InGameEvent.PlayInterruptedEvent,
                InGameEvent.OpenGameHistoryEvent,
                InGameEvent.MuteEvent,
                InGameEvent.ResumeEvent,
                InGameEvent.PauseEvent,
                    -> webView.post(
                    PostMessageRunnable(
                        webView = webView,
                        event = state.event,
                        viewModelInputs = viewModelInputs,
                    )
                )

                // A reload loads the state's current URL straight away instead of posting a
                // runnable, so a URL changed in the state after creation is picked up here.
                InGameEvent.ReloadEvent -> {
                    val webViewData = state.webViewData
                    webView.loadUrl(webViewData.url)
                    Logger.debug("WRAPPER_EVENTS reload event: ${state.event.name} url: ${webViewData.url}")
                }

                // Closing game history sends nothing to the page.
                InGameEvent.CloseGameHistoryEvent -> {}

                is InGameEvent.DepositEvent -> webView.post(
                    PostMessageRunnable(
                        webView = webView,
                        event = state.event,
                        viewModelInputs = viewModelInputs,
                    )
                )

                is InGameEvent.MessageEvent -> webView.post(
                    PostMessageRunnable(
                        webView = webView,
                        event = state.event,
                        viewModelInputs = viewModelInputs,
                    )
                )

                is InGameEvent.BalanceUpdateEvent -> webView.post(
                    PostMessageRunnable(
                        webView = webView,
                        event = state.event,
                        viewModelInputs = viewModelInputs,
                    )
                )
                // Nothing to hand over.
                InGameEvent.NoneEvent, InGameEvent.UnknownEvent -> {}

                // The page's community events and the answers to its requests are posted the same way.
                else -> webView.post(
                    PostMessageRunnable(
                        webView = webView,
                        event = state.event,
                        viewModelInputs = viewModelInputs,
                    )
                )
            }
            viewModelInputs.onWebViewUpdated()
            webViewHolder.value = webView
        },
    )
    // Keyed on Unit, so the effect is set up once when GameWebView enters composition and its
    // result is disposed when it leaves. The result gets the bridge and the holder the update
    // fills.
    DisposableEffect(Unit) {
        WebViewDisposableEffectResult(jsBridge, webViewHolder)
    }
}

/**
 * Shared by every bar button, so changing these two palette colours restyles them all at once.
 */
@Composable
fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = BackgroundColor,
    contentColor = ContentColor,
)
