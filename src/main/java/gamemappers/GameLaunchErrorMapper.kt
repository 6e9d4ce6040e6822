package gamemappers

import android.content.Context
import com.velnedex.ballybet.R

/**
 * A game that can't be launched is not available: the same message as the game info's.
 */
class GameLaunchErrorMapper(private val context: Context) : GameErrorMapper {
    override fun launchError(gameName: String): String = context.getString(R.string.game_info_game_not_available)
}
