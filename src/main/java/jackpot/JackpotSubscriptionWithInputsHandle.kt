package jackpot

import androidx.compose.runtime.DisposableEffectResult
import app.lobby.presentation.JackpotSubscriptionInputs
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType

/**
 * Unsubscribes the jackpot from the lobby's inputs when its component leaves composition.
 */
class JackpotSubscriptionWithInputsHandle(
    private val inputs: JackpotSubscriptionInputs,
    private val jackpotName: String,
    private val jackpotType: JackpotType,
) : DisposableEffectResult {
    override fun dispose() {
        inputs.unsubscribeJackpot(jackpotType, jackpotName)
    }
}
