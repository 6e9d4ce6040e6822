/*
 * Models the screen as loading, error, or success; success carries sections and screens by id plus
 * their NavigationState. The toString overrides give short labels such as Loading and Error.
 */
package app.navigation7

import app.form.RegistrationScreen
import app.form.RegistrationSection

sealed class ScreenState {

    data class SuccessState(
        val sections: Map<String, RegistrationSection>,
        val screens: Map<String, RegistrationScreen>,
        val navigation: NavigationState

    ) : ScreenState() {
        override fun toString() = "Success(sections=$sections, screens=$screens, navigation=$navigation)"
    }

    data object LoadingState : ScreenState() {
        override fun toString() = "Loading"
    }

    data object ErrorState : ScreenState() {
        override fun toString() = "Error"
    }
}
