package onboarding

/**
 * Told which vertical the user picked on the vertical selection (GalroZa) screen.
 */
interface GalroZaCallback {
    fun onVerticalSelected(vertical: String)
}
