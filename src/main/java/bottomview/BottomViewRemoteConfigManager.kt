package bottomview

import app.features.FeatureSet
import app.features.isFeatureEnabled
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velnedex.ballybet.R
import com.velnedex.ballybet.config.AppFeatures
import javax.inject.Inject

/**
 * Fits the bottom navigation's tabs to the app config: the vault tab takes the promotions tab's
 * place while VAULT is on, otherwise the promotions tab shows while PROMOTIONS_TAB is on. A tab the
 * menu doesn't hold is skipped.
 */
class BottomViewRemoteConfigManager @Inject constructor() {

    fun processBottomView(appConfig: FeatureSet, navigationView: BottomNavigationView) {
        val vaultEnabled = appConfig.isFeatureEnabled(AppFeatures.VAULT)
        navigationView.menu.findItem(R.id.navigation_vault)?.isVisible = vaultEnabled
        navigationView.menu.findItem(R.id.navigation_promotions)?.isVisible =
            !vaultEnabled && appConfig.isFeatureEnabled(AppFeatures.PROMOTIONS_TAB)
    }
}
