/*
 * Snapshot of in-game bar settings: on/off flags plus the compliance and community button modes.
 */
package app.ingame

data class InGameBarState(
    val homeEnabled: Boolean,
    val inGameNavEnabled: Boolean,
    val complianceButtonState: LogoOption,
    val gameHistoryEnabled: Boolean,
    val communityButtonState: BarMode,
    val shouldShowCommunityButton: Boolean,
    val operatorBarEnabled: Boolean
)
