package sportsstate

import com.velnedex.ballybet.sports_contract.navigation.model.SportsTabType

/**
 * The sports vertical's tab selection: the section the site shows, the tab highlighted in the
 * bottom bar, whether a section change is held back (locked) and whether the selection was reset.
 */
data class SportsTabState(
    val sectionSelected: SportsTabType,
    val tabSelected: SportsTabType,
    val isLocked: Boolean,
    val isReset: Boolean
)
