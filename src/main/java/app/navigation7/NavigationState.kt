/*
 * Keeps the current section and screen ids as Compose state for a map of section ids to ordered
 * screen ids, with a ProgressState per section that starts Disabled. On creation it selects the
 * first section's first screen and sets that section to Pending(0f).
 */
package app.navigation7

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class NavigationState(
    val navigationMap: Map<String, List<String>>
) {
    var currentSectionId by mutableStateOf("")
    var currentScreenId by mutableStateOf("")
    val sectionStates = navigationMap.keys.associateWith { mutableStateOf<ProgressState>(ProgressState.Disabled) }

    // Track progress within current section
    var screenCount = 0
    var completedCount = 0

    // Initialize with first section and its first screen
    init {
        // With an empty map, both ids stay empty and no section state changes.
        currentSectionId = getSectionIds().firstOrNull() ?: ""
        currentScreenId = firstScreenOf(currentSectionId)
        sectionStates[currentSectionId]?.value = ProgressState.Pending(0f)
    }

    fun firstScreenOf(sectionId: String) = navigationMap[sectionId]?.firstOrNull() ?: ""

    fun getSectionIds() = navigationMap.keys.toList()

    /**
     * For example, 2 completed of 4 screens gives 0.5f.
     */
    fun getProgress(): Float {
        //Use local count
        return completedCount.toFloat() / (navigationMap[currentSectionId]?.size ?: 1)
    }
}
