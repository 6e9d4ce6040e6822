package app.fields

import validation2.CheckboxFieldState

/** What the registration form's checkboxes may do and what a change of one does. */
object FieldRegistry {
    /** No configuration disables a field, so every checkbox can be changed. */
    fun isEnabled(field: CheckboxFieldState): Boolean = true

    /** A changed checkbox drops its error, as the button picker does on a selection. */
    fun update(field: CheckboxFieldState) {
        field.error.value = ""
    }
}
