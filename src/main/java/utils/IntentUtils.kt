package utils

/**
 * Opens other apps and system screens through intents.
 */
interface IntentUtils {
    fun openUrl(url: String)

    fun dialNumber(number: String)

    fun composeEmail(url: String)

    fun restartApp(isOnboarding: Boolean)

    fun openAppSettings()
}
