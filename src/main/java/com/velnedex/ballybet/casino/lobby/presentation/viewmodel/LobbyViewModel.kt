/*
 * Drives a casino lobby screen: it loads the category menu and the lobby sections, reacts to login
 * changes, and turns user actions into analytics calls and navigation events. All screen state
 * lives in public MutableStateFlows that the UI reads. init(startingSection) starts the collectors
 * that fill them, so until it is called they keep their initial values. Sections arrive from
 * lobbySectionManager.sectionsFlow and become a MediaPlayerState.Main that holds the section list
 * plus players built for it. Those players are released before the state is replaced. Jackpot,
 * bingo, timer and offer callbacks are passed straight to their managers.
 */
package com.velnedex.ballybet.casino.lobby.presentation.viewmodel

import app.lobby2.LobbyBannerTracker
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.casino.cache.GameCacheApi
import app.promo.data.CategoryListUseCase
import com.velnedex.ballybet.casino.contracts.model.CasinoFireBaseEventProperty
import com.velnedex.ballybet.casino.lobby.domain.provider.LobbySectionManager
import com.velnedex.ballybet.casino.lobby.domain.provider.BelneRioApiProvider
import com.velnedex.ballybet.casino.offers.presentation.events.model.OfferEvent
import com.velnedex.ballybet.casino.shared.data.cache.SectionCacheState
import exceptions.ExceptionCategoryListUseCase
import handlers.LobbyExceptionHandler
import app.lobby.presentation.JackpotSubscriptionInputs
import jackpot.JackpotManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.sdk3.GameFinishedFlowSource
import app.sdk3.LastPlayedGameProvider
import app.bingo.BingoTimerAdapter
import logging.Logger
import login.LoggedInUseCase
import casino.promo.PromoEligibility
import app.data.model.CategoryEntity
import app.data.model.GameEntity
import app.data.model.LastPlayedGameBarEntity
import app.promotions.view.PromotionEntity
import app.data.model.BelneRioConfiguration
import app.offers.event.OfferEventMessage
import lobbystate.OffersStateHandler
import app.home.MediaPlayerState
import app.home.MenuState
import app.home.NavigationEvent
import app.player2.PlayerFactory
import app.sdk.SdkServices

