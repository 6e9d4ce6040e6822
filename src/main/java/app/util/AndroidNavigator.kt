/*
 * Implements IntentUtils by turning each request into an Android intent started from the held
 * context: opening a URL, dialling, composing an email, relaunching the app or opening this app's
 * settings page. Every method except restartApp adds FLAG_ACTIVITY_NEW_TASK, which the platform
 * requires when the context is not an activity. The restart intent gets the equivalent flags from
 * makeRestartActivityTask.
 */
package app.util

import utils.IntentUtils
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import logging.Logger

class AndroidNavigator(private val context: Context) : IntentUtils {

    override fun openUrl(url: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    override fun dialNumber(number: String) {
        (Intent(Intent.ACTION_DIAL)).let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The string is parsed as is, so it must already carry a scheme such as tel: for the
            // dialler to read it. The dialler opens with the number, and no call is placed.
            it.data = Uri.parse(number)
            context.startActivity(it)
        }
    }

    override fun composeEmail(url: String) {
        (Intent(Intent.ACTION_SENDTO)).let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A bare mailto: URI limits handlers to email apps. The recipient travels separately
            // in EXTRA_EMAIL as a one-element array.
            it.data = Uri.parse("mailto:")
            it.putExtra(Intent.EXTRA_EMAIL, arrayOf(url))
            context.startActivity(it)
        }
    }

    override fun restartApp(isOnboarding: Boolean) {
        // Nothing happens when either the package manager or the package name is missing.
        if (context.packageManager != null && context.packageName != null) {
            Logger.forest.logMessage("STATECHANGE - restart")
            val mainIntent =
                context.packageManager?.getLaunchIntentForPackage(context.packageName)
            // makeRestartActivityTask builds a launcher intent that clears the existing task. A
            // null launch intent yields a null component here.
            val restartIntent = Intent.makeRestartActivityTask(mainIntent?.component)
            // The onboarding flag is sent under this extra key so the relaunched activity can read
            // it.
            restartIntent.putExtra("LAUNCHED_BY_STATE_SELECTOR", isOnboarding)
            context.startActivity(restartIntent, null)
        }
    }

    override fun openAppSettings() {
        // The package: URI points the settings screen at this app's own details page.
        val uri = Uri.parse("package:${context.packageName}")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
