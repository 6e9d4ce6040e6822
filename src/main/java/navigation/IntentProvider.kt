package navigation

import android.content.Context
import android.content.Intent
import com.velnedex.ballybet.core.navigation.models.VerticalType

/**
 * Builds the intent that opens a vertical's main screen.
 */
interface IntentProvider {
    fun getMainIntent(context: Context, vertical: VerticalType): Intent
}