class LobbyViewModel(
    private val getCategoryListUseCase: CategoryListUseCase,
    private val lobbySectionManager: LobbySectionManager,
    private val observeLoggedInUseCase: LoggedInUseCase,
    val sharedSdk: SdkServices,
    private val showLastPlayedGameProvider: GameFinishedFlowSource,
    private val lastPlayedGameProvider: LastPlayedGameProvider,
    private val lobbyManager: BingoTimerAdapter,
    private val lobbyUiStateManager: OffersStateHandler,
    private val videoPlayerWrapperUseCase: PlayerFactory,
    private val exceptionCategoryList: ExceptionCategoryListUseCase,
    private val marketingSuppressionManager: PromoEligibility,
    private val cacheApi: GameCacheApi,
    private val jackpotManager: JackpotManager,
    private val sportGrowlApiProvider: BelneRioApiProvider,
    private val lobbyAnalyticsDataProvider: LobbyBannerTracker
) : ViewModel(), JackpotSubscriptionInputs {
    val self: LobbyViewModel = this
    val selfCopy: LobbyViewModel = this

    /**
     * Starts Closed and becomes MenuState.Main once getDefaultMenuAndSection has loaded the
     * category list.
     */
    val menuState = MutableStateFlow<MenuState>(MenuState.Closed)

    /**
     * Moves between Idle (nothing loaded), Unavailable (a reload is running) and Main (sections
     * plus their players). The login collector in init branches on this value.
     */
    val sectionsState = MutableStateFlow<MediaPlayerState>(MediaPlayerState.Idle)
    /**
     * Null until the first navigation request. As a StateFlow it drops a value equal to the
     * current one, so repeating the same event back to back does not emit again.
     */
    val navigationEvent = MutableStateFlow<NavigationEvent?>(null)

    /**
     * Last login state seen by the personalisation branch. Because it starts at false, a first
     * emission of false does not trigger a reset, while a first true does.
     */
    private var wasLoggedIn: Boolean = false

    /**
     * Coroutine running provideSections for the section chosen by getDefaultMenuAndSection. It is
     * cancelled on a personalisation reset and replaced on every getDefaultMenuAndSection call, so
     * an older section load cannot keep running after a newer one starts.
     */
    private var personalisationJob: Job? = null

    private val dispatcher: LobbyExceptionHandler = LobbyExceptionHandler(CoroutineExceptionHandler)
    /**
     * Starts empty, so the first onMenuClick with any non-empty id passes the change check.
     */
    val selectedCategoryId = MutableStateFlow("")

    /**
     * Empty bar with no configuration until lastPlayedGameFlow emits.
     */
    val lastPlayedGameBarEntity: MutableStateFlow<LastPlayedGameBarEntity> = MutableStateFlow(LastPlayedGameBarEntity(null, null, gameBarConfiguration = null))


    /**
     * Null until the badge configuration is fetched in init, and set back to null when the growl
     * is closed.
     */
    val belneRioSettings: MutableStateFlow<BelneRioConfiguration?> = MutableStateFlow(null)


    /**
     * Each block below is a separate viewModelScope coroutine, so the blocks run independently and
     * all stop when the view model is cleared. startingSection is used only when sectionsState is
     * still Idle at the time of a login emission.
     */
    fun init(startingSection: String) {

        viewModelScope.launch(dispatcher) {
            lobbySectionManager.initialise()
        }

        Logger.debugMessage("Test XMPP LobbyViewModel, init()")
        viewModelScope.launch(dispatcher) {
            // collectLatest cancels the block for the previous login value when a new one arrives.
            // Coroutines launched on viewModelScope inside it belong to that scope, not to this
            // collector, so they keep running.
            observeLoggedInUseCase().collectLatest { isLoggedIn ->
                Logger.debugMessage("LobbyViewModel, observeUserLoggedInState() $isLoggedIn")

                // Players are released on every login emission, before any branch may replace
                // sectionsState.
                releaseVideoPlayer()
                if (sharedSdk.configurationApi.isLobbyPersonalisationEnabled()) {
                    Logger.debugMessage("[LOBBY PERSONALISATION] handlePersonalisationLobby() onLoginStateChange: $isLoggedIn")
                    // Only a real change of login state resets the lobby: the pending section load
                    // is cancelled, the game cache is cleared and the homepage is reloaded.
                    if (wasLoggedIn != isLoggedIn) {

                        wasLoggedIn = isLoggedIn
                        personalisationJob?.cancel()
                        Logger.debugMessage("[LOBBY PERSONALISATION] job was canceled: ${personalisationJob?.isCancelled}")
                        cacheApi.clearCache()
                        Logger.debugMessage("[LOBBY PERSONALISATION] cache is cleared: ${cacheApi.isCleared()}")

                        // UNDISPATCHED runs this block at once, up to its first suspension, so
                        // sectionsState is already Unavailable when the when below reads it. That
                        // sends this emission to the else branch instead of also reloading
                        // startingSection or the previous category.
                        viewModelScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
                            releaseVideoPlayer()
                            sectionsState.value = MediaPlayerState.Unavailable
                            getDefaultMenuAndSection("homepage")
                        }
                    }
                }
                // Idle means nothing has loaded yet, so the starting menu and section are fetched.
                // Main means a lobby is showing, so the current category is reselected and its
                // sections reloaded. Unavailable is left alone.
                when (sectionsState.value) {
                    is MediaPlayerState.Idle -> {
                        getDefaultMenuAndSection(startingSection)
                        getLastPlayedGame()
                    }

                    is MediaPlayerState.Main -> {
                        // Going back to Idle marks the shown sections as stale until sectionsFlow
                        // emits again.
                        sectionsState.value = MediaPlayerState.Idle
                        selectCategory(selectedCategoryId.value)
                        // Sections are requested only when the cache is not EMPTY; with an EMPTY
                        // cache the state stays Idle and provideSections is not called here.
                        if (cacheApi.getSectionCacheState() != SectionCacheState.EMPTY) {
                            lobbySectionManager.provideSections(selectedCategoryId.value)
                        }
                        getLastPlayedGame()
                    }

                    else -> {}
                }
            }
        }

        viewModelScope.launch(dispatcher) {
            // The emitted value is ignored. A finished game refreshes the last played bar only
            // while sections are showing.
            showLastPlayedGameProvider.eventFlow.collect {section ->
                if (sectionsState.value is MediaPlayerState.Main){
                    getLastPlayedGame()
                }
            }
        }


        viewModelScope.launch(dispatcher) {
            lastPlayedGameProvider.lastPlayedGameFlow.collect {
                lastPlayedGameBarEntity.value = it
            }
        }

        viewModelScope.launch(dispatcher) {
            lastPlayedGameProvider.observeGameCacheInitialised()
        }

        viewModelScope.launch(dispatcher) {
            // Each emission builds a fresh state list and fresh players for it, and replaces the
            // whole Main state.
            lobbySectionManager.sectionsFlow.collect { mergedList ->
                val snapshotList = mergedList.toMutableStateList()
                val mediaPlayer = videoPlayerWrapperUseCase.buildPlayers(snapshotList as SnapshotStateList<Any?>)
                sectionsState.value = MediaPlayerState.Main(snapshotList, mediaPlayer)
            }
        }

        viewModelScope.launch{
            // Reads the provider's current API once during init; later changes to belneRioApi are
            // not observed here.
            belneRioSettings.value = sportGrowlApiProvider.belneRioApi.value.getBadgeConfig()
        }
    }

    /**
     * Loads the category list, marks the matching menu item and starts loading sections for
     * sectionId. Matching is by substring: with ids ["homepage", "slots"] and sectionId "slots",
     * the index is 1. In the fallback case selectedCategoryId is still set to sectionId, not to
     * the first item's id.
     */
    private suspend fun getDefaultMenuAndSection(sectionId: String) {
        val menuItems = getCategoryListUseCase()
        // falls back to the first item when no category matches
        val selectedItemIndex = menuItems.indexOfFirst { it.id.contains(sectionId) }.coerceAtLeast(0)

        val newMenuState = getMenuState(menuItems, selectedItemIndex)
        menuState.value = newMenuState
        selectCategory(sectionId)
        personalisationJob?.cancel()
        personalisationJob = null
        personalisationJob = viewModelScope.launch(dispatcher) {
            lobbySectionManager.provideSections(sectionId)
        }
    }

    /**
     * onMenuClick relies on the empty-list path, passing emptyList() to move only activeIndex. If
     * the current state is still Closed, an empty list gives a Main with no items.
     */
    fun getMenuState(menuItems: List<CategoryEntity>, selectedItemIndex: Int): MenuState.Main {
        // without new items the current menu items are kept
        val currentState = menuState.value
        return if (menuItems.isEmpty() && currentState is MenuState.Main) currentState.copy(
            activeIndex = selectedItemIndex
        )
        else MenuState.Main(selectedItemIndex, menuItems)
    }

    /**
     * Fire-and-forget: the rebuilt entity reaches lastPlayedGameBarEntity through
     * lastPlayedGameFlow, which init collects, not through a return value.
     */
    fun getLastPlayedGame() {
        viewModelScope.launch {
            lastPlayedGameProvider.constructLastPlayedGameEntity()
        }
    }

    /**
     * Every navigation request, from clicks, offers or resume actions, passes through here.
     */
    fun setNavigationEvent(event: NavigationEvent) {
        navigationEvent.value = event
    }

    override fun onComplianceClick() {
        setNavigationEvent(NavigationEvent.ShowComplianceContent)
    }
    fun fetchBalance() {
        viewModelScope.launch {
            sharedSdk.sessionApi.fetchBalance()
        }
    }

    /**
     * Does nothing when categoryId is already selected. The category click is tracked in both
     * branches.
     */
    override fun onMenuClick(
        index: Int,
        categoryId: String
    ) {
        // Exception categories never update selectedCategoryId, so clicking one again is handled
        // again.
        if (selectedCategoryId.value != categoryId) {
            viewModelScope.launch(dispatcher) {
                // Categories in the exception list open navigation instead of replacing the lobby
                // sections; only "garririo" and "vip" have a target.
                if (exceptionCategoryList().contains(categoryId)) {
                    if (categoryId == "garririo") onComplianceClick()
                    if (categoryId == "vip") setNavigationEvent(NavigationEvent.ShowVIPContent)
                } else {
                    // Players are released before sectionsState leaves Main. Then the highlight
                    // moves while the current items are kept, and the new category's sections are
                    // requested.
                    releaseVideoPlayer()
                    sectionsState.value = MediaPlayerState.Unavailable
                    menuState.value = getMenuState(emptyList(), index)

                    selectCategory(categoryId)
                    lobbySectionManager.provideSections(categoryId)
                    getLastPlayedGame()
                }

                trackCategoryClick(categoryId)
            }
        }
    }

    /**
     * Any id other than the seven listed sends no analytics event.
     */
    private fun trackCategoryClick(categoryId: String) {
        when (categoryId) {
            "homepage" -> lobbyAnalyticsDataProvider.trackLobbyClick(
                eventName = CasinoFireBaseEventProperty.EventName.CLICK_FEATURED_CATEGORY,
                label = CasinoFireBaseEventProperty.Label.FEATURED_CATEGORY
            )

            "free" -> lobbyAnalyticsDataProvider.trackLobbyClick(
                eventName = CasinoFireBaseEventProperty.EventName.CLICK_FREE_CATEGORY,
                label = CasinoFireBaseEventProperty.Label.FREE_CATEGORY
            )

            "slots" -> lobbyAnalyticsDataProvider.trackLobbyClick(
                eventName = CasinoFireBaseEventProperty.EventName.CLICK_SLOTS_CATEGORY,
                label = CasinoFireBaseEventProperty.Label.SLOTS_CATEGORY
            )

            "table-games" -> lobbyAnalyticsDataProvider.trackLobbyClick(
                eventName = CasinoFireBaseEventProperty.EventName.CLICK_TABLE_GAMES_CATEGORY,
                label = CasinoFireBaseEventProperty.Label.TABLE_GAMES_CATEGORY
            )

            "live-casino" -> lobbyAnalyticsDataProvider.trackLobbyClick(
                eventName = CasinoFireBaseEventProperty.EventName.CLICK_LIVE_CASINO_CATEGORY,
                label = CasinoFireBaseEventProperty.Label.LIVE_CASINO_CATEGORY
            )

            "vip" -> lobbyAnalyticsDataProvider.trackLobbyClick(
                eventName = CasinoFireBaseEventProperty.EventName.CLICK_VIP_CATEGORY,
                label = CasinoFireBaseEventProperty.Label.VIP_CATEGORY
            )

            "garririo" -> lobbyAnalyticsDataProvider.trackLobbyClick(
                eventName = CasinoFireBaseEventProperty.EventName.CLICK_RESPONSIBLE_GAMING_CATEGORY,
                label = CasinoFireBaseEventProperty.Label.PLAY_RESPONSIBLY
            )
        }
    }

    /**
     * Bingo stream subscriptions are passed straight to the bingo manager of lobbyManager.
     */
    override fun onBingoStreamStop(bingoStreamId: String) = lobbyManager.bingoManager.unsubscribe(bingoStreamId)
    override fun onBingoStreamSubscribe(bingoStreamId: String) = lobbyManager.bingoManager.subscribe(bingoStreamId)

    override fun onBannerClick(href: String, position: Int, bannerName: String?, isTracked: Boolean?){
        // A null or blank banner name is reported as a fixed placeholder, so the event always
        // carries a name. isTracked is passed on as the isVideo flag.
        val name = if (bannerName == null || bannerName.isBlank()) "no banner name found" else bannerName
        lobbyAnalyticsDataProvider.trackBannerClick(
            bannerName = name,
            index = position,
            isVideo = isTracked,
            bannerSubtype = false
        )
        setNavigationEvent(NavigationEvent.NavigateToRoute(href))
    }

    /**
     * Promotions are tracked as a banner subtype with isVideo false, then opened by their URL.
     */
    override fun onPromotionClick(promotion: PromotionEntity, position: Int) {
        lobbyAnalyticsDataProvider.trackBannerClick(
            bannerName = promotion.title,
            index = position,
            isVideo = false,
            bannerSubtype = true
        )
        setNavigationEvent(NavigationEvent.ShowPromotion(promotion.url))
    }

    override fun onGameClick(game: GameEntity, position: Int) {

        // A null or empty section title is reported as a placeholder.
        val sectionName = if(!game.sectionTitle.isNullOrEmpty()) game.sectionTitle ?: "" else "no section title"
        // When isPromoEligible returns true for the game's demoUrl, ShowMarketingSuppressed is
        // sent and no click is tracked. Otherwise the click is tracked and game info opens, with
        // an empty name when game.name is null.
        val marketSuppressed = marketingSuppressionManager.isPromoEligible(game.demoUrl)

        if(marketSuppressed){
            setNavigationEvent(NavigationEvent.ShowMarketingSuppressed)
        }
        else{
            val gameName = game.title
            lobbyAnalyticsDataProvider.trackGameClick(
                gameName = gameName,
                position = position,
                gameSection = sectionName
            )
            setNavigationEvent(NavigationEvent.ShowGameInfo(game.name ?: ""))
        }
    }

    override fun onOfferClick(offerUrl: String) {
        // Removing the offer from the current sections is done by an extension on sectionsState
        // that lobbyUiStateManager supplies.
        with(lobbyUiStateManager) { sectionsState.removeOffer(offerUrl) }
    }

    /**
     * Only a Main state holds players. Callers invoke this before sectionsState is replaced, so
     * the outgoing players are released. A null mediaPlayerList, or any other state, does nothing.
     */
    fun releaseVideoPlayer() {
        val currentState = sectionsState.value
        if (currentState is MediaPlayerState.Main) {
            currentState.mediaPlayerList?.forEach { mediaPlayerInfo ->
                mediaPlayerInfo.player.release()
            }
        }
    }

    /**
     * Only writes selectedCategoryId; onMenuClick and the Main branch in init read it back.
     */
    private suspend fun selectCategory(categoryId: String) {
        selectedCategoryId.value = categoryId
    }

    override fun subscribeJackpot(jackpotType: JackpotType, jackpotId: String) {
        jackpotManager.subscribe(jackpotType, jackpotId)
    }


    override fun unsubscribeJackpot(
        jackpotType: JackpotType,
        jackpotId: String
    ){
        jackpotManager.unsubscribe(jackpotType, jackpotId)
    }

    /**
     * The countdown stops while the screen is paused. On resume it restarts, counting to the end
     * of the day.
     */
    override fun onPause() {
        lobbyManager.dfgTimer.stopCountDown()
    }

    override fun onResume() {
        lobbyManager.dfgTimer.startCountDownUntilEndOfDay()
    }


    /**
     * Only SHOW_EXTERNAL_CONTENT navigates. The URL, close, more-info and deposit events are only
     * logged, and any other event is ignored.
     */
    override fun onOfferEvent(message: OfferEventMessage) {
        when (message.event) {
            OfferEvent.URL -> Logger.debugMessage("WE GOT YOUR EVENT: ${message.payload?.url}")
            OfferEvent.SHOW_EXTERNAL_CONTENT -> {
                // A missing payload or URL becomes an empty string, which has no "/reward/" part
                // and so launches an offer. Any URL containing "/reward/" launches a reward
                // instead.
                val offerUrl = message.payload?.url ?: ""
                if(offerUrl.contains("/reward/"))setNavigationEvent(NavigationEvent.LaunchReward(offerUrl))
                else setNavigationEvent(NavigationEvent.LaunchOffer(offerUrl))
            }
            OfferEvent.CLOSE_EXTERNAL_CONTENT -> Logger.debugMessage("WE GOT YOUR EVENT: ${message.payload?.url}")
            OfferEvent.SHOW_MORE_INFO -> Logger.debugMessage("WE GOT YOUR EVENT: ${message.payload?.url}")
            OfferEvent.SHOW_DEPOSIT -> Logger.debugMessage("WE GOT YOUR EVENT: ${message.payload?.url}")
            else -> {}
        }
    }

    /**
     * The game fields are cleared but the bar configuration is kept. The provider's cache is
     * cleared as well, and the dismissal is tracked.
     */
    override fun onDismissLastPlayedGame(){
        val currentValue = lastPlayedGameBarEntity.value
        val gameBarConfig = currentValue.gameBarConfiguration
        lastPlayedGameBarEntity.value = LastPlayedGameBarEntity(null, null, gameBarConfig)
        lastPlayedGameProvider.clearCache()
        lobbyAnalyticsDataProvider.trackDismissLastPlayedGame()
    }

    /**
     * The click is tracked even when gameName is null, using a placeholder, but navigation happens
     * only for a non-null name.
     */
    override fun lastPlayedGameBarResumeGameOnClick(gameName: String?, isDemo: Boolean){
        val name = gameName ?: "no game name"
        lobbyAnalyticsDataProvider.trackLastPlayedGame(gameName = name, isFirstView = false)
        viewModelScope.launch {
            gameName?.let { setNavigationEvent(NavigationEvent.ResumeGame(gameName = it, isDemo = isDemo)) }
        }
    }

    /**
     * Same tracking as a resume click, but flagged as the first view.
     */
    override fun onGameLaunched(gameName: String?){
        val name = gameName ?: "no game name"
        lobbyAnalyticsDataProvider.trackLastPlayedGame(gameName = name, isFirstView = true)
    }

    /**
     * The badge settings are cleared before dismiss is called on the provider's current API, so
     * the UI drops the growl before the dismiss call completes.
     */
    fun growlCloseButtonClicked(){
        viewModelScope.launch{
            belneRioSettings.value = null
            sportGrowlApiProvider.belneRioApi.value.dismiss()
        }
    }
}
