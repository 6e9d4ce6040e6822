/*
 * Runs a multi-screen registration flow. On creation it fetches a configuration and maps it into a
 * success state holding sections, screens and a NavigationState, or falls to an error state when
 * none is returned. Screen moves mutate that NavigationState in place: screenCount holds the
 * section's position, completedCount the screen's index within the section, and each move updates
 * the section's progress. Forward moves happen only after registrationManager verifies the current
 * screen's components, while backward moves and section jumps skip that check. Navigation calls do
 * nothing unless the state is a success state.
 */
package com.velnedex.ballybet.features.registration.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import contract.RegistrationViewModelContract
import effect.RegistrationEffect
import app.form.FormField
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.velnedex.ballybet.features.registration.presentation.viewmodel.manager.RegistrationManager
import app.registration.ConfigurationMapper
import app.navigation7.NavigationState
import app.navigation7.ProgressState
import app.navigation7.ScreenState
import com.velnedex.ballybet.ui.features.registration.domain.usecases.GetRegistrationConfigurationUseCase
import com.velnedex.ballybet.ui.features.registration.domain.usecases.GetSuggestedUsernamesUseCase
import validation2.ValidatedFieldState

internal class RegistrationViewModel(
    private val getSuggestedUsernamesUseCase: GetSuggestedUsernamesUseCase,
    private val getRegistrationConfigurationUseCase: GetRegistrationConfigurationUseCase,
    private val registrationManager: RegistrationManager,
    private val configurationMapper: ConfigurationMapper,
) : ViewModel(), RegistrationViewModelContract {
    // References to this view model handed to the UI.
    val formActions: RegistrationViewModel = this
    val navigationActions: RegistrationViewModel = this

    /**
     * Stays LoadingState until fetchRegistrationConfiguration replaces it with a success or error
     * state.
     */
    private val mutableUiState = MutableStateFlow<ScreenState>(ScreenState.LoadingState)
    val uiState: StateFlow<ScreenState> = mutableUiState

    /**
     * Created with no replay and no extra buffer, so an effect emitted while nothing collects is
     * dropped.
     */
    private val mutableEffects = MutableSharedFlow<RegistrationEffect>()
    val effects: SharedFlow<RegistrationEffect> = mutableEffects

    /**
     * Each launched action sets this true when it starts and false when it finishes.
     */
    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading

    init {
        viewModelScope.launch {
            fetchRegistrationConfiguration()
        }
    }

    private suspend fun fetchRegistrationConfiguration() {
        // A null configuration selects ErrorState; otherwise the sections and screens are mapped,
        // with the validation configuration passed along to the screen mapping.
        getRegistrationConfigurationUseCase()?.let { config ->
            val nativeConfiguration = config.nativeConfiguration

            mutableUiState.update {
                ScreenState.SuccessState(
                    sections = configurationMapper.mapSections(
                        nativeConfiguration.sections,
                    ),
                    screens = configurationMapper.mapScreens(
                        config.validationConfiguration,
                        nativeConfiguration.screens,
                    ),
                    navigation = NavigationState(
                        navigationMap = nativeConfiguration.navigationMap,
                    ),
                )
            }
        } ?: mutableUiState.update { ScreenState.ErrorState }
    }

    private suspend fun verifyScreen(): Boolean {
        // Returns false when the state is not a success state or the current screen id has no
        // entry in screens, and either case blocks forward navigation.
        val state = currentScreenState() ?: return false
        val currentScreen = state.screens[state.navigation.currentScreenId] ?: return false
        val sourceScreen = currentScreen.components
        return registrationManager.verifyComponentList(list = sourceScreen)
    }

    private fun currentScreenState(): ScreenState.SuccessState? = uiState.value as? ScreenState.SuccessState

    override fun onLoadInitialUsernameSuggestion(component: FormField.UsernameField) {
        viewModelScope.launch {
            mutableLoading.update { true }
            // Builds the suggestion request from values registrationManager holds under the email,
            // firstName, surname and dob keys.
            val suggestions = getSuggestedUsernamesUseCase(
                email = registrationManager.getFieldValue(fieldKey = "email"),
                firstName = registrationManager.getFieldValue(fieldKey = "firstName"),
                surname = registrationManager.getFieldValue(fieldKey = "surname"),
                dateOfBirth = registrationManager.getFieldValue(fieldKey = "dob"),
                // No username is typed yet when the first suggestion loads.
                username = "",
            )
            // A null result leaves the component untouched. An empty list clears its suggestions,
            // marks the initial load done and sets the input to "" through orEmpty.
            suggestions?.let { values ->
                component.apply {
                    this.suggestions.clear()
                    this.suggestions += values
                    initialSuggestionLoaded.value = true
                    input.value = values.firstOrNull().orEmpty()
                }
            }
            // Reached whether or not suggestions came back, so loading is reset either way.
            mutableLoading.update { false }
        }
    }

    override fun onTextFieldFocusChanged(focusState: FocusState, component: ValidatedFieldState) {
        viewModelScope.launch {
            mutableLoading.update { true }
            // A focused field is being edited and shows no error; leaving it runs the
            // validation through registrationManager.
            if (focusState.isFocused) {
                component.setError("")
            } else {
                registrationManager.verifyStringField(state = component)
            }
            mutableLoading.update { false }
        }
    }

    /**
     * Emitted from a coroutine because emit can suspend while collectors receive it, and the
     * caller does not wait for that.
     */
    override fun emitDismissEffect() {
        viewModelScope.launch {
            mutableEffects.emit(RegistrationEffect.Dismiss)
        }
    }

    override fun emitCloseEffect() {
        viewModelScope.launch {
            mutableEffects.emit(RegistrationEffect.Close)
        }
    }

    /**
     * Steps back one screen. With completedCount 0 and screenCount 0 nothing changes. With
     * completedCount 0 and screenCount 2, the current section goes back to NotStarted and the move
     * lands on section index 1. If that section lists three screens, currentScreenId becomes the
     * third and completedCount becomes 2. With completedCount above 0 it only decrements within
     * the section and recomputes progress. The call returns Unit in every case.
     */
    override fun onBackwardNavigation() = currentScreenState()?.let {
        val navigationState = it.navigation

        with(navigationState) {
            when (completedCount) {
                0 -> if (screenCount != 0) {
                    sectionStates[currentSectionId]?.value = ProgressState.NotStarted
                    // screenCount is decremented before it indexes getSectionIds, so it names the
                    // previous section.
                    screenCount--
                    currentSectionId = getSectionIds()[screenCount]
                    currentScreenId = navigationMap[currentSectionId]?.lastOrNull().orEmpty()
                    completedCount = navigationMap[currentSectionId]?.lastIndex ?: 0
                    sectionStates[currentSectionId]?.value = ProgressState.InProgress(getProgress())
                }

                else -> {
                    completedCount--
                    currentScreenId = navigationMap[currentSectionId]?.get(completedCount).orEmpty()
                    sectionStates[currentSectionId]?.value = ProgressState.InProgress(getProgress())
                }
            }
        }
    } ?: Unit

    /**
     * Jumps directly to a screen without verifying the current one and without changing any
     * section's progress state.
     */
    override fun openSection(sectionId: String, screenId: String) = currentScreenState()?.let {
        it.navigation.currentSectionId = sectionId
        // screenCount is kept as the section's position in the section ids, and is -1 when sectionId
        // isn't among them.
        it.navigation.screenCount = it.navigation.getSectionIds().indexOf(it.navigation.currentSectionId)
        it.navigation.currentScreenId = it.navigation.firstScreenOf(it.navigation.currentSectionId)
        it.navigation.completedCount = 0
        // The given screenId replaces the first screen set just above. completedCount becomes that
        // screen's index in the section's list, which is -1 when the screen is absent and 0 when
        // the section has no list.
        it.navigation.currentScreenId = screenId
        it.navigation.completedCount =
            it.navigation.navigationMap[it.navigation.currentSectionId]?.indexOf(it.navigation.currentScreenId) ?: 0
    } ?: Unit

    override fun onForwardNavigation() {
        viewModelScope.launch {
            mutableLoading.update { true }
            currentScreenState()?.let { state ->
                if (verifyScreen()) {
                    val navigationState = state.navigation

                    // Skips all movement on the last screen of the last section, so forward
                    // navigation stops there.
                    if (!(
                        navigationState.screenCount == navigationState.getSectionIds().lastIndex &&
                            navigationState.navigationMap[navigationState.currentSectionId]?.lastIndex ==
                            navigationState.completedCount
                        )
                    ) {
                        with(navigationState) {
                            when {
                                // On the section's last screen the flow moves into the next
                                // section. The guard below repeats the outer check that this is
                                // not the final section.
                                navigationMap[currentSectionId]?.lastIndex == completedCount -> {
                                    if (screenCount != getSectionIds().lastIndex) {
                                        // The finished section is marked Completed before
                                        // screenCount advances. The new section then starts at its
                                        // first screen with progress 0.
                                        sectionStates[currentSectionId]?.value = ProgressState.Completed
                                        screenCount++
                                        currentSectionId = getSectionIds()[screenCount]
                                        completedCount = 0
                                        currentScreenId = firstScreenOf(currentSectionId)
                                        sectionStates[currentSectionId]?.value = ProgressState.InProgress(0f)
                                    }
                                }

                                else -> {
                                    // Example: with screens [a, b, c] and completedCount 1, the
                                    // count becomes 2 and currentScreenId becomes c. If the
                                    // section has no entry in navigationMap, lastIndex is null and
                                    // never matches, so this branch runs and currentScreenId
                                    // becomes "".
                                    completedCount += 1
                                    currentScreenId = navigationMap[currentSectionId]?.get(completedCount).orEmpty()
                                    sectionStates[currentSectionId]?.value = ProgressState.InProgress(getProgress())
                                }
                            }
                        }
                    }
                }
            }
            // Also reached when verification fails or the state is not a success state, so loading
            // is always cleared.
            mutableLoading.update { false }
        }
    }
}
