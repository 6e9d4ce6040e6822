package selection

import android.content.Context
import android.content.Intent
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import com.velnedex.ballybet.ui.features.sports.view.SportsActivity
import navigation.IntentProvider

/**
 * Opens each vertical on its main activity: the casino's or the sports book's.
 */
class ActivityIntentFactory : IntentProvider {
    override fun getMainIntent(context: Context, vertical: VerticalType): Intent = when (vertical) {
        VerticalType.CASINO -> Intent(context, CasinoActivity::class.java)
        VerticalType.SPORTS -> Intent(context, SportsActivity::class.java)
    }
}
