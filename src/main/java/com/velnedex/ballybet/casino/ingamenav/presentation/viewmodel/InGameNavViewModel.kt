/*
 * Drives an in-game navigation screen by turning session emissions and category clicks into
 * section fetches whose games are pushed into gameListManager, which UI reads back through
 * gameListState. The first session emission loads the category list and the homepage sections, and
 * later emissions reload the selected category. Button and game clicks become one-shot Action
 * effects, and jackpot subscriptions pass straight to jackpotManager. The init block fills
 * pendingRecentlyPlayedIds before any fetch, so every section load filters against it.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import games.InGameNavCategoryEntity
import app.navigation4.Action
import com.velnedex.ballybet.casino.ingamenav.presentation.output.InGameNavCategoryState
import com.velnedex.ballybet.casino.lobby.domain.exception.CasinoApiException
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import com.velnedex.ballybet.casino.search.domain.searchHandler.GameListManager
import datasource.InGameNavDataSource
import app.data.model.GameEntity
import app.data.model.Result2
import handler.JackpotSubscriptionHandler
import jackpot.JackpotManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import casino.promo.PromoEligibility
import app.sdk3.LastPlayedGameRepository
import usecase.InGameNavGetCategoryListUseCase2
import usecase.SessionDataUseCase

class InGameNavViewModel(
    private val getCategoryListUseCase: InGameNavGetCategoryListUseCase2,
    private val getSessionDataUseCase: SessionDataUseCase,
    private val casinoStorageProvider: LastPlayedGameRepository,
    private val marketingSuppressionManager: PromoEligibility,
    private val gameListManager: GameListManager,
    private val inGameNavDataSource: InGameNavDataSource,
    val jackpotManager: JackpotManager
) : ViewModel(),
    JackpotSubscriptionHandler {

    /**
     * Both point at this instance, so UI gets the same object for action callbacks and jackpot
     * callbacks.
     */
    val actionHandler: InGameNavViewModel = this
    val jackpotHandler: InGameNavViewModel = this

    /**
     * Starts as an empty list and keeps collecting for 5 seconds after the last subscriber leaves,
     * so a brief gap in collection does not restart the upstream.
     */
    val gameListState = gameListManager.updateEventsFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = SnapshotStateList()
        )

    private val _uiState = MutableStateFlow<InGameNavCategoryState>(InGameNavCategoryState.Default)
    val uiState: StateFlow<InGameNavCategoryState> = _uiState

    /**
     * No replay, so an effect emitted while nothing collects is dropped rather than delivered
     * later.
     */
    private val _effects = MutableSharedFlow<Action>()
    val effects: SharedFlow<Action> = _effects

    /**
     * An empty value means no category was clicked yet, and session reloads then fall back to
     * initialCategoryId.
     */
    private val selectedCategoryId = MutableStateFlow("")
    val pendingRecentlyPlayedIds: ArrayList<String> = ArrayList()
    /**
     * Silently ends any launched coroutine that throws. An exception other than CasinoApiException
     * inside the session collection therefore stops all later reloads.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    private val initialCategoryId = "homepage"

    init {
        // Added only when the repository returns a game whose name is non-null.
        casinoStorageProvider.getLastPlayedGame()?.name?.let {
            pendingRecentlyPlayedIds.add(it)
        }
        viewModelScope.launch(exceptionHandler) {
            gameListManager.flush()
        }

        viewModelScope.launch(exceptionHandler) {
            getSessionDataUseCase().collect {
                try {
                    // Default means nothing has loaded yet, and Main means the current category
                    // should be reloaded. Any other state is ignored for this emission.
                    when (uiState.value) {
                        is InGameNavCategoryState.Default -> {
                            setInitialCategoryAndGamesList()
                        }

                        is InGameNavCategoryState.Main -> {
                            onCategoryChange(
                                selectedCategoryId.value.ifEmpty { initialCategoryId },
                                pendingRecentlyPlayedIds
                            )
                        }

                        else -> Unit
                    }
                } catch (e: CasinoApiException) {
                    // A failed fetch ends only this load; the collection goes on, so the next
                    // session emission loads again.
                }
            }
        }
    }

    private suspend fun setInitialCategoryAndGamesList() {
        val list = getCategoryListUseCase.getCategoryList()
        // Main is set before the section fetch, so if that fetch fails, later emissions take the
        // Main branch instead of fetching categories again.
        _uiState.value = createMainState(list, 0)
        onCategoryChange(initialCategoryId, pendingRecentlyPlayedIds)
    }

    private fun emitEffect(action: Action) {
        viewModelScope.launch {
            _effects.emit(action)
        }
    }

    private fun createMainState(
        categories: List<InGameNavCategoryEntity>,
        categoryClickIndex: Int
    ): InGameNavCategoryState.Main {
        // An empty list keeps the current categories and changes only the index. For example, Main
        // with 5 categories plus a click on index 2 gives Main with the same 5 and index 2.
        val list = if (categories.isEmpty() && _uiState.value is InGameNavCategoryState.Main) {
            (_uiState.value as InGameNavCategoryState.Main).categories
        } else {
            categories
        }
        return InGameNavCategoryState.Main(
            categories = list,
            categoryClickIndex = categoryClickIndex
        )
    }

    private suspend fun onCategoryChange(
        categoryId: String,
        pendingRecentlyPlayedIds: ArrayList<String>
    ) {
        // All sections are flattened into one list. For example, sections [A, B] and [C] with
        // pending [B] add [A, C].
        when (val result = inGameNavDataSource.getSection(categoryId)) {
            is Result2.Success -> {
                // Games that are pending as recently played are left out of the sections.
                gameListManager.addItems(
                    ArrayList(result.entity.flatMap { section ->
                        section.games.filter { game -> !pendingRecentlyPlayedIds.contains(game.name) }
                    })
                )
            }

            is Result2.Fail -> {
                // In init this is caught per emission; from onCategoryClick it reaches
                // exceptionHandler.
                throw CasinoApiException(result.error.message)
            }
        }
    }

    override fun onBackClick() {
        emitEffect(Action.Back)
    }

    override fun subscribe(
        jackpotType: JackpotType,
        jackpotId: String
    ) {
        jackpotManager
            .subscribe(
                jackpotType = jackpotType,
                jackpotId = jackpotId
            )
    }

    override fun unsubscribe(
        jackpotType: JackpotType,
        jackpotId: String
    ) {
        jackpotManager
            .unsubscribe(
                jackpotType = jackpotType,
                jackpotId = jackpotId
            )
    }

    override fun onRetryClick() {
        emitEffect(Action.Retry)
    }

    override fun onCategoryClick(categoryClickedIndex: Int, categoryId: String) {
        // Clicking the already-selected id does nothing; since the start value is empty, the first
        // click on any id goes through.
        if (selectedCategoryId.value != categoryId) {
            viewModelScope.launch(exceptionHandler) {
                // Set before the fetch, so a later session reload targets this category even if
                // this fetch fails.
                selectedCategoryId.value = categoryId
                _uiState.value = createMainState(emptyList(), categoryClickedIndex)
                onCategoryChange(categoryId, pendingRecentlyPlayedIds)
            }
        }
    }

    override fun onGameClick(game: GameEntity.CasinoGameEntity) {
        // A promo-eligible URL sends the user home instead of launching the game.
        if (marketingSuppressionManager.isPromoEligible(game.realUrl)) {
            emitEffect(Action.Home)
        } else {
            // A null name is passed on as an empty string.
            emitEffect(Action.LaunchGame(game.name.orEmpty()))
        }
    }

    override fun onLogoutClick() {
        emitEffect(Action.Logout)
    }
}
