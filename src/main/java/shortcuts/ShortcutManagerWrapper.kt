package shortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.velnedex.ballybet.R

/**
 * The app's launcher shortcuts. Builds that are not release builds get one that opens the dev
 * configuration screen.
 */
class ShortcutManagerWrapper(private val context: Context) {

    fun setupDevShortcut(activityClass: Class<*>) {
        val shortcut = ShortcutInfoCompat.Builder(context, DEV_SHORTCUT_ID)
            .setShortLabel(context.getString(R.string.dev_config_shortcut))
            .setIntent(Intent(context, activityClass).setAction(Intent.ACTION_VIEW))
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
    }

    private companion object {
        const val DEV_SHORTCUT_ID = "dev_config"
    }
}
