package gameusecases

import android.content.Context
import android.content.res.Configuration
import app.device.DeviceInfoApi
import com.velnedex.ballybet.casino.contracts.deviceinfo.DeviceType

/**
 * How the game is shown, from the screen: landscape while the screen is turned sideways; full
 * screen on a phone in landscape, whose short side leaves no room for the operator bar.
 */
class DeviceGameStateUseCase(
    private val context: Context,
    private val deviceInfoApi: DeviceInfoApi,
) : GameStateUseCase {
    override fun isLandscapeMode(): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun isFullScreen(): Boolean = isLandscapeMode() && deviceInfoApi.deviceType == DeviceType.PHONE
}
