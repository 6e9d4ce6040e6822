package reward.webview

import com.velnedex.ballybet.features.ballyrewardhub.webview.model.RewardMicroAppConfig

/**
 * Gives the rewards hub micro app its session and site settings.
 */
interface MicroAppConfigProvider {
    fun provideConfig(): RewardMicroAppConfig
}
