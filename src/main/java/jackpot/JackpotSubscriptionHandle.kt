package jackpot

import androidx.compose.runtime.DisposableEffectResult
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType

/**
 * Ends a regular jackpot's subscription when its effect leaves the composition.
 */
class JackpotSubscriptionHandle(
    private val jackpotName: String,
    private val unsubscribeFromJackpot: (String, JackpotType) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        unsubscribeFromJackpot(jackpotName, JackpotType.REGULAR)
    }
}
