/*
 * Shows a Compose launcher splash screen and records the vertical named in the intent. It then
 * waits two seconds inside a lifecycle-bound block before opening the sports activity, the casino
 * activity or the launcher activity. The lateinit providers must be assigned before onCreate runs,
 * because onCreate reads them directly.
 */
package com.velnedex.ballybet.ui.features.launcher

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import com.velnedex.ballybet.ui.features.launcher.screen.LauncherScreen
import com.velnedex.ballybet.ui.features.sports.view.SportsActivity
import com.velnedex.compose.theme.BallyTheme
import kotlinx.coroutines.delay
import app.common.model.AppConfigurationProvider
import app.util.startActivityWithBundle
import logo.LogoProvider
import preferences.VerticalPreferenceSource
import preferences.VerticalTypeSource

class VerticalSwitcherActivity : Hilt_VerticalSwitcherActivity() {

    lateinit var verticalProvider: VerticalTypeSource

    lateinit var verticalInitStateProvider: VerticalPreferenceSource

    lateinit var logoProvider: LogoProvider

    lateinit var configurationProvider: AppConfigurationProvider


    /**
     * This is null when the "vertical+type" extra is absent; otherwise it is whatever
     * VerticalType.fromValue returns for the extra's string.
     */
    private val verticalType: VerticalType? by lazy {
        val type =
            intent.getStringExtra("vertical+type")
        type?.let { VerticalType.fromValue(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isFullScreen = resources.getBoolean(R.bool.is_fullscreen_launcher)
        setContent {
            BallyTheme {
                LauncherScreen(
                    verticalSelected = verticalType,
                    launcherImageUrl = logoProvider.buildDefaultLogoUrl(),
                    isFullScreen = isFullScreen
                )
            }
        }
        // When this is true, the requested vertical opens even if verticalInitStateProvider
        // reports it as not enabled.
        val isLauncherEnabled = configurationProvider.isVerticalSwitchPromptSuppressed
        verticalType?.let {
            // The choice is stored before the delayed navigation, so it is already set when the
            // target activity starts.
            verticalProvider.setVertical(it)
        }
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            // This keeps the splash screen visible for 2000 ms before the block navigates
            // anywhere.
            delay(2000)

            // Falls back to the launcher when no vertical is given or it is not ready yet
            startActivityWithBundle(null, when (verticalType) {
                // For example, with SPORTS requested, isLauncherEnabled false and
                // isVerticalEnabled(SPORTS) false, the user goes to LauncherActivity. If either of
                // the two is true, the user goes to SportsActivity.
                VerticalType.SPORTS -> {
                    if (isLauncherEnabled || verticalInitStateProvider.isVerticalEnabled(VerticalType.SPORTS)) {
                        SportsActivity::class
                    } else {
                        LauncherActivity::class
                    }
                }
                VerticalType.CASINO -> {
                    if (isLauncherEnabled || verticalInitStateProvider.isVerticalEnabled(VerticalType.CASINO)) {
                        CasinoActivity::class
                    } else {
                        LauncherActivity::class
                    }
                }
                else -> LauncherActivity::class
            })
        }
    }
}
