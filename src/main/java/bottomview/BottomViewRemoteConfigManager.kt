package bottomview

import app.features.FeatureSet
import app.features.isFeatureEnabled
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velnedex.ballybet.R
import com.velnedex.ballybet.config.AppFeatures

/**
 * Shows the bottom navigation's optional tabs as the remote app config turns them on. The vault
 * tab takes the promotions tab's place when the vault is on; a menu without one of the tabs is
 * left as it is.
 */
class BottomViewRemoteConfigManager {
    fun processBottomView(appConfig: FeatureSet, navigationView: BottomNavigationView) {
        val menu = navigationView.menu
        val isVaultEnabled = appConfig.isFeatureEnabled(AppFeatures.VAULT)
        menu.findItem(R.id.navigation_vault)?.isVisible = isVaultEnabled
        menu.findItem(R.id.navigation_promotions)?.isVisible =
            !isVaultEnabled && appConfig.isFeatureEnabled(AppFeatures.PROMOTIONS_TAB)
        menu.findItem(R.id.navigation_sports)?.isVisible = appConfig.isFeatureEnabled(AppFeatures.SPORTS_TAB)
        menu.findItem(R.id.navigation_item_menu_my_bets_item)?.isVisible =
            appConfig.isFeatureEnabled(AppFeatures.BETS_TAB)
    }

    /**
     * With the vault on, the vault tab is put in the promotions tab's place (the bar holds five tabs at most, so the
     * menu has no room for both).
     */
    fun placeVaultTab(appConfig: FeatureSet, navigationView: BottomNavigationView) {
        val promotions = navigationView.menu.findItem(R.id.navigation_promotions)
        if (promotions == null || !appConfig.isFeatureEnabled(AppFeatures.VAULT)) return
        navigationView.menu.removeItem(R.id.navigation_promotions)
        navigationView.menu.add(promotions.groupId, R.id.navigation_vault, promotions.order, R.string.casino_tab_vault)
    }
}
