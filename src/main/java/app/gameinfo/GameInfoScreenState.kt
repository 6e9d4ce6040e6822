/*
 * The screen is either Idle with no content, or Main holding game data, form settings and style.
 */
package app.gameinfo

import gameinfo.GameInfo

sealed class GameInfoScreenState {

    object Idle : GameInfoScreenState()

    data class Main(
        val data: GameInfo,
        val formState: FormState,
        val gameInfoStyle: GameInfoStyle,
    ) : GameInfoScreenState()
}
