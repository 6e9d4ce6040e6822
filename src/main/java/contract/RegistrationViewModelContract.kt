package contract

import androidx.compose.ui.focus.FocusState
import app.form.FormField
import validation2.ValidatedFieldState

/**
 * What the registration screen asks of its view model: field events, closing, and moving between
 * screens and sections.
 */
interface RegistrationViewModelContract {
    fun onLoadInitialUsernameSuggestion(component: FormField.UsernameField)

    fun onTextFieldFocusChanged(focusState: FocusState, component: ValidatedFieldState)

    fun emitDismissEffect()

    fun emitCloseEffect()

    fun onBackwardNavigation()

    fun openSection(sectionId: String, screenId: String)

    fun onForwardNavigation()
}
