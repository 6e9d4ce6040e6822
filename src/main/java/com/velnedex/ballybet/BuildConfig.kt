package com.velnedex.ballybet

/**
 * The app's build-time constants (the Android build writes these from the build's fields; the
 * Maven build has none, so they stand here).
 */
object BuildConfig {
    /**
     * The build's type: this build makes the debug variant, the one unit tests run on (outside release builds the
     * app lets the environment be chosen, which is how it reaches the backend stand-in).
     */
    const val BUILD_TYPE = "debug"

    /** The title of the dialog that confirms a change of state. */
    const val TEXT_CONFIRM_TITLE = "Change state"

    /** The text of that dialog. */
    const val TEXT_CONFIRM_LP = "Changing your state logs you out. Do you want to continue?"
}
